/*
 * Models a JSON reply of status, msg and a data object whose categoryOneArray holds categories,
 * each with a categoryTwoArray of item records. Gson fills the whole tree through the static
 * objectFromData methods, matching each field to the JSON key with the same Java name. Every level
 * also implements Parcelable, and each Parcel constructor must read values in the same order its
 * writeToParcel writes them. The parcel form differs by level: the outer bean writes status and
 * msg, DataBean writes nothing, CategoryOneArrayBean writes name, img_info and type, and
 * CategoryTwoArrayBean writes every field it declares. No level writes a nested list, so a copy
 * rebuilt from a Parcel carries no data tree below the outer fields.
 */
package com.example.yjf.tata.shouye.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer envelope of the reply: status and msg are top-level JSON keys, and data maps to a
 * DataBean.
 */
public class SignSpotContentTicketNewBean implements Parcelable{

    /**
     * Primitive int, so it stays 0 when the JSON has no status key, and a non-numeric value makes
     * Gson parsing fail.
     */
    private int status;
    private String msg;
    /**
     * Set only by Gson or setData; the Parcel constructor never reads it, so an instance built
     * from a Parcel has a null data.
     */
    private DataBean data;

    /**
     * Reads status first and then msg, in the order writeToParcel writes them; swapping either
     * side would make readInt consume the bytes of the string slot.
     */
    protected SignSpotContentTicketNewBean(Parcel in) {
        status = in.readInt();
        msg = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR when rebuilding instances;
     * createFromParcel delegates to the Parcel constructor and newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<SignSpotContentTicketNewBean> CREATOR = new Creator<SignSpotContentTicketNewBean>() {
        @Override
        public SignSpotContentTicketNewBean createFromParcel(Parcel in) {
            return new SignSpotContentTicketNewBean(in);
        }

        @Override
        public SignSpotContentTicketNewBean[] newArray(int size) {
            return new SignSpotContentTicketNewBean[size];
        }
    };

    /**
     * Builds a new Gson on each call and parses the full reply, nested lists included; renaming
     * any field changes the JSON key it binds to, and malformed JSON makes Gson throw
     * JsonSyntaxException.
     */
    public static SignSpotContentTicketNewBean objectFromData(String str) {

        return new Gson().fromJson(str, SignSpotContentTicketNewBean.class);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 0 tells Android the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes status then msg and ignores the flags argument i; data is not written, matching the
     * Parcel constructor, which does not read it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(status);
        parcel.writeString(msg);
    }

    /**
     * Holds the category list; its Parcelable form carries no state, because the Parcel
     * constructor reads nothing and writeToParcel writes nothing.
     */
    public static class DataBean implements Parcelable {
        /**
         * Declared as ArrayList, so Gson creates an ArrayList for it; it stays null when the JSON
         * has no categoryOneArray key.
         */
        private ArrayList<CategoryOneArrayBean> categoryOneArray;

        /**
         * Reads nothing, matching the empty writeToParcel; if a field is ever parceled here, both
         * methods must change together and in the same order.
         */
        protected DataBean(Parcel in) {
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Parses JSON holding just the data object, not the outer envelope with status and msg.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public ArrayList<CategoryOneArrayBean> getCategoryOneArray() {
            return categoryOneArray;
        }

        public void setCategoryOneArray(ArrayList<CategoryOneArrayBean> categoryOneArray) {
            this.categoryOneArray = categoryOneArray;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Empty on purpose of symmetry with the Parcel constructor, so a round trip yields a
         * DataBean whose categoryOneArray is null.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {

        }

        /**
         * One category: a name, img_info and an int type, plus the list of item records under it.
         */
        public static class CategoryOneArrayBean implements Parcelable {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg_info() {
                return img_info;
            }

            public void setImg_info(String img_info) {
                this.img_info = img_info;
            }

            /**
             * Returns 0 when the JSON had no type key, since the field is a primitive int.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Declared after its accessors; Gson binds fields by name, so position in the class
             * has no effect.
             */
            private String img_info;
            /**
             * An int here, while the item record below keeps its own type as a String; JSON for
             * this key must be numeric or parsing fails.
             */
            private int type;
            /**
             * Filled by Gson from categoryTwoArray; not parceled, so a category rebuilt from a
             * Parcel has a null list.
             */
            private List<CategoryTwoArrayBean> categoryTwoArray;

            /**
             * Reads name, img_info and type in the exact order writeToParcel writes them.
             */
            protected CategoryOneArrayBean(Parcel in) {
                name = in.readString();
                img_info = in.readString();
                type = in.readInt();
            }

            /**
             * Writes the three scalar fields in the order the Parcel constructor reads them; flags
             * is unused and categoryTwoArray is left out.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(img_info);
                dest.writeInt(type);
            }

            public static final Creator<CategoryOneArrayBean> CREATOR = new Creator<CategoryOneArrayBean>() {
                @Override
                public CategoryOneArrayBean createFromParcel(Parcel in) {
                    return new CategoryOneArrayBean(in);
                }

                @Override
                public CategoryOneArrayBean[] newArray(int size) {
                    return new CategoryOneArrayBean[size];
                }
            };

            /**
             * Parses JSON for one category object, including its nested item list.
             */
            public static CategoryOneArrayBean objectFromData(String str) {

                return new Gson().fromJson(str, CategoryOneArrayBean.class);
            }


            public List<CategoryTwoArrayBean> getCategoryTwoArray() {
                return categoryTwoArray;
            }

            public void setCategoryTwoArray(List<CategoryTwoArrayBean> categoryTwoArray) {
                this.categoryTwoArray = categoryTwoArray;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * One item record: apart from the isTitle flag every value is held as a String, so
             * ids, prices and times are kept as the text Gson read and any number parsing falls to
             * callers.
             */
            public static class CategoryTwoArrayBean implements Parcelable {
                private String id;
                private String scenic_id;
                private String img;
                private String name;
                private String is_del;
                private String add_time;
                private String area_name;
                private String sta_time;
                private String end_time;
                private String ticket_id;
                private String bx_ticket_id;
                private String ticket_type;
                private String type;
                private String fy_type;
                private String fx_img;
                private String sj;
                private String sj_sta_time;
                private String sj_end_time;
                private String scenic_type;
                private String class_style;
                private String distance;
                private String ticket_name;
                /**
                 * Price fields stay as received text; this class does no numeric conversion or
                 * checking on them.
                 */
                private String biao_price;
                private String ticket_price;
                private String member_ticket_price;
                private String vip_ticket_price;
                private String coupon;
                private String cantuan_num;
                private String scenery_img;
                private String title;
                private String scenic_num;
                private String scenic_spot_type;
                private String class_type;
                private String img_info;
                private String scheduled_date;
                private String refund_ticket;
                private String used_after_reservation;
                private String xq_url;
                private String px;
                private String jump_type;
                private String new_type;
                private String service_dec;
                private String service_decinfo;
                private String service_dsj;
                private String colorful;
                private String top_title;
                /**
                 * Gson binds this to a JSON key named isTitle; the top_title constructor leaves it
                 * false until setTitle(true) is called.
                 */
                private boolean isTitle;
                /**
                 * Parceled right after ticket_price and before the isTitle byte, not at its place
                 * in the declaration order.
                 */
                private String tag;

                /**
                 * These four fields are read and written last in the parcel, after colorful and in
                 * this order.
                 */
                private String guanfang;
                private String suisky;
                private String wuxuqupiao;
                private String type_name;

                public String getTag() {
                    return tag;
                }

                public String getGuanfang() {
                    return guanfang;
                }

                public void setGuanfang(String guanfang) {
                    this.guanfang = guanfang;
                }

                public String getSuisky() {
                    return suisky;
                }

                public void setSuisky(String suisky) {
                    this.suisky = suisky;
                }

                public String getWuxuqupiao() {
                    return wuxuqupiao;
                }

                public void setWuxuqupiao(String wuxuqupiao) {
                    this.wuxuqupiao = wuxuqupiao;
                }

                public String getType_name() {
                    return type_name;
                }

                public void setType_name(String type_name) {
                    this.type_name = type_name;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                public String getTop_title() {
                    return top_title;
                }

                public void setTop_title(String top_title) {
                    this.top_title = top_title;
                }

                /**
                 * Returns the isTitle flag; it is false for any instance built by the top_title
                 * constructor.
                 */
                public boolean isTitle() {
                    return isTitle;
                }

                /**
                 * Overload of setTitle: the boolean form sets the isTitle flag, while
                 * setTitle(String) further down sets the title field.
                 */
                public void setTitle(boolean title) {
                    isTitle = title;
                }
                /**
                 * Builds a bare record with only top_title set, every other String null and
                 * isTitle false; Gson never calls this constructor, so JSON fills top_title only
                 * through a top_title key.
                 */
                public CategoryTwoArrayBean(String top_title){
                    this.top_title =top_title;
                }

                /**
                 * Reads fields in the order writeToParcel writes them, which is not declaration
                 * order: after ticket_price come tag, the isTitle byte and top_title, then
                 * member_ticket_price onward. Adding a field means inserting a read here and a
                 * write there at the same spot; a mismatch shifts every later value, so one extra
                 * write before tag would put that value into tag and tag's own value into
                 * top_title.
                 */
                protected CategoryTwoArrayBean(Parcel in) {
                    id = in.readString();
                    scenic_id = in.readString();
                    img = in.readString();
                    name = in.readString();
                    is_del = in.readString();
                    add_time = in.readString();
                    area_name = in.readString();
                    sta_time = in.readString();
                    end_time = in.readString();
                    ticket_id = in.readString();
                    bx_ticket_id = in.readString();
                    ticket_type = in.readString();
                    type = in.readString();
                    fy_type = in.readString();
                    fx_img = in.readString();
                    sj = in.readString();
                    sj_sta_time = in.readString();
                    sj_end_time = in.readString();
                    scenic_type = in.readString();
                    class_style = in.readString();
                    distance = in.readString();
                    ticket_name = in.readString();
                    biao_price = in.readString();
                    ticket_price = in.readString();
                    tag = in.readString();
                    // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
                    isTitle = in.readByte() != 0;
                    top_title = in.readString();
                    member_ticket_price = in.readString();
                    vip_ticket_price = in.readString();
                    coupon = in.readString();
                    cantuan_num = in.readString();
                    scenery_img = in.readString();
                    title = in.readString();
                    scenic_num = in.readString();
                    scenic_spot_type = in.readString();
                    class_type = in.readString();
                    img_info = in.readString();
                    scheduled_date = in.readString();
                    refund_ticket = in.readString();
                    used_after_reservation = in.readString();
                    xq_url = in.readString();
                    px = in.readString();
                    jump_type = in.readString();
                    new_type = in.readString();
                    service_dec = in.readString();
                    service_decinfo = in.readString();
                    service_dsj = in.readString();
                    colorful = in.readString();
                    // These four follow colorful as the last values read, matching the tail of
                    // writeToParcel.
                    guanfang = in.readString();
                    suisky = in.readString();
                    wuxuqupiao = in.readString();
                    type_name = in.readString();


                }

                /**
                 * Writes all 52 fields, 51 strings and the isTitle byte, ignoring flags; every one
                 * must appear once, in the same order as the Parcel constructor.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Must mirror the read order of the Parcel constructor
                    dest.writeString(id);
                    dest.writeString(scenic_id);
                    dest.writeString(img);
                    dest.writeString(name);
                    dest.writeString(is_del);
                    dest.writeString(add_time);
                    dest.writeString(area_name);
                    dest.writeString(sta_time);
                    dest.writeString(end_time);
                    dest.writeString(ticket_id);
                    dest.writeString(bx_ticket_id);
                    dest.writeString(ticket_type);
                    dest.writeString(type);
                    dest.writeString(fy_type);
                    dest.writeString(fx_img);
                    dest.writeString(sj);
                    dest.writeString(sj_sta_time);
                    dest.writeString(sj_end_time);
                    dest.writeString(scenic_type);
                    dest.writeString(class_style);
                    dest.writeString(distance);
                    dest.writeString(ticket_name);
                    dest.writeString(biao_price);
                    dest.writeString(ticket_price);
                    dest.writeString(tag);
                    // A boolean has no direct slot here, so true is written as byte 1 and false as
                    // byte 0.
                    dest.writeByte((byte) (isTitle ? 1 : 0));
                    dest.writeString(top_title);
                    dest.writeString(member_ticket_price);
                    dest.writeString(vip_ticket_price);
                    dest.writeString(coupon);
                    dest.writeString(cantuan_num);
                    dest.writeString(scenery_img);
                    dest.writeString(title);
                    dest.writeString(scenic_num);
                    dest.writeString(scenic_spot_type);
                    dest.writeString(class_type);
                    dest.writeString(img_info);
                    dest.writeString(scheduled_date);
                    dest.writeString(refund_ticket);
                    dest.writeString(used_after_reservation);
                    dest.writeString(xq_url);
                    dest.writeString(px);
                    dest.writeString(jump_type);
                    dest.writeString(new_type);
                    dest.writeString(service_dec);
                    dest.writeString(service_decinfo);
                    dest.writeString(service_dsj);
                    dest.writeString(colorful);
                    dest.writeString(guanfang);
                    dest.writeString(suisky);
                    dest.writeString(wuxuqupiao);
                    // Last value written; a new field added after it must also be read after
                    // type_name in the Parcel constructor.
                    dest.writeString(type_name);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<CategoryTwoArrayBean> CREATOR = new Creator<CategoryTwoArrayBean>() {
                    @Override
                    public CategoryTwoArrayBean createFromParcel(Parcel in) {
                        return new CategoryTwoArrayBean(in);
                    }

                    @Override
                    public CategoryTwoArrayBean[] newArray(int size) {
                        return new CategoryTwoArrayBean[size];
                    }
                };

                /**
                 * Parses JSON for a single item object; the isTitle flag binds to an isTitle key.
                 */
                public static CategoryTwoArrayBean objectFromData(String str) {

                    return new Gson().fromJson(str, CategoryTwoArrayBean.class);
                }


                /**
                 * id is a String here, so Gson accepts both quoted and bare JSON numbers for it
                 * and keeps them as text.
                 */
                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getScenic_id() {
                    return scenic_id;
                }

                public void setScenic_id(String scenic_id) {
                    this.scenic_id = scenic_id;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getIs_del() {
                    return is_del;
                }

                public void setIs_del(String is_del) {
                    this.is_del = is_del;
                }

                public String getAdd_time() {
                    return add_time;
                }

                public void setAdd_time(String add_time) {
                    this.add_time = add_time;
                }

                public String getArea_name() {
                    return area_name;
                }

                public void setArea_name(String area_name) {
                    this.area_name = area_name;
                }

                public String getSta_time() {
                    return sta_time;
                }

                public void setSta_time(String sta_time) {
                    this.sta_time = sta_time;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }

                public String getTicket_id() {
                    return ticket_id;
                }

                public void setTicket_id(String ticket_id) {
                    this.ticket_id = ticket_id;
                }

                public String getBx_ticket_id() {
                    return bx_ticket_id;
                }

                public void setBx_ticket_id(String bx_ticket_id) {
                    this.bx_ticket_id = bx_ticket_id;
                }

                public String getTicket_type() {
                    return ticket_type;
                }

                public void setTicket_type(String ticket_type) {
                    this.ticket_type = ticket_type;
                }

                /**
                 * A String here, unlike the int type of CategoryOneArrayBean, so any JSON scalar
                 * for this key is kept as text.
                 */
                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getFy_type() {
                    return fy_type;
                }

                public void setFy_type(String fy_type) {
                    this.fy_type = fy_type;
                }

                public String getFx_img() {
                    return fx_img;
                }

                public void setFx_img(String fx_img) {
                    this.fx_img = fx_img;
                }

                public String getSj() {
                    return sj;
                }

                public void setSj(String sj) {
                    this.sj = sj;
                }

                public String getSj_sta_time() {
                    return sj_sta_time;
                }

                public void setSj_sta_time(String sj_sta_time) {
                    this.sj_sta_time = sj_sta_time;
                }

                public String getSj_end_time() {
                    return sj_end_time;
                }

                public void setSj_end_time(String sj_end_time) {
                    this.sj_end_time = sj_end_time;
                }

                public String getScenic_type() {
                    return scenic_type;
                }

                public void setScenic_type(String scenic_type) {
                    this.scenic_type = scenic_type;
                }

                public String getClass_style() {
                    return class_style;
                }

                public void setClass_style(String class_style) {
                    this.class_style = class_style;
                }

                public String getDistance() {
                    return distance;
                }

                public void setDistance(String distance) {
                    this.distance = distance;
                }

                public String getTicket_name() {
                    return ticket_name;
                }

                public void setTicket_name(String ticket_name) {
                    this.ticket_name = ticket_name;
                }

                public String getBiao_price() {
                    return biao_price;
                }

                public void setBiao_price(String biao_price) {
                    this.biao_price = biao_price;
                }

                public String getTicket_price() {
                    return ticket_price;
                }

                public void setTicket_price(String ticket_price) {
                    this.ticket_price = ticket_price;
                }

                public String getMember_ticket_price() {
                    return member_ticket_price;
                }

                public void setMember_ticket_price(String member_ticket_price) {
                    this.member_ticket_price = member_ticket_price;
                }

                public String getVip_ticket_price() {
                    return vip_ticket_price;
                }

                public void setVip_ticket_price(String vip_ticket_price) {
                    this.vip_ticket_price = vip_ticket_price;
                }

                public String getCoupon() {
                    return coupon;
                }

                public void setCoupon(String coupon) {
                    this.coupon = coupon;
                }

                public String getCantuan_num() {
                    return cantuan_num;
                }

                public void setCantuan_num(String cantuan_num) {
                    this.cantuan_num = cantuan_num;
                }

                public String getScenery_img() {
                    return scenery_img;
                }

                public void setScenery_img(String scenery_img) {
                    this.scenery_img = scenery_img;
                }

                /**
                 * The title field has no link to the isTitle flag; setting one leaves the other
                 * unchanged.
                 */
                public String getTitle() {
                    return title;
                }

                /**
                 * Sets the title text only; setTitle(boolean) is the overload that sets isTitle.
                 */
                public void setTitle(String title) {
                    this.title = title;
                }

                public String getScenic_num() {
                    return scenic_num;
                }

                public void setScenic_num(String scenic_num) {
                    this.scenic_num = scenic_num;
                }

                public String getScenic_spot_type() {
                    return scenic_spot_type;
                }

                public void setScenic_spot_type(String scenic_spot_type) {
                    this.scenic_spot_type = scenic_spot_type;
                }

                public String getClass_type() {
                    return class_type;
                }

                public void setClass_type(String class_type) {
                    this.class_type = class_type;
                }

                public String getImg_info() {
                    return img_info;
                }

                public void setImg_info(String img_info) {
                    this.img_info = img_info;
                }

                public String getScheduled_date() {
                    return scheduled_date;
                }

                public void setScheduled_date(String scheduled_date) {
                    this.scheduled_date = scheduled_date;
                }

                public String getRefund_ticket() {
                    return refund_ticket;
                }

                public void setRefund_ticket(String refund_ticket) {
                    this.refund_ticket = refund_ticket;
                }

                public String getUsed_after_reservation() {
                    return used_after_reservation;
                }

                public void setUsed_after_reservation(String used_after_reservation) {
                    this.used_after_reservation = used_after_reservation;
                }

                public String getXq_url() {
                    return xq_url;
                }

                public void setXq_url(String xq_url) {
                    this.xq_url = xq_url;
                }

                public String getPx() {
                    return px;
                }

                public void setPx(String px) {
                    this.px = px;
                }

                public String getJump_type() {
                    return jump_type;
                }

                public void setJump_type(String jump_type) {
                    this.jump_type = jump_type;
                }

                public String getNew_type() {
                    return new_type;
                }

                public void setNew_type(String new_type) {
                    this.new_type = new_type;
                }

                public String getService_dec() {
                    return service_dec;
                }

                public void setService_dec(String service_dec) {
                    this.service_dec = service_dec;
                }

                public String getService_decinfo() {
                    return service_decinfo;
                }

                public void setService_decinfo(String service_decinfo) {
                    this.service_decinfo = service_decinfo;
                }

                public String getService_dsj() {
                    return service_dsj;
                }

                public void setService_dsj(String service_dsj) {
                    this.service_dsj = service_dsj;
                }

                /**
                 * colorful is the last value before guanfang, suisky, wuxuqupiao and type_name in
                 * both parcel methods.
                 */
                public String getColorful() {
                    return colorful;
                }

                public void setColorful(String colorful) {
                    this.colorful = colorful;
                }
            }
        }


    }
}

/*
 * Matches the phone's contacts against the server and lists the results. Phone numbers are read
 * from the contacts provider once, then sent in comma-joined batches along with the current search
 * text. Each batch reply is appended to mContent, which backs the list adapter. Numbers the server
 * returns are removed from maps. When the count of finished batches reaches the count sent, the
 * numbers left in maps are added as invite rows. The initial load, search edits and
 * pull-to-refresh all run the same batch loop; the last two reset the counters and bump requestGen
 * so replies from an older round are ignored.
 */
package com.example.yjf.tata.wode;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.SharedUtils;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.wode.bean.TongXunLuListBean;
import com.example.yjf.tata.xiaoxi.GotoChatUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TongXunLuActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Provider column for the phonebook label; it is only requested in the projection and never
     * read back here.
     */
    private static final String PHONE_BOOK_LABEL = "phonebook_label";
    /**
     * Projection for the contactables query. Phone.NUMBER and Phone.DISPLAY_NAME, used for the
     * column lookups below, name the same columns as Contactables.DATA and DISPLAY_NAME, so
     * getColumnIndex finds them in this projection.
     */
    private static final String[] CONTACTOR_ION = {
            ContactsContract.CommonDataKinds.Contactables.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Contactables.DATA,
            PHONE_BOOK_LABEL
    };
    private TextView tv_common_title;
    private LinearLayout ll_common_back;
    private ListView lv_list;
    /**
     * Raw numbers joined by commas with their spaces kept; built in initView and sent whole by
     * getDataFromNet.
     */
    private String all_phonenum = "";

    private EditText et_search;
    private com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;
    private DaZhaoHuAdapter daZhaoHuAdapter;
    /**
     * Every contact number with spaces removed, in sort_key order; duplicates stay. Batches are
     * cut from this list.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * Maps number to contact name for contacts not yet matched to an account. Entries are removed
     * as batch replies name them, and what remains becomes invite rows.
     */
    Map<String, String> maps = new HashMap<>();
    /**
     * Full number-to-name map that is never trimmed; the adapter reads each row's contact name
     * from it.
     */
    Map<String, String> totalMaps = new HashMap<>();
    /**
     * Number of batches sent in the current round.
     */
    int totalInt = 0;
    /**
     * Number of batch replies or errors counted in the current round; reaching totalInt means the
     * round is done.
     */
    int nowTotal = 0;
    /**
     * Round counter; each reload bumps it, and callbacks that captured an older value return
     * early.
     */
    int requestGen = 0;
    /**
     * The same list instance the adapter holds, so appending here and then calling
     * notifyDataSetChanged updates the ListView.
     */
    List<TongXunLuListBean.ContentBean> mContent = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_tong_xun_lu;
    }

    @Override
    protected void initView() {

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // The dialog stays up until the last batch of the round finishes, or is closed below if no
        // number is found.
        showProgressDialog(true, "正在获取通讯录");
        // 获取所有联系人

        Uri uri = ContactsContract.CommonDataKinds.Contactables.CONTENT_URI;
        // 查询数据
        Cursor cursor = getContentResolver().query(uri, CONTACTOR_ION,
                ContactsContract.Data.MIMETYPE + "=?",
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}, "sort_key");


        // The query may return null, and then no contacts are read. The selection keeps only
        // phone-number rows, ordered by the provider's sort_key column.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String phoneNumber = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                String contactName = cursor
                        .getString(cursor
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                // all_phonenum keeps the number exactly as the provider gives it; getDataFromNet
                // strips the spaces later.
                all_phonenum = all_phonenum + phoneNumber + ",";
                // Spaces are removed so that list, maps, totalMaps and the server's phone field
                // all use one key form. If a number appears twice, both maps keep the last name
                // seen.
                list.add(phoneNumber.replaceAll(" ", ""));
                maps.put(phoneNumber.replaceAll(" ", ""),contactName);
                totalMaps.put(phoneNumber.replaceAll(" ", ""),contactName);
            }
            cursor.close();

        }
        // An empty string means the cursor had no rows or was null, and initData will send no
        // batch, so the dialog is closed here. Otherwise the trailing comma is cut, so "a,b,"
        // becomes "a,b".
        if (all_phonenum.length() == 0) {
            stopProgressDialog();
            showToastShort("您的通讯录里没有联系人!");
        } else {
            all_phonenum = all_phonenum.substring(0, all_phonenum.length() - 1);
        }


        // The back button and title live inside the included title layout, so they are looked up
        // through it.
        ll_common_back = (LinearLayout) view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = (TextView) view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        lv_list = view.findViewById(R.id.lv_list);
        et_search = view.findViewById(R.id.et_search);
        refreshLayout = (com.scwang.smart.refresh.layout.api.RefreshLayout) view.findViewById(R.id.refreshLayout);


        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit starts a fresh round: rows are cleared, counters zeroed and requestGen
            // bumped, then batches go out with the new search text. Replies still in flight from
            // the previous round fail the gen check and are dropped.
            @Override
            public void afterTextChanged(Editable s) {
                mContent.clear();
                showProgressDialog(true, "正在获取通讯录");
                totalInt = 0;
                nowTotal = 0;
                requestGen++;
                String newString = "";
                // Index 0 is sent alone, then each index divisible by 10 closes a batch, and the
                // last index flushes the rest. For 25 numbers: i=0 sends 1 number, i=10 sends
                // indexes 1 to 10, i=20 sends 11 to 20, and i=24 sends 21 to 24, so totalInt ends
                // at 4. With one number, i=0 is also the last index and one batch goes out.
                for (int i = 0; i < list.size(); i++) {
                    String phone = list.get(i);
                    newString = newString + phone + ",";
                    if (i == (list.size() - 1)) {
                        // Drops the trailing comma appended just above.
                        newString = newString.substring(0, newString.length() - 1);
                        totalInt++;
                        getDataFromNet2(newString);
                    } else {
                        if (i % 10 == 0) {
                            newString = newString.substring(0, newString.length() - 1);
                            totalInt++;
                            getDataFromNet2(newString);
                            newString = "";
                        }
                    }
                }
                // With no numbers, no callback will ever close the dialog, so it is closed here.
                if (totalInt == 0) {
                    stopProgressDialog();
                }
            }
        });
    }


    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
        // Load-more is turned off; only pull-to-refresh starts a reload.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Same reset and batch loop as the search watcher, using whatever search text is
                // in the box.
                mContent.clear();
                showProgressDialog(true, "正在获取通讯录");
                totalInt = 0;
                nowTotal = 0;
                requestGen++;
                String newString = "";
                for (int i = 0; i < list.size(); i++) {
                    String phone = list.get(i);
                    newString = newString + phone + ",";
                    if (i == (list.size() - 1)) {
                        newString = newString.substring(0, newString.length() - 1);
                        totalInt++;
                        getDataFromNet2(newString);
                    } else {
                        if (i % 10 == 0) {
                            newString = newString.substring(0, newString.length() - 1);
                            totalInt++;
                            getDataFromNet2(newString);
                            newString = "";
                        }
                    }
                }
                // With no batches, no reply will finish the refresh animation, so it is finished
                // here along with the dialog.
                if (totalInt == 0) {
                    stopProgressDialog();
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Binds the adapter to mContent and sends the first round. It relies on list having been
        // filled by initView. requestGen is not bumped, so this round runs under its initial value
        // of 0.
        tv_common_title.setText("通讯录");
        daZhaoHuAdapter = new DaZhaoHuAdapter(mContent);
        lv_list.setAdapter(daZhaoHuAdapter);
        String newString = "";
        for (int i = 0; i < list.size(); i++) {
            String phone = list.get(i);
            newString = newString + phone + ",";
            if (i == (list.size() - 1)) {
                newString = newString.substring(0, newString.length() - 1);
                totalInt++;
                getDataFromNet2(newString);
            } else {
                if (i % 10 == 0) {
                    newString = newString.substring(0, newString.length() - 1);
                    totalInt++;
                    getDataFromNet2(newString);
                    newString = "";
                }
            }
        }
    }

    /**
     * Sends all numbers in one request with no search name and appends the reply's rows to
     * mContent. It is called only after a follow call reports code 200. It keeps no batch counters
     * and does no requestGen check, and it does not touch maps or add invite rows.
     */
    private void getDataFromNet() {
        String s = all_phonenum.replaceAll(" ", "");
        // Empty when the contacts query found nothing; no request is sent then.
        if (s.length() == 0) {
            stopProgressDialog();
            showToastShort("您的通讯录里没有联系人");
            return;
        }
        Log.i("devlog", "onResponse: " + PrefUtils.getParameter("user_id"));
        Log.i("devlog", "onResponse: " + s.split(",").length);

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("follower_id", PrefUtils.getParameter("user_id"));
        hashMap.put("phones", s);

        OkHttpUtils.post().url("https://203.0.113.10:8082/tt/message/mailList.do").params(hashMap).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                stopProgressDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showToastShort("与服务器连接失败");
            }

            @Override
            public void onResponse(String response) {
                stopProgressDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                TongXunLuListBean bean = JsonUtil.parseJsonToBean(response, TongXunLuListBean.class);
                Log.i("devlog", "onResponse: " + response.length());
                // Code 200 appends the returned rows; any other code shows the server's message; a
                // null bean shows nothing.
                if (bean != null && bean.getCode() == 200) {
                    List<TongXunLuListBean.ContentBean> content = bean.getContent();
                    mContent.addAll(content);
                    daZhaoHuAdapter.notifyDataSetChanged();

                    // The empty toast checks the whole list, not only this reply.
                    if (mContent.size() == 0) {
                        showToastShort("暂时没有沓沓好友");
                    }
                } else if (bean != null) {
                    showToastShort(bean.getMsg());
                }
            }
        });
    }
    /**
     * Posts one batch with the stored user id and the trimmed search text. gen captures requestGen
     * at send time; both callbacks return at once if a newer round has started, so stale batches
     * neither count toward nowTotal nor add rows.
     */
    private void getDataFromNet2(String newString) {
        final int gen = requestGen;
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("follower_id", PrefUtils.getParameter("user_id"));
        hashMap.put("phones", newString);
        // The loop that calls this runs without a break, so every batch of a round carries the
        // same search text.
        hashMap.put("search_name", et_search.getText().toString().trim());

        LogUtil.i("devlog通讯录", "onResponse: " + PrefUtils.getParameter("user_id"));
        LogUtil.i("devlog通讯录", "onResponse: " + newString.split(",").length);

        OkHttpUtils.post().url("https://203.0.113.10:8082/tt/message/mailList.do").params(hashMap).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                if (gen != requestGen) {
                    return;
                }
                // An error still counts as a finished batch so the round can end; on the last one
                // the dialog closes and invite rows are added from whatever maps still holds.
                nowTotal++;
                if (totalInt == nowTotal) {
                    stopProgressDialog();
                    addUnregisteredContacts();
                }
                // The refresh and load-more states are finished on every batch outcome, not only
                // the last.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showToastShort("与服务器连接失败");
            }

            @Override
            public void onResponse(String response) {
                if (gen != requestGen) {
                    return;
                }
                // nowTotal is bumped before parsing, so a reply that fails to parse still counts
                // toward the end of the round.
                nowTotal++;
                if (totalInt == nowTotal) {
                    stopProgressDialog();

                }

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                TongXunLuListBean bean = JsonUtil.parseJsonToBean(response, TongXunLuListBean.class);
                Log.i("devlog", "onResponse: " + newString.split(",").length);
                Log.i("devlog", "onResponse: " + response.length());
                if (bean != null && bean.getCode() == 200) {
                    List<TongXunLuListBean.ContentBean> content = bean.getContent();
                    mContent.addAll(content);
                    daZhaoHuAdapter.notifyDataSetChanged();

                    int size = mContent.size();
                    // Each phone the server returns is removed from maps, so only unmatched
                    // contacts remain when addUnregisteredContacts runs. A match needs the server
                    // phone to equal the space-free key stored in initView.
                    for (int j = 0; j < content.size(); j++) {
                        TongXunLuListBean.ContentBean contentBean = content.get(j);
                        maps.remove(contentBean.getPhone());
                    }
                } else if (bean != null) {
                    showToastShort(bean.getMsg());
                }

                // after the last batch, contacts not registered are listed for invitation
                if (totalInt == nowTotal) {
                    addUnregisteredContacts();
                }
            }
        });
    }

    /**
     * Turns each number left in maps into a placeholder row. A row is kept only when the search
     * box is empty or the trimmed text occurs in the number or the contact name; a search of "13"
     * keeps any number or name containing 13. Level 1 hides the VIP mark, sex 3 hides the sex
     * icon, an empty head_img shows the default avatar and disables the head tap, and each_other
     * 10 shows the invite button. Rows follow HashMap key order, not contact order.
     */
    private void addUnregisteredContacts() {
        Set<String> strings = maps.keySet();
        List<TongXunLuListBean.ContentBean> phones = new ArrayList<>();
        for (String phone : strings) {
            String name = maps.get(phone);
            if (TextUtils.isEmpty(et_search.getText().toString().trim())||phone.contains(et_search.getText().toString().trim())||name.contains(et_search.getText().toString().trim())){
                TongXunLuListBean.ContentBean contentBean = new TongXunLuListBean.ContentBean();
                // The nick name is the bare number; the adapter's second line still shows the
                // contact name from totalMaps.
                contentBean.setNick_name(phone);
                contentBean.setPhone(phone);
                contentBean.setLevel("1");
                contentBean.setSex("3");
                contentBean.setHead_img("");
                contentBean.setEach_other("10");
                phones.add(contentBean);
            }
        }
        mContent.addAll(phones);
        daZhaoHuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is wired to this listener.
        if (v.getId() == R.id.ll_common_back) {
            finish();
        }
    }

    /**
     * Opens the greeting screen for a user id with request code 123. onActivityResult only calls
     * super, so the result changes nothing here.
     */
    private void dazhaohu(String follower_id) {
        startActivityForResult(new Intent(TongXunLuActivity.this, DaZhaoHuActivity.class)
                .putExtra("follower_id", follower_id), 123);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Follows follower_id as the logged-in user, with fans_id taken from PrefUtils. It returns
     * without a request when offline or when the id is empty. The body is parsed in
     * parseNetworkResponse, and the toast and reload are posted to App.handler; on code 200 the
     * list reloads through getDataFromNet. Both outcomes close the progress dialog.
     */
    private void guanzhu(String follower_id) {
        if (!AppUtils.IsHaveInternet(App.context)) {
            return;
        }
        if (TextUtils.isEmpty(follower_id)) {
            return;
        }
        String user_id = PrefUtils.getParameter("user_id");
        showProgressDialog(false);
        OkHttpUtils.post().url("http://api.app.example:99/api/Home/followUser").addParams("follower_id", follower_id)
                .addParams("fans_id", user_id)
                .build().execute(new com.zhy.http.okhttp.callback.Callback() {
            @Override
            public Object parseNetworkResponse(Response response) throws IOException {
                // The returned string becomes the argument passed to onResponse.
                String string = response.body().string();
                if (!TextUtils.isEmpty(string)) {
                    CallSuccessBean bean = JsonUtil.parseJsonToBean(string, CallSuccessBean.class);
                    if (bean != null) {
                        int code = bean.getCode();
                        String message = bean.getMsg();
                        App.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (200 == code) {
                                    getDataFromNet();
                                }
                                showToastShort(message);
                            }
                        });
                    }
                }
                return string;
            }

            @Override
            public void onError(Request request, Exception e) {
                stopProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                stopProgressDialog();
            }
        });
    }

    /**
     * Follows back fans_id, with the current user as follower_id. It uses the same parse-and-post
     * flow as guanzhu but shows no progress dialog, and its error and response callbacks do
     * nothing.
     */
    private void huiGuan(String fans_id) {
        if (!AppUtils.IsHaveInternet(App.context)) {
            return;
        }
        OkHttpUtils.post().url("http://api.app.example:99/api/Home/eachOtherFollow")
                .addParams("fans_id", fans_id).addParams("follower_id", PrefUtils.getParameter("user_id"))
                .build().execute(new com.zhy.http.okhttp.callback.Callback() {
            @Override
            public Object parseNetworkResponse(Response response) throws IOException {
                String string = response.body().string();
                if (!TextUtils.isEmpty(string)) {
                    CallSuccessBean bean = JsonUtil.parseJsonToBean(string, CallSuccessBean.class);
                    if (bean != null) {
                        int code = bean.getCode();
                        String msg = bean.getMsg();
                        App.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (200 == code) {
                                    getDataFromNet();
                                }
                                showToastShort(msg);
                            }
                        });

                    }
                }
                return string;
            }

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {

            }
        });
    }

    /**
     * Unfollows using the given follower and fans ids. It uses the same parse-and-post flow, and
     * code 200 reloads through getDataFromNet.
     */
    private void quXiaoGuanZhu(String follower_id, String fans_id) {
        if (!AppUtils.IsHaveInternet(App.context)) {
            return;
        }
        OkHttpUtils.post().url("http://api.app.example:99/api/Home/cancleFollowUser").addParams("fans_id", fans_id)
                .addParams("follower_id", follower_id)
                .build().execute(new com.zhy.http.okhttp.callback.Callback() {
            @Override
            public Object parseNetworkResponse(Response response) throws IOException {
                String string = response.body().string();
                if (!TextUtils.isEmpty(string)) {
                    CallSuccessBean bean = JsonUtil.parseJsonToBean(string, CallSuccessBean.class);
                    if (bean != null) {
                        int code = bean.getCode();
                        String msg = bean.getMsg();
                        App.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (200 == code) {
                                    getDataFromNet();
                                }
                                showToastShort(msg);
                            }
                        });
                    }
                }
                return string;
            }

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {

            }
        });
    }

    /**
     * With App.use_im set, opens a Tencent IM chat whose id is the target user id and whose title
     * is the nick name; otherwise hands the id to GotoChatUtil.jump.
     */
    private void imlogin(final String nick_name,final String fans_id) {
        if (App.use_im) {

            ChatInfo chatInfo = new ChatInfo();
            // one-to-one chat
            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
            chatInfo.setId(fans_id);
            chatInfo.setChatName(nick_name);
            GotoChatUtil.jumpTencentIM(chatInfo);
        }else {
            GotoChatUtil.jump(fans_id);
        }
    }

    /**
     * Adapter over the shared mContent list; the activity appends to that list and then calls
     * notifyDataSetChanged.
     */
    public class DaZhaoHuAdapter extends BaseAdapter {
        private List<TongXunLuListBean.ContentBean> content;

        public DaZhaoHuAdapter(List<TongXunLuListBean.ContentBean> content) {
            this.content = content;
        }

        @Override
        public int getCount() {
            return content.size();
        }

        @Override
        public Object getItem(int position) {
            return content.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable id, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DaZhaoHuViewHoler viewHoler = null;
            // A new row view is inflated only when none is recycled; the holder stored in the tag
            // saves repeated findViewById calls.
            if (convertView == null) {
                convertView = LayoutInflater.from(App.context).inflate(R.layout.wd_guanzhu_list_item, null);
                viewHoler = new DaZhaoHuViewHoler(convertView);
                convertView.setTag(viewHoler);
            } else {
                viewHoler = (DaZhaoHuViewHoler) convertView.getTag();
            }
            if (content != null) {
                TongXunLuListBean.ContentBean contentBean = content.get(position);
                // The second line shows the device contact name, looked up in totalMaps by the
                // row's phone.
                viewHoler.phone.setText("通讯录姓名 : " + totalMaps.get(contentBean.getPhone()));
                viewHoler.phone.setVisibility(View.VISIBLE);
                if (contentBean != null) {
                    // each_other picks the button: 0, 1 and 2 show the greeting label, 3 shows the
                    // message label, 4 hides the button, and 10 shows the invite label.
                    String each_other = contentBean.getEach_other();
                    if ("0".equals(each_other)) {
                        viewHoler.tv_guanzhu.setText("打招呼");
                        viewHoler.tv_guanzhu.setVisibility(View.VISIBLE);
                    } else if ("1".equals(each_other)) {
                        viewHoler.tv_guanzhu.setText("打招呼");
                        viewHoler.tv_guanzhu.setVisibility(View.VISIBLE);
                    } else if ("2".equals(each_other)) {
                        viewHoler.tv_guanzhu.setText("打招呼");
                        viewHoler.tv_guanzhu.setVisibility(View.VISIBLE);
                    } else if ("3".equals(each_other)) {
                        viewHoler.tv_guanzhu.setText("发消息");
                        viewHoler.tv_guanzhu.setVisibility(View.VISIBLE);


                    } else if ("4".equals(each_other)) {
                        viewHoler.tv_guanzhu.setVisibility(View.GONE);
                    } else if ("10".equals(each_other)) {
                        viewHoler.tv_guanzhu.setText("邀请好友");
                        viewHoler.tv_guanzhu.setVisibility(View.VISIBLE);
                    }
                    String nick_name = contentBean.getNick_name();
                    // Tapping the row itself does nothing.
                    viewHoler.ll_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });

                    // Falls back to the phone number when the server gives no nick name.
                    if (TextUtils.isEmpty(nick_name)) {
                        viewHoler.tv_name.setText(contentBean.getPhone());
                    } else {
                        viewHoler.tv_name.setText(nick_name);
                    }
                    // On tap, 0 does nothing, 1 and 2 open the greeting screen, 3 opens a chat
                    // with the row's user, and 10 opens the share popup. The listener captures
                    // this bind's each_other and contentBean, so every rebind installs a fresh
                    // one.
                    viewHoler.tv_guanzhu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("0".equals(each_other)) {

                            } else if ("1".equals(each_other)) {
                                dazhaohu(contentBean.getUser_id());
                            } else if ("2".equals(each_other)) {
                                dazhaohu(contentBean.getUser_id());
                            } else if ("3".equals(each_other)) {
                                imlogin(contentBean.getNick_name(),contentBean.getUser_id());
                            } else if ("10".equals(each_other)) {
                                SharedUtils.showPopupWindow(App.context, TongXunLuActivity.this, "沓沓", "http://www.company.example", "开启一次有温度的旅行",
                                        "http://cdn.company.example/logo.png", "http://www.company.example", "0", "0", "0", "0");
                            }
                        }
                    });

                    String head_img = contentBean.getHead_img();
                    String level = contentBean.getLevel();
                    String sex = contentBean.getSex();
                    // A remote avatar loads with the app icon as placeholder and error image; an
                    // empty URL loads the default head image instead.
                    if (!TextUtils.isEmpty(head_img)) {
                        Picasso.with(App.context).load(head_img).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(viewHoler.ciHead);
                    } else {
                        Glide.with(App.context).load(R.mipmap.pic_default_head_img).into(viewHoler.ciHead);
                    }
                    // Level "1" shows a plain name and no VIP mark; any other non-empty level
                    // shows the VIP mark and a red name.
                    if (!TextUtils.isEmpty(level)) {
                        if ("1".equals(level)) {
                            viewHoler.ivVip.setVisibility(View.GONE);
                            viewHoler.tv_name.setTextColor(getResources().getColor(R.color._101010));
                        } else {
                            viewHoler.ivVip.setVisibility(View.VISIBLE);
                            viewHoler.tv_name.setTextColor(getResources().getColor(R.color.red));
                        }
                    }
                    // Sex "0" shows the female icon and "1" the male icon; any other non-empty
                    // value hides the icon.
                    if (!TextUtils.isEmpty(sex)) {
                        if ("0".equals(sex)) {
                            viewHoler.ivSex.setVisibility(View.VISIBLE);
                            viewHoler.ivSex.setImageResource(R.mipmap.zhaohu_woman);
                        } else if ("1".equals(sex)) {
                            viewHoler.ivSex.setVisibility(View.VISIBLE);
                            viewHoler.ivSex.setImageResource(R.mipmap.zhaohu_man);
                        } else {
                            viewHoler.ivSex.setVisibility(View.GONE);
                        }
                    }

                    // A head tap opens the user's detail page only for rows with an avatar URL, so
                    // invite placeholders do nothing.
                    viewHoler.ciHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(head_img)) {

                                UserDetailsActivity.goTo(TongXunLuActivity.this, contentBean.getUser_id());
                            }
                        }
                    });
                }
            }
            return convertView;
        }

        /**
         * Holds the row's child views, found once per inflated view.
         */
        class DaZhaoHuViewHoler {

            private ImageView ivSex;
            private ImageView ivVip;
            private CircleImageView ciHead;
            private TextView tv_name;
            private TextView tv_guanzhu;
            private TextView phone;
            private LinearLayout ll_item;

            public DaZhaoHuViewHoler(View convertView) {
                ll_item = convertView.findViewById(R.id.ll_item);
                ciHead = convertView.findViewById(R.id.ciHead);
                phone = convertView.findViewById(R.id.phone);
                tv_name = convertView.findViewById(R.id.tv_name);
                ivSex = convertView.findViewById(R.id.ivSex);
                ivVip = convertView.findViewById(R.id.ivVip);
                tv_guanzhu = convertView.findViewById(R.id.tv_guanzhu);
            }
        }
    }
}

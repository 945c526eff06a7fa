/*
 * Covers the server's bus, car-rental, mall, trip, post, video and live routes. Most tests write
 * through one route and read the result through another: orders appear in order lists and details,
 * an edit replaces rather than adds, and likes, comments and follows show up in the detail views.
 * Several checks compare a count taken before the write with one taken after, and the new row is
 * expected first in its list. The goods-order test also checks every seeded row of the shop_orders
 * table against the same total rule, reading the table straight from api.server.
 */
package tata.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Bus, car rental and mall; trips and hotel/show details; posts, videos and live on the backend stand-in. */
public class MallTripPostRoutesTest {

    /**
     * One per test. The ids used below (videos 4, 5 and 7, footprint 8, class 12, car 402) must
     * exist in the seed each test starts from.
     */
    @Rule
    public final StandIn api = new StandIn();

    @Test
    public void busOrderCarriesTheChosenPassengersAndShowsInMyOrders() throws Exception {
        // user_id_info is a comma-separated list of passenger ids, so the two ids give two entries
        // in user_list.
        JsonObject info = api.post("/api/bus/bus_tickets_info", "bus_id", "1", "date", "2026-12-20", "user_id_info", "1,2", "user_id", "1");
        assertEquals(2, info.getAsJsonObject("data").getAsJsonArray("user_list").size());
        // The quoted price for those same two passengers with insurance is compared as a string.
        assertEquals("266", api.post("/api/bus/bus_tickets_price", "bus_id", "1", "user_id_info", "1,2", "insurance", "1")
                .getAsJsonObject("data").get("price").getAsString());
        int before = api.post("/api/bus/bus_order_list", "user_id", "1").getAsJsonArray("data").size();
        // The order itself is placed without insurance. Its reply carries order_number, which the
        // detail route takes under the key order_num.
        JsonObject added = api.post("/api/bus/addbusorderinfo", "user_id", "1", "bus_id", "1", "user_id_info", "1,2",
                "user_phone", "13800000001", "insurance", "0", "pay_time", "2026-12-20");
        assertEquals(200, added.get("code").getAsInt());
        String orderNum = added.getAsJsonObject("content").get("order_number").getAsString();
        assertEquals(before + 1, api.post("/api/bus/bus_order_list", "user_id", "1").getAsJsonArray("data").size());
        JsonObject detail = api.post("/api/bus/bus_order_info", "order_num", orderNum).getAsJsonObject("data");
        assertEquals("雪乡国家森林公园", detail.get("end_name").getAsString());
        // The detail names the route's destination and lists both passengers under bususerinfo.
        assertEquals(2, detail.getAsJsonArray("bususerinfo").size());
    }

    @Test
    public void editedPassengerIsUpdatedNotAdded() throws Exception {
        int before = api.post("/api/bus/bus_user_list", "user_id", "1").getAsJsonArray("data").size();
        // Passing id makes bus_user_add edit that passenger instead of adding one, so the list
        // size must stay the same. This route answers code 1 on success, not 200.
        assertEquals(1, api.post("/api/bus/bus_user_add", "id", "2", "user_id", "1", "bus_user_name", "李沓",
                "bus_user_num", "230102199202025678", "type", "0").get("code").getAsInt());
        assertEquals(before, api.post("/api/bus/bus_user_list", "user_id", "1").getAsJsonArray("data").size());
        assertEquals("李沓", api.post("/api/bus/bus_user_info", "id", "2").getAsJsonObject("data").get("name").getAsString());
    }

    @Test
    public void rentedCarShowsInTheCarOrders() throws Exception {
        int before = api.post("/api/Carrental/order_list", "user_id", "1", "pageNumber", "1", "pageSize", "10").getAsJsonArray("data").size();
        JsonObject added = api.post("/api/Carrental/addbusorderinfo", "user_id", "1", "user_name", "张小沓", "car_id", "402",
                "user_phone", "13800000001", "num", "1", "qc_time", "2026-12-20 09:00", "hc_time", "2026-12-22 09:00");
        assertEquals(200, added.get("code").getAsInt());
        JsonArray after = api.post("/api/Carrental/order_list", "user_id", "1", "pageNumber", "1", "pageSize", "10").getAsJsonArray("data");
        assertEquals(before + 1, after.size());
        // Index 0 is the new order, so the list runs newest first. Its title is the one for car
        // 402.
        assertEquals("丰田汉兰达 四驱", after.get(0).getAsJsonObject().get("title").getAsString());
    }

    /** Carrental/car_time counts the span as the rental screens do: less than a day is 1, no span yet 0. */
    @Test
    public void carTimeCountsAShortSpanAsOneDayAndNoSpanAsNone() throws Exception {
        // 09:00 to 18:30 on one day is 9.5 hours, which is under a day, so num is "1". Both times
        // empty give "0".
        assertEquals("1", api.post("/api/Carrental/car_time", "qc_time", "2026-12-20 09:00", "hc_time", "2026-12-20 18:30", "ticket_id", "1")
                .getAsJsonObject("data").get("num").getAsString());
        assertEquals("0", api.post("/api/Carrental/car_time", "qc_time", "", "hc_time", "", "ticket_id", "1").getAsJsonObject("data").get("num").getAsString());
    }

    @Test
    public void publishedVideoJoinsTheVideoFeedAndTakesComments() throws Exception {
        int before = api.post("/api/Scenic/videoList2", "pageNumber", "1", "user_id", "1").getAsJsonArray("content").size();
        // type 2 publishes a video with its URL and cover image. The reply's data.id names the new
        // post, and the checks below follow it.
        JsonObject added = api.post("/api/Release/releaseallnew", "type", "2", "title", "冰灯", "user_id", "1", "infomation", "夜景",
                "video_url", "http://cdn.example/v.mp4", "video_img", "http://cdn.example/v.jpg");
        assertEquals(200, added.get("code").getAsInt());
        String id = added.getAsJsonObject("data").get("id").getAsString();
        JsonArray feed = api.post("/api/Scenic/videoList2", "pageNumber", "1", "user_id", "1").getAsJsonArray("content");
        assertEquals(before + 1, feed.size());
        // The new video heads page 1 of the feed and carries its author's nick name.
        assertEquals(id, feed.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("小沓", feed.get(0).getAsJsonObject().get("nick_name").getAsString());

        // User 2 comments with like_type 3 and an empty first_id and reply_user_id_b. The detail's
        // comment list then holds just that comment by user 2, and record_num counts it as 1.
        assertEquals(200, api.post("/api/Call/comment", "user_id", "2", "main_id", id, "comment", "真好看", "like_type", "3",
                "first_id", "", "reply_user_id_b", "").get("code").getAsInt());
        JsonArray comments = api.post("/api/Call/detalisDetailComment", "id", id, "user_id", "1", "like_type", "3").getAsJsonArray("content");
        assertEquals(1, comments.size());
        assertEquals("旅行家阿北", comments.get(0).getAsJsonObject().get("nick_name").getAsString());
        assertEquals("1", api.post("/api/Release/record_num", "content_id", id).getAsJsonObject("list").get("comment").getAsString());
    }

    @Test
    public void praisedVideoIsMarkedInTheDetail() throws Exception {
        // Video 4, seen by user 3, starts unpraised. A praise with status "1" must flip the flag
        // and add exactly one to praise_num.
        JsonObject first = api.post("/api/video/videoDetail", "id", "4", "pager", "1", "user_id", "3").getAsJsonArray("content").get(0).getAsJsonObject();
        assertEquals("0", first.get("praise").getAsString());
        assertEquals(1, first.get("type").getAsInt());
        assertEquals(200, api.post("/api/Home/praise", "user_id", "3", "main_id", "4", "like_type", "3", "status", "1").get("code").getAsInt());
        JsonObject again = api.post("/api/video/videoDetail", "id", "4", "pager", "1", "user_id", "3").getAsJsonArray("content").get(0).getAsJsonObject();
        assertEquals("1", again.get("praise").getAsString());
        assertEquals(first.get("praise_num").getAsInt() + 1, again.get("praise_num").getAsInt());
    }

    /** Attention in the video pages' scheme: 3 one's own video, 2 a followed author, 1 an author who only follows the viewer, 0 neither. */
    @Test
    public void videoAttentionReadsTheFollowBothWays() throws Exception {
        // Each triple is viewer, video id and expected attention value. Both detail routes must
        // give the same answer, and the four rows cover all four values in the scheme above.
        for (String[] seen : new String[][] {{"1", "7", "3"}, {"1", "5", "2"}, {"3", "7", "1"}, {"2", "5", "0"}}) {
            assertEquals(seen[2], api.post("/api/video/videoDetail", "id", seen[1], "pager", "1", "user_id", seen[0])
                    .getAsJsonArray("content").get(0).getAsJsonObject().get("attention").getAsString());
            assertEquals(seen[2], api.post("/api/video/show_circle_map_info", "content_id", seen[1], "user_id", seen[0])
                    .getAsJsonObject("content").get("attention").getAsString());
        }
    }

    /** A footprint is its post (same id, time and place); like_type 2 sets who may see it, like_type 1 deletes it. */
    @Test
    public void footprintIsItsPostAndDeleteRemovesIt() throws Exception {
        // type 0 lists all of user 1's footprints. Each one is checked against its post by id,
        // with time and address joined into one string so both are compared at once.
        JsonArray mine = api.post("/api/Scenic/timeFootprint", "user_id", "1", "type", "0", "pager", "1").getAsJsonArray("content");
        for (int i = 0; i < mine.size(); i++) {
            JsonObject foot = mine.get(i).getAsJsonObject();
            JsonObject post = api.post("/api/Release/release_info", "content_id", foot.get("id").getAsString(), "user_id", "1").getAsJsonObject("list");
            assertEquals(foot.get("sys_time").getAsString() + foot.get("address").getAsString(), post.get("sys_time").getAsString() + post.get("address").getAsString());
        }
        // rows carry the kinds the lists draw (0/2 a picture, 1/3 a video with its video_url); the 图片 (1) and
        // 视频 (2) tabs list those, all of them between the two
        int listed = 0;
        // Each row pairs a tab with the kind digits it may hold, tested by contains: "02" admits 0
        // and 2, and "13" admits 1 and 3. The size check stops either tab passing while empty.
        for (String[] tab : new String[][] {{"1", "02"}, {"2", "13"}}) {
            JsonArray kind = api.post("/api/Scenic/timeFootprint", "user_id", "1", "type", tab[0], "pager", "1").getAsJsonArray("content");
            assertTrue(tab[0], kind.size() > 0);
            for (int i = 0; i < kind.size(); i++) {
                JsonObject foot = kind.get(i).getAsJsonObject();
                assertTrue(foot.get("title").getAsString(), tab[1].contains(foot.get("type").getAsString()));
                // A row has a non-empty video_url exactly when it is on the video tab.
                assertEquals(foot.get("title").getAsString(), "2".equals(tab[0]), !foot.get("video_url").getAsString().isEmpty());
            }
            listed += kind.size();
        }
        // The two tabs together hold as many rows as type 0, so no footprint is lost between them.
        assertEquals(mine.size(), listed);
        // like_type 2 with is_public 2 only changes who may see footprint 8, so its owner still
        // sees the same count.
        assertEquals(200, api.post("/api/tt/userInfo/modifyFootprint.do", "id", "8", "like_type", "2", "is_public", "2", "user_id", "1").get("code").getAsInt());
        assertEquals(mine.size(), api.post("/api/Scenic/timeFootprint", "user_id", "1", "type", "0", "pager", "1").getAsJsonArray("content").size());
        // like_type 1 deletes footprint 8, so user 1's list shrinks by one. This needs footprint 8
        // to be one of user 1's.
        assertEquals(200, api.post("/api/tt/userInfo/modifyFootprint.do", "id", "8", "like_type", "1", "is_public", "0", "user_id", "1").get("code").getAsInt());
        assertEquals(mine.size() - 1, api.post("/api/Scenic/timeFootprint", "user_id", "1", "type", "0", "pager", "1").getAsJsonArray("content").size());
    }

    /** 喜欢 (type 3) lists the user's footprints he liked (Home/praise), of any kind; not one liked only by another. */
    @Test
    public void likedTabListsTheFootprintsTheUserLiked() throws Exception {
        // The replies are ignored. User 1 likes footprint 8 and user 2 likes footprint 7, and only
        // footprint 8 should appear on user 1's liked tab.
        api.post("/api/Home/praise", "user_id", "1", "main_id", "8", "like_type", "1");
        api.post("/api/Home/praise", "user_id", "2", "main_id", "7", "like_type", "1");
        JsonArray liked = api.post("/api/Scenic/timeFootprint", "user_id", "1", "type", "3", "pager", "1").getAsJsonArray("content");
        assertEquals(1, liked.size());
        assertEquals("第一次看冰灯", liked.get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void endedLiveShowIsNoLongerLive() throws Exception {
        // User 2 starts out live (1), and endBroadcast must set live_static to 0.
        assertEquals(1, api.post("/api/Home/live_static", "user_id", "2").getAsJsonObject("info").get("live_static").getAsInt());
        assertEquals(200, api.post("/api/direct/endBroadcast", "user_id", "2").get("code").getAsInt());
        assertEquals(0, api.post("/api/Home/live_static", "user_id", "2").getAsJsonObject("info").get("live_static").getAsInt());
    }

    @Test
    public void tripCommentAndCollectReadBack() throws Exception {
        // like_type 4 comments on trip 2, and collect with type 2 and is_del 0 collects it. The
        // trip detail then shows collect "1" and that single comment by user 1.
        assertEquals(200, api.post("/api/tt/service/comment.do", "main_id", "2", "user_id", "1", "comment", "求带", "like_type", "4").get("code").getAsInt());
        assertEquals(200, api.post("/api/tt/service/collect.do", "refer_id", "2", "user_id", "1", "type", "2", "is_del", "0").get("code").getAsInt());
        JsonObject trip = api.post("/api/tt/trip/selectTripSpot2.do", "id", "2", "pager", "1", "user_id", "1").getAsJsonObject("content");
        assertEquals("1", trip.get("collect").getAsString());
        assertEquals(1, trip.getAsJsonArray("comment_list").size());
        assertEquals("小沓", trip.getAsJsonArray("comment_list").get(0).getAsJsonObject().get("nick_name").getAsString());
    }

    @Test
    public void goodsOrderStoresItsTotalWithTheFreightOfADelivery() throws Exception {
        // 五常大米稻花香10kg x2 at 129.00: by 快递 (free_shipping 1) with the goods' 10.00 freight, picked up (2) without
        for (String[] way : new String[][]{{"1", "268.00"}, {"2", "258.00"}}) {
            // Worked case: 2 x 129.00 = 258.00. Delivery (free_shipping 1) adds the 10.00 freight
            // for 268.00, while pick-up (2) stays at 258.00.
            String number = api.post("/api/shop/orderadd", "user_id", "1", "id", "11", "guige_id", "11", "num", "2", "price", "129.00",
                    "free_shipping", way[0], "recieve_address", "1").getAsJsonObject("content").get("order_number").getAsString();
            JsonObject order = api.post("/api/shop/shop_order_info", "order_num", number).getAsJsonObject("content");
            assertEquals(way[1], order.get("pay_price").getAsString());
            // the pick-up code (market_number) is the order number, which the seller's scan looks up
            assertEquals(number, order.get("market_number").getAsString());
        }
        // the seeded goods orders follow the same rule: num x price, plus the freight of a delivery
        for (JsonObject order : api.server.table("shop_orders")) {
            // BigDecimal keeps the cents exact. setScale(2) turns 258 into 258.00 to match the
            // stored string, and it throws ArithmeticException if a product has more than two
            // decimals. Each failure message names the order_num.
            java.math.BigDecimal total = new java.math.BigDecimal(order.get("shop_price").getAsString()).multiply(new java.math.BigDecimal(order.get("num").getAsString()));
            if ("1".equals(order.get("free_shipping").getAsString())) total = total.add(new java.math.BigDecimal(order.get("free_price").getAsString()));
            assertEquals(order.get("order_num").getAsString(), total.setScale(2).toPlainString(), order.get("pay_price").getAsString());
        }
    }

    @Test
    public void mallClassListsOnlyItsGoods() throws Exception {
        // Class 12 is queried with an empty shop_name. The size check stops the loop from passing
        // on an empty list.
        JsonArray goods = api.post("/api/shop/newclass", "class_id", "12", "shop_name", "", "pageNumber", "1", "pageSize", "10").getAsJsonArray("data");
        assertTrue(goods.size() > 0);
        for (int i = 0; i < goods.size(); i++) {
            assertEquals("12", goods.get(i).getAsJsonObject().get("class_id").getAsString());
        }
    }
}

package tata.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;

/** The backend stand-in on its own: answers computed from its tables, changes read back through other endpoints. */
public class TataServerTest {

    /**
     * JUnit runs before() ahead of each test and after() once the test ends, so every test method
     * gets its own server.
     */
    @Rule
    public final StandIn api = new StandIn();

    @Test
    public void praiseMadeThroughOneEndpointIsReadBackThroughTheList() throws Exception {
        // The count is read rather than assumed, so the test holds whatever the seeded praise_num
        // is. It only needs user 2 not to have praised post 1 yet ("0").
        JsonObject before = api.post("/api/Home/trendsnew", "user_id", "2", "pageNumber", "1", "pageSize", "10");
        JsonObject post1 = byId(before.getAsJsonObject("content").getAsJsonArray("circlelist"), "1");
        assertEquals("0", post1.get("praise").getAsString());
        int count = post1.get("praise_num").getAsInt();

        // Status 1 praises and status 0 withdraws. After praising, the row must show "1" and count
        // + 1; after withdrawing, the count must be back to its first value.
        JsonObject praised = api.post("/api/Home/praise", "user_id", "2", "main_id", "1", "status", "1", "like_type", "1");
        assertEquals(200, praised.get("code").getAsInt());

        JsonObject after = api.post("/api/Home/trendsnew", "user_id", "2", "pageNumber", "1", "pageSize", "10");
        JsonObject post1After = byId(after.getAsJsonObject("content").getAsJsonArray("circlelist"), "1");
        assertEquals("1", post1After.get("praise").getAsString());
        assertEquals(count + 1, post1After.get("praise_num").getAsInt());

        api.post("/api/Home/praise", "user_id", "2", "main_id", "1", "status", "0", "like_type", "1");
        JsonObject undone = api.post("/api/Home/trendsnew", "user_id", "2", "pageNumber", "1", "pageSize", "10");
        assertEquals(count, byId(undone.getAsJsonObject("content").getAsJsonArray("circlelist"), "1").get("praise_num").getAsInt());
    }

    @Test
    public void loginAcceptsOnlyTheCodeItIssued() throws Exception {
        // Asking for a code answers 1, not 200. The code itself is not in the answer and is read
        // from the server instead.
        assertEquals(1, api.post("/api/Userinfo/getVerifyCode", "user_phone", "PHONE-X").get("code").getAsInt());
        String code = api.server.lastCode("PHONE-X");
        assertNotNull(code);
        // The wrong code only has to differ from the issued one: "111111" if "000000" was issued,
        // otherwise "000000".
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals(0, api.post("/api/Userinfo/land", "user_phone", "PHONE-X", "code", wrong).get("code").getAsInt());

        JsonObject ok = api.post("/api/Userinfo/land", "user_phone", "PHONE-X", "code", code);
        assertEquals(200, ok.get("code").getAsInt());
        String userId = ok.getAsJsonObject("content").get("user_id").getAsString();
        // the new user is there for the next call, and the code is used up
        assertEquals(200, api.post("/api/Timuseruig/getIMSig", "user_id", userId).get("code").getAsInt());
        // The same correct code, sent a second time, now answers 0, so a code works for one login
        // only.
        assertEquals(0, api.post("/api/Userinfo/land", "user_phone", "PHONE-X", "code", code).get("code").getAsInt());
    }

    @Test
    public void listsPageAndDetailsFollowTheTables() throws Exception {
        // pager counts from 1. With pageSize 2, pages 1 and 2 take four rows and page 3 holds the
        // rest. With 5 products, page 3 would hold 1, which is what table size - 4 expects; this
        // holds while the table has 4 to 6 rows.
        JsonArray page1 = api.post("/api/Homeproduct/index", "pager", "1", "pageSize", "2").getAsJsonObject("data").getAsJsonArray("list");
        JsonArray page2 = api.post("/api/Homeproduct/index", "pager", "2", "pageSize", "2").getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(2, page1.size());
        assertEquals(2, page2.size());
        // Different first ids show that the page number moves the window, rather than every page
        // repeating the first rows.
        assertNotEquals(page1.get(0).getAsJsonObject().get("id"), page2.get(0).getAsJsonObject().get("id"));
        assertEquals(api.server.table("home_products").size() - 4,
                api.post("/api/Homeproduct/index", "pager", "3", "pageSize", "2").getAsJsonObject("data").getAsJsonArray("list").size());

        // an update through one endpoint, read through another
        api.post("/api/home/user_latlong", "user_id", "3", "latitude", "44.1", "longitude", "128.4");
        // The latitude stored by user_latlong comes back as the same string, "44.1", not as a
        // reformatted number.
        assertEquals("44.1", api.post("/api/Scenic/getUserHome", "user_id", "3").getAsJsonObject("content").get("latitude").getAsString());
        // the Java server's paths and the doubled slash of the app's URLs
        assertEquals("牡丹江市", api.post("/tt/service/cityList.do", "latitude", "44.5", "longitude", "129.6")
                .getAsJsonObject("content").get("area_name").getAsString());
        // post already asserts HTTP 200, so the path with "//" reaches a handler. The answer's own
        // code is 0.
        assertEquals(0, api.post("/api//index/version").get("code").getAsInt());
    }

    @Test
    public void requestsOutsideTheSettingAreServedThroughTheProxyNet() throws Exception {
        // The JVM-wide default selector is saved so that finally puts it back even when an
        // assertion fails. Otherwise later tests in the same JVM would keep going through whatever
        // proxyHttp set.
        java.net.ProxySelector before = java.net.ProxySelector.getDefault();
        try {
            api.server.proxyHttp();
            // an image URL the code builds itself (CDN host + key): never resolved, answered by the stand-in
            HttpURLConnection c = (HttpURLConnection) new URL("http://cdn.example/goods/a1.jpg").openConnection();
            assertEquals(200, c.getResponseCode());
            assertEquals("image/png", c.getContentType());
            c.disconnect();
        } finally {
            java.net.ProxySelector.setDefault(before);
        }
    }

    @Test
    public void chosenDefaultAddressIsTheOnlyDefault() throws Exception {
        // Choosing address 2 as default must clear the flag on every other address of user 1. The
        // loop below counts "1" flags and requires exactly one, on id 2.
        assertEquals(200, api.post("/api/shop/updatedefaults", "id", "2", "defaults", "1").get("code").getAsInt());
        int defaults = 0;
        for (JsonElement e : api.post("/api/shop/showaddresslistbyid", "user_id", "1").getAsJsonArray("content")) {
            if ("1".equals(e.getAsJsonObject().get("defaults").getAsString())) {
                defaults++;
                assertEquals("2", e.getAsJsonObject().get("id").getAsString());
            }
        }
        assertEquals(1, defaults);
    }

    @Test
    public void refundAnswersTheCodeItsOrderScreenChecks() throws Exception {
        // Two of user 1's orders get different answer codes, 1 and 200. Each is pinned because the
        // order screen branches on the code.
        assertEquals(1, api.post("/api/Refund/submitRefund", "user_id", "1", "order_number", "BUS20261201001").get("code").getAsInt());
        assertEquals(200, api.post("/api/Refund/submitRefund", "user_id", "1", "order_number", "ZC20261209001").get("code").getAsInt());
    }

    /** A live application (tt/tt_shop/insertzhiboinfo.do) is read back by 开播's state (shop/selectzhibozhuangtai) as under review; a
     *  re-application after a refusal reads the latest. */
    @Test
    public void liveApplicationIsReadBackUnderReview() throws Exception {
        // The same form is posted both times, so the second application is told apart only by
        // coming after the refusal.
        String[] apply = {"related_user_id", "2", "applicant_name", "旅行家阿北", "id_number", "230103199305052345", "shop_type", "2"};
        // "4" before any application; "0" right after one.
        assertEquals("4", api.post("/api/shop/selectzhibozhuangtai", "user_id", "2", "shop_type", "2").getAsJsonObject("content").get("shop_static").getAsString());
        assertEquals(200, api.post("/api/tt/tt_shop/insertzhiboinfo.do", apply).get("code").getAsInt());
        assertEquals("0", api.post("/api/shop/selectzhibozhuangtai", "user_id", "2", "shop_type", "2").getAsJsonObject("content").get("shop_static").getAsString());
        // refused (as the platform would), then applied for again
        for (JsonObject state : api.server.table("zhibo_states")) {
            if ("2".equals(state.get("user_id").getAsString())) state.addProperty("shop_static", "2");
        }
        assertEquals("2", api.post("/api/shop/selectzhibozhuangtai", "user_id", "2", "shop_type", "2").getAsJsonObject("content").get("shop_static").getAsString());
        api.post("/api/tt/tt_shop/insertzhiboinfo.do", apply);
        // After re-applying, the state reads "0" again, so the latest application decides the
        // state, not the refused one.
        assertEquals("0", api.post("/api/shop/selectzhibozhuangtai", "user_id", "2", "shop_type", "2").getAsJsonObject("content").get("shop_static").getAsString());
    }

    /**
     * Matches on content_id compared as a string. When no row matches it throws an AssertionError
     * holding the whole array, so the failure shows what came back.
     */
    private static JsonObject byId(JsonArray rows, String id) {
        for (JsonElement e : rows) {
            if (id.equals(e.getAsJsonObject().get("content_id").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no row " + id + " in " + rows);
    }
}

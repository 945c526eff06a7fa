package tata.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;

/** The backend stand-in on its own: answers computed from its tables, changes read back through other endpoints. */
public class TataServerTest {

    private TataServer server;

    @Before
    public void start() throws Exception {
        server = TataServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void praiseMadeThroughOneEndpointIsReadBackThroughTheList() throws Exception {
        JsonObject before = post("/api/Home/trendsnew", "user_id", "2", "pageNumber", "1", "pageSize", "10");
        JsonObject post1 = byId(before.getAsJsonObject("content").getAsJsonArray("circlelist"), "1");
        assertEquals("0", post1.get("praise").getAsString());
        int count = post1.get("praise_num").getAsInt();

        JsonObject praised = post("/api/Home/praise", "user_id", "2", "main_id", "1", "status", "1", "like_type", "1");
        assertEquals(200, praised.get("code").getAsInt());

        JsonObject after = post("/api/Home/trendsnew", "user_id", "2", "pageNumber", "1", "pageSize", "10");
        JsonObject post1After = byId(after.getAsJsonObject("content").getAsJsonArray("circlelist"), "1");
        assertEquals("1", post1After.get("praise").getAsString());
        assertEquals(count + 1, post1After.get("praise_num").getAsInt());

        post("/api/Home/praise", "user_id", "2", "main_id", "1", "status", "0", "like_type", "1");
        JsonObject undone = post("/api/Home/trendsnew", "user_id", "2", "pageNumber", "1", "pageSize", "10");
        assertEquals(count, byId(undone.getAsJsonObject("content").getAsJsonArray("circlelist"), "1").get("praise_num").getAsInt());
    }

    @Test
    public void loginAcceptsOnlyTheCodeItIssued() throws Exception {
        assertEquals(1, post("/api/Userinfo/getVerifyCode", "user_phone", "PHONE-X").get("code").getAsInt());
        String code = server.lastCode("PHONE-X");
        assertNotNull(code);
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals(0, post("/api/Userinfo/land", "user_phone", "PHONE-X", "code", wrong).get("code").getAsInt());

        JsonObject ok = post("/api/Userinfo/land", "user_phone", "PHONE-X", "code", code);
        assertEquals(200, ok.get("code").getAsInt());
        String userId = ok.getAsJsonObject("content").get("user_id").getAsString();
        // the new user is there for the next call, and the code is used up
        assertEquals(200, post("/api/Timuseruig/getIMSig", "user_id", userId).get("code").getAsInt());
        assertEquals(0, post("/api/Userinfo/land", "user_phone", "PHONE-X", "code", code).get("code").getAsInt());
    }

    @Test
    public void listsPageAndDetailsFollowTheTables() throws Exception {
        JsonArray page1 = post("/api/Homeproduct/index", "pager", "1", "pageSize", "2").getAsJsonObject("data").getAsJsonArray("list");
        JsonArray page2 = post("/api/Homeproduct/index", "pager", "2", "pageSize", "2").getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(2, page1.size());
        assertEquals(2, page2.size());
        assertNotEquals(page1.get(0).getAsJsonObject().get("id"), page2.get(0).getAsJsonObject().get("id"));
        assertEquals(server.table("home_products").size() - 4,
                post("/api/Homeproduct/index", "pager", "3", "pageSize", "2").getAsJsonObject("data").getAsJsonArray("list").size());

        // an update through one endpoint, read through another
        post("/api/home/user_latlong", "user_id", "3", "latitude", "44.1", "longitude", "128.4");
        assertEquals("44.1", post("/api/Scenic/getUserHome", "user_id", "3").getAsJsonObject("content").get("latitude").getAsString());
        // the Java server's paths and the doubled slash of the app's URLs
        assertEquals("牡丹江市", post("/tt/service/cityList.do", "latitude", "44.5", "longitude", "129.6")
                .getAsJsonObject("content").get("area_name").getAsString());
        assertEquals(0, post("/api//index/version").get("code").getAsInt());
    }

    @Test
    public void requestsOutsideTheSettingAreServedThroughTheProxyNet() throws Exception {
        java.net.ProxySelector before = java.net.ProxySelector.getDefault();
        try {
            server.proxyHttp();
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
        assertEquals(200, post("/api/shop/updatedefaults", "id", "2", "defaults", "1").get("code").getAsInt());
        int defaults = 0;
        for (JsonElement e : post("/api/shop/showaddresslistbyid", "user_id", "1").getAsJsonArray("content")) {
            if ("1".equals(e.getAsJsonObject().get("defaults").getAsString())) {
                defaults++;
                assertEquals("2", e.getAsJsonObject().get("id").getAsString());
            }
        }
        assertEquals(1, defaults);
    }

    @Test
    public void refundAnswersTheCodeItsOrderScreenChecks() throws Exception {
        assertEquals(1, post("/api/Refund/submitRefund", "user_id", "1", "order_number", "BUS20261201001").get("code").getAsInt());
        assertEquals(200, post("/api/Refund/submitRefund", "user_id", "1", "order_number", "ZC20261209001").get("code").getAsInt());
    }

    private static JsonObject byId(JsonArray rows, String id) {
        for (JsonElement e : rows) {
            if (id.equals(e.getAsJsonObject().get("content_id").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no row " + id + " in " + rows);
    }

    private JsonObject post(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(kv[i], "UTF-8")).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
    }
}

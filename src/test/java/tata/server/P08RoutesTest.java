package tata.server;

import com.google.gson.JsonArray;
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

/** P08 (chat, greetings, follows) on the backend stand-in: what one endpoint changes, another reads back. */
public class P08RoutesTest {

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
    public void sentChatMessageShowsInTheConversation() throws Exception {
        JsonArray before = post("/api/tt/tt_travel/selectchatdetailslist.do", "user_id", "1", "to_id", "2")
                .getAsJsonObject("content").getAsJsonArray("list");
        JsonObject sent = post("/api/tt/tt_travel/insertchatdetails.do", "user_id", "1", "to_id", "2", "msg_type", "0", "msg", "好的，明天见");
        assertEquals(200, sent.get("code").getAsInt());
        JsonArray after = post("/api/tt/tt_travel/selectchatdetailslist.do", "user_id", "1", "to_id", "2")
                .getAsJsonObject("content").getAsJsonArray("list");
        assertEquals(before.size() + 1, after.size());
        JsonObject last = after.get(after.size() - 1).getAsJsonObject();
        assertEquals("好的，明天见", last.get("msg").getAsString());
        assertEquals("1", last.get("is_me").getAsString());
    }

    @Test
    public void agreedGreetingLeavesTheUntreatedCount() throws Exception {
        JsonObject content = post("/api/Home/callList", "user_id", "1").getAsJsonObject("content");
        int untreated = content.get("untreated_num").getAsInt();
        String id = content.getAsJsonArray("callList").get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(200, post("/api/Home/updateCall", "id", id, "user_id", "1", "agree", "2").get("code").getAsInt());
        assertEquals(untreated - 1, post("/api/Home/callList", "user_id", "1").getAsJsonObject("content").get("untreated_num").getAsInt());
    }

    @Test
    public void agreeingAllGreetingsLeavesNoneUntreatedOfThatUser() throws Exception {
        int others = post("/api/Home/callList", "user_id", "2").getAsJsonObject("content").get("untreated_num").getAsInt();
        assertEquals(200, post("/api/Home/updateAllCall", "user_id", "1", "agree", "2").get("code").getAsInt());
        assertEquals(0, post("/api/Home/callList", "user_id", "1").getAsJsonObject("content").get("untreated_num").getAsInt());
        assertEquals(others, post("/api/Home/callList", "user_id", "2").getAsJsonObject("content").get("untreated_num").getAsInt());
    }

    @Test
    public void cancelledFollowLeavesTheFollowList() throws Exception {
        int before = post("/api/Home/followList", "fans_id", "1").getAsJsonArray("content").size();
        assertEquals(200, post("/api/Home/cancleFollowUser", "fans_id", "1", "follower_id", "3").get("code").getAsInt());
        assertEquals(before - 1, post("/api/Home/followList", "fans_id", "1").getAsJsonArray("content").size());
        assertEquals("0", post("/api/tt/message/selectfans.do", "user_id", "1", "follower_id", "3")
                .getAsJsonObject("content").get("each_type").getAsString());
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

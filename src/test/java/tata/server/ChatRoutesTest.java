/*
 * Exercises the server's chat, greeting, follow and friend-search routes in pairs: one call
 * changes data and a second reads it back. Most tests compare a count or field taken before the
 * change with the same value afterwards. api.post sends form key/value pairs to a path and returns
 * the reply as a JsonObject. Because the @Rule field is rebuilt for each test, the exact counts
 * asserted here assume each test starts from the seeded data.
 */
package tata.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Chat, greetings and follows on the backend stand-in: what one endpoint changes, another reads back. */
public class ChatRoutesTest {

    /**
     * A fresh instance per test method, because JUnit creates a new test object for each one. No
     * test may rely on another test's writes.
     */
    @Rule
    public final StandIn api = new StandIn();

    @Test
    public void sentChatMessageShowsInTheConversation() throws Exception {
        // The size before sending is read first, so the check below does not depend on how many
        // messages the seed holds.
        JsonArray before = api.post("/api/tt/tt_travel/selectchatdetailslist.do", "user_id", "1", "to_id", "2")
                .getAsJsonObject("content").getAsJsonArray("list");
        JsonObject sent = api.post("/api/tt/tt_travel/insertchatdetails.do", "user_id", "1", "to_id", "2", "msg_type", "0", "msg", "好的，明天见");
        assertEquals(200, sent.get("code").getAsInt());
        JsonArray after = api.post("/api/tt/tt_travel/selectchatdetailslist.do", "user_id", "1", "to_id", "2")
                .getAsJsonObject("content").getAsJsonArray("list");
        assertEquals(before.size() + 1, after.size());
        // The new message is expected last, so the list is in sending order. is_me is "1" because
        // the reader, user_id 1, is also its sender.
        JsonObject last = after.get(after.size() - 1).getAsJsonObject();
        assertEquals("好的，明天见", last.get("msg").getAsString());
        assertEquals("1", last.get("is_me").getAsString());
    }

    @Test
    public void agreedGreetingLeavesTheUntreatedCount() throws Exception {
        JsonObject content = api.post("/api/Home/callList", "user_id", "1").getAsJsonObject("content");
        int untreated = content.get("untreated_num").getAsInt();
        // Takes the first listed greeting. The count only falls by one if that greeting was
        // untreated, and agree "2" is the value sent to accept it.
        String id = content.getAsJsonArray("callList").get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(200, api.post("/api/Home/updateCall", "id", id, "user_id", "1", "agree", "2").get("code").getAsInt());
        assertEquals(untreated - 1, api.post("/api/Home/callList", "user_id", "1").getAsJsonObject("content").get("untreated_num").getAsInt());
    }

    @Test
    public void agreeingAllGreetingsLeavesNoneUntreatedOfThatUser() throws Exception {
        // User 2's count is read first to show that updateAllCall touches only user 1's greetings:
        // user 1 ends at 0 while user 2 is unchanged.
        int others = api.post("/api/Home/callList", "user_id", "2").getAsJsonObject("content").get("untreated_num").getAsInt();
        assertEquals(200, api.post("/api/Home/updateAllCall", "user_id", "1", "agree", "2").get("code").getAsInt());
        assertEquals(0, api.post("/api/Home/callList", "user_id", "1").getAsJsonObject("content").get("untreated_num").getAsInt());
        assertEquals(others, api.post("/api/Home/callList", "user_id", "2").getAsJsonObject("content").get("untreated_num").getAsInt());
    }

    @Test
    public void cancelledFollowLeavesTheFollowList() throws Exception {
        int before = api.post("/api/Home/followList", "fans_id", "1").getAsJsonArray("content").size();
        // The follow list is keyed by fans_id, and the cancel call by fans_id and follower_id, so
        // here user 1 stops following user 3. selectfans then reports each_type "0" for that pair.
        assertEquals(200, api.post("/api/Home/cancleFollowUser", "fans_id", "1", "follower_id", "3").get("code").getAsInt());
        assertEquals(before - 1, api.post("/api/Home/followList", "fans_id", "1").getAsJsonArray("content").size());
        assertEquals("0", api.post("/api/tt/message/selectfans.do", "user_id", "1", "follower_id", "3")
                .getAsJsonObject("content").get("each_type").getAsString());
    }

    @Test
    public void followingBackThroughTheJavaServerFollowsTheFanAndMakesItMutual() throws Exception {
        // the road book's 回关 (user 3 follows back user 1), as TaTaYouJiActivity sends it
        assertEquals(200, api.post("/api/tt/message/eachOtherFollow.do", "follower_id", "3", "fans_id", "1").get("code").getAsInt());
        // After the follow-back, user 3 follows exactly one user. User 3's fan entry reads
        // each_other "2", the mutual value.
        JsonArray follows = api.post("/api/Home/followList", "fans_id", "3").getAsJsonArray("content");
        assertEquals(1, follows.size());
        assertEquals("小沓", follows.get(0).getAsJsonObject().get("nick_name").getAsString());
        JsonObject fan = api.post("/api/Home/fansList", "follower_id", "3").getAsJsonArray("content").get(0).getAsJsonObject();
        assertEquals("2", fan.get("each_other").getAsString());
    }

    /**
     * Worked case: compared as text, "100" sorts before "28" and "5" sorts after "45", so a string
     * range from "5" to "100" is empty. Compared as numbers, 5 ≤ 28, 31, 38, 45 ≤ 100 keeps all
     * four users.
     */
    @Test
    public void friendAgesAreBoundedAsNumbers() throws Exception {
        // 5..100 holds every seeded age (28, 31, 45, 38), though "5" is longer than "45"'s first digit and "100" sorts first
        assertEquals(4, api.post("/api/Message/selecttafirendslist", "sex", "", "age", "5", "age_end", "100")
                .getAsJsonArray("content").size());
    }

    @Test
    public void friendsAreFoundByTheStateTheySet() throws Exception {
        // 在线, the filter's default, finds the four seeded users; 旅行 no one until 阿北 sets it as 我的状态
        assertEquals(4, api.post("/api/Message/selecttafirendslist", "condition_status", "在线").getAsJsonArray("content").size());
        // Before the update nobody matches the travelling state, so the single match afterwards
        // shows that updatecondition wrote it for user 2.
        assertEquals(0, api.post("/api/Message/selecttafirendslist", "condition_status", "旅行").getAsJsonArray("content").size());
        assertEquals(200, api.post("/api/Userinfo/updatecondition", "user_id", "2", "condition_status", "旅行").get("code").getAsInt());
        JsonArray travelling = api.post("/api/Message/selecttafirendslist", "condition_status", "旅行").getAsJsonArray("content");
        assertEquals(1, travelling.size());
        assertEquals("旅行家阿北", travelling.get(0).getAsJsonObject().get("nick_name").getAsString());
    }
}

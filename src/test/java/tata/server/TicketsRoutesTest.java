package tata.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Spots, tickets, reservations, group buy and airport transfer on the backend stand-in: what one endpoint changes, another reads back. */
public class TicketsRoutesTest {

    /**
     * A new server per test method, so what one test changes (orders, coupons, balances) is never
     * seen by another.
     */
    @Rule
    public final StandIn api = new StandIn();

    @Test
    public void ticketListFiltersByKindAndKeyword() throws Exception {
        // Type 1 with an empty query lists all 3 spots. The keyword narrows the list to the one
        // whose title holds it.
        JsonArray spots = api.post("/api/Tickets/tickets_listnew", "pageNumber", "1", "pageSize", "10", "type", "1", "query", "").getAsJsonArray("data");
        assertEquals(3, spots.size());
        JsonArray found = api.post("/api/Tickets/tickets_listnew", "pageNumber", "1", "pageSize", "10", "type", "1", "query", "冰雪").getAsJsonArray("data");
        assertEquals(1, found.size());
        assertEquals("冰雪大世界", found.get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void reservationShowsInMyRecordsAndCancelEndsIt() throws Exception {
        // Status 0 means user 1 has no reservation for ticket 1, slot 2, on that day yet. The list
        // size is read so the test does not depend on how many records are seeded.
        assertEquals(0, api.post("/api/Newscenic/user_order_yz", "user_id", "1", "ticket_id", "1", "subscribe_id", "2", "yy_time", "2026-12-27").get("status").getAsInt());
        int before = api.post("/api/Newscenic/user_list", "user_id", "1", "pageNumber", "1", "pageSize", "10").getAsJsonArray("list").size();
        JsonObject made = api.post("/api/Newscenic/user_order_add", "scenic_id", "1", "user_id", "1", "yy_time", "2026-12-27", "subscribe_id", "2", "subscribe_s_id", "201");
        assertEquals(200, made.get("status").getAsInt());
        String id = made.getAsJsonObject("data").get("id").getAsString();
        assertEquals(before + 1, api.post("/api/Newscenic/user_list", "user_id", "1", "pageNumber", "1", "pageSize", "10").getAsJsonArray("list").size());
        // Once booked, the same check answers 200 and the existing reservation's id, the one
        // user_order_add returned.
        JsonObject again = api.post("/api/Newscenic/user_order_yz", "user_id", "1", "ticket_id", "1", "subscribe_id", "2", "yy_time", "2026-12-27");
        assertEquals(200, again.get("status").getAsInt());
        assertEquals(id, again.get("id").getAsString());
        JsonObject info = api.post("/api/Newscenic/user_info", "id", id).getAsJsonObject("info");
        assertEquals("unused", "0", info.get("t_status").getAsString());
        // The cancel takes the order_num from the reservation's info and answers 1. After it,
        // t_status moves from "0" to "3" and the check answers 0 again, so a cancelled reservation
        // no longer blocks the slot.
        assertEquals(1, api.post("/api/Delorder/index_new", "user_id", "1", "order_num", info.get("order_num").getAsString()).get("code").getAsInt());
        assertEquals("3", api.post("/api/Newscenic/user_info", "id", id).getAsJsonObject("info").get("t_status").getAsString());
        assertEquals(0, api.post("/api/Newscenic/user_order_yz", "user_id", "1", "ticket_id", "1", "subscribe_id", "2", "yy_time", "2026-12-27").get("status").getAsInt());
    }

    @Test
    public void openedGroupIsReadBackByItsOrderNumber() throws Exception {
        // Groups of offer 31 are counted first, so the test expects one more after opening,
        // whatever the seed holds.
        int groups = api.post("/api/Tg/tg_list", "id", "31", "pageNumber", "1", "pageSize", "10").getAsJsonObject("content").getAsJsonArray("data").size();
        JsonObject opened = api.post("/api/Tg/kt_orderadd", "id", "31", "user_id", "1", "subscribe_id", "1", "subscribe_s_id", "101", "yy_time", "2026-12-20 10:00");
        assertEquals(200, opened.get("code").getAsInt());
        String order = opened.getAsJsonObject("content").get("order_number").getAsString();
        // order_info_usernum finds the new group by the order number that kt_orderadd returned,
        // and names offer 31.
        JsonObject group = api.post("/api/Tg/order_info_usernum", "order_num", order).getAsJsonObject("data");
        assertEquals("31", group.get("tg_id").getAsString());
        assertEquals(groups + 1, api.post("/api/Tg/tg_list", "id", "31", "pageNumber", "1", "pageSize", "10").getAsJsonObject("content").getAsJsonArray("data").size());
    }

    @Test
    public void collectingASpotMarksItsDetail() throws Exception {
        // The collection flag is per user and spot. Status 1 sets it, status 0 clears it, and
        // spotDetail reads it as "1" or "0".
        assertEquals("0", api.post("/api/Scenic/spotDetail", "spot_id", "2", "user_id", "1").getAsJsonObject("content").get("collection").getAsString());
        assertEquals(200, api.post("/api/Collectscenic/index", "user_id", "1", "scenic_id", "2", "status", "1").get("code").getAsInt());
        assertEquals("1", api.post("/api/Scenic/spotDetail", "spot_id", "2", "user_id", "1").getAsJsonObject("content").get("collection").getAsString());
        api.post("/api/Collectscenic/index", "user_id", "1", "scenic_id", "2", "status", "0");
        assertEquals("0", api.post("/api/Scenic/spotDetail", "spot_id", "2", "user_id", "1").getAsJsonObject("content").get("collection").getAsString());
    }

    @Test
    public void airportOrderShowsInMyOrdersAndItsDetail() throws Exception {
        JsonObject made = api.post("/api/airport/addairportorderinfo", "user_id", "1", "airport_id", "2", "pay_time", "2026-12-20 09:00",
                "user_name", "张三", "user_phone", "13800000001", "upper_address", "哈尔滨太平国际机场", "below_address", "中央大街",
                "airport_order_name", "商务7座", "flight_num", "CZ6202");
        // This route answers code 1 on success, not 200. The list then holds 2 orders, so user 1
        // starts with one airport order in the seed.
        assertEquals(1, made.get("code").getAsInt());
        String order = made.getAsJsonObject("data").get("order_number").getAsString();
        assertEquals(2, api.post("/api/airport/airport_order_list", "user_id", "1", "page", "1", "pageSize", "10").getAsJsonArray("data").size());
        assertEquals("CZ6202", api.post("/api/airport/airport_order_info", "user_id", "1", "order_num", order).getAsJsonObject("data").get("flight_num").getAsString());
    }

    @Test
    public void iceWorldListsItsTicketsAndTheConfirmFindsEach() throws Exception {
        // 冰雪大世界's page (scenic 2): four tickets (three, then 查看更多), each opening the confirm on its price
        JsonArray tickets = api.post("/api/Scenic/newscenicticketprice", "scenic_id", "2").getAsJsonArray("data");
        // The list gives each ticket's id and ticket_id. Posting both to the price route must give
        // back the same ticket_type, and a ticket_prise (spelled so in that answer) equal to the
        // list's ticket_price.
        assertEquals(4, tickets.size());
        for (int i = 0; i < tickets.size(); i++) {
            JsonObject row = tickets.get(i).getAsJsonObject();
            JsonObject price = api.post("/api/Scenic/selectTickIdPrisenewup", "id", row.get("id").getAsString(), "ticket_id", row.get("ticket_id").getAsString(),
                    "user_id", "1", "buy_num", "1", "vip_pt", "0", "balance", "0").getAsJsonObject("content");
            assertEquals(row.get("ticket_type").getAsString(), price.get("ticket_type").getAsString());
            assertEquals(row.get("ticket_price").getAsString(), price.get("ticket_prise").getAsString());
        }
    }

    /**
     * Coupon/coupon_listmy offers a coupon only where the ticket's price (ticket_prices, by the ticketinfo_id the confirms
     * send) reaches its 满 amount: user 1's 满30可用 ¥10 off 太阳岛's ¥30 成人票 (11) and ¥45 两日票 (14), not off its ¥15
     * 儿童票 (12), which answers as a user with no coupon does; the answer's coupon (the one the ticket confirm takes) is
     * the first one offered. Without a ticket (红包列表) every coupon of the user is listed.
     */
    @Test
    public void couponIsOfferedOnlyWhereTheTicketReachesItsAmount() throws Exception {
        JsonObject child = api.post("/api/Coupon/coupon_listmy", "user_id", "1", "ticketinfo_id", "12");
        JsonObject none = api.post("/api/Coupon/coupon_listmy", "user_id", "2", "ticketinfo_id", "12");
        // The whole answer for the ¥15 ticket must equal that of user 2, who has no coupon, field
        // for field. Checking only coupon_type would miss a stray field.
        assertEquals("15 < 30: as a user with no coupon", none, child);
        assertEquals(0, child.get("coupon_type").getAsInt());
        assertEquals("暂无可用红包", child.get("details_info").getAsString());
        // Both tickets reach the 30 of 满30可用 (¥30 and ¥45), so each offers exactly the one ¥10
        // coupon, id 1.
        for (String ticket : new String[]{"11", "14"}) {
            JsonObject offered = api.post("/api/Coupon/coupon_listmy", "user_id", "1", "ticketinfo_id", ticket);
            assertEquals(ticket, 2, offered.get("coupon_type").getAsInt());
            assertEquals(ticket, 1, offered.getAsJsonArray("data").size());
            assertEquals(ticket, "1", offered.get("coupon_id").getAsString());
            assertEquals(ticket, "10", offered.get("money_info").getAsString());
        }
        // a 满300可用 ¥50 coupon of user 1's ahead of it in the table: not offered on the ¥45 ticket, nor taken there
        JsonObject big = api.server.table("coupons").get(0).deepCopy();
        big.addProperty("id", "2");
        big.addProperty("offset_money", "50");
        big.addProperty("full_money", "300");
        big.addProperty("details", "满300可用");
        api.server.table("coupons").add(0, big);
        JsonObject two = api.post("/api/Coupon/coupon_listmy", "user_id", "1", "ticketinfo_id", "14");
        assertEquals(1, two.getAsJsonArray("data").size());
        assertEquals("the ¥10 coupon taken", "1", two.get("coupon_id").getAsString());
        assertEquals("满30可用", two.get("details_info").getAsString());
        // Without ticketinfo_id there is no price to compare, so both of user 1's coupons are
        // listed.
        assertEquals("the 红包 list holds both", 2, api.post("/api/Coupon/coupon_listmy", "user_id", "1").getAsJsonArray("data").size());
    }

    /**
     * 零钱 (balance) and T币 (pay_tb_type, 100 to the yuan) come off an order as its confirm takes them: with nothing left
     * to pay the order answers order_deduction 1, and Scenic/order_first_deduction takes them from the wallet, marks the
     * order paid and answers as the kind's confirm checks (1: ticket, 专列, package, rental; 200: hotel, food, show, car);
     * with something left to pay the order answers 0, and the deduction takes nothing.
     */
    @Test
    public void deductionPaysFromTheWalletAndAnswersAsEachConfirmChecks() throws Exception {
        // Row 0 must be user 1's wallet, because wallet() reads user 1 back. The eight orders cost
        // 999 in all, so 2000 - 999 leaves the "1001.00" checked below.
        api.server.table("wallets").get(0).addProperty("current_balance", "2000.00"); // topped up for the eight orders below
        // Each row holds the code order_first_deduction should answer, then the route, then the
        // route's own parameters.
        String[][] orders = {
            {"1", "/api/Scenic/addticketorderinfonew", "ticket_id", "1", "ticketinfo_id", "14"},
            {"200", "/api/Scenic/addticketorderinfonew", "ticket_id", "101", "ticketinfo_id", "1011", "hotel_num", "1"},
            {"200", "/api/Scenic/addticketorderinfonew", "ticket_id", "201", "ticketinfo_id", "2011"},
            {"200", "/api/Tickets/performance_ticket_add", "ticket_id", "3", "ticketinfo_id", "31", "venue_id", "311"},
            {"1", "/api/Scenic/addticketorderinfo_snow", "ticket_id", "1", "ticketinfo_id", "11"},
            {"1", "/api/Packageticketorder/addticketorderinfo_package", "ticket_id", "1", "ticketinfo_id", "11"},
            {"1", "/api/Lease/addorder", "lease_id", "1", "lease_time_id", "1"},
            {"200", "/api/Carrental/addbusorderinfo", "car_id", "401", "num", "1"}};
        for (String[] order : orders) {
            // subList(2, ...) drops the code and the route. The first row then posts ticket_id=1,
            // ticketinfo_id=14, user_id=1, buy_num=1 and balance=1.
            java.util.List<String> params = new java.util.ArrayList<>(java.util.Arrays.asList(order).subList(2, order.length));
            params.addAll(java.util.Arrays.asList("user_id", "1", "buy_num", "1", "balance", "1"));
            JsonObject made = api.post(order[1], params.toArray(new String[0])).getAsJsonObject("content");
            // order_deduction "1" says the balance covers the whole order, which is what lets the
            // deduction below pay it.
            assertEquals(order[1], "1", made.get("order_deduction").getAsString());
            String number = made.get("order_number").getAsString();
            assertEquals(order[1], Integer.parseInt(order[0]), deduct(number));
            // A second deduction on the same order answers 0, so a paid order is never charged
            // twice.
            assertEquals("paid once", 0, deduct(number));
        }
        // 45 + 328 + 88 + 150 + 30 + 30 + 128 + 200
        assertEquals("1001.00", wallet().get("current_balance").getAsString());
        String number = api.post("/api/Scenic/addticketorderinfonew", "ticket_id", "1", "ticketinfo_id", "14", "user_id", "1", "buy_num", "1",
                "pay_tb_type", "1").getAsJsonObject("content").get("order_number").getAsString();
        // With pay_tb_type 1 the ¥45 ticket is paid in T币 at 100 to the yuan, 4500 of them. That
        // leaves 500, so the wallet must hold 5000 T币 at this point.
        assertEquals(1, deduct(number));
        assertEquals("4500 T币 for 45", "500", wallet().get("coin").getAsString());
        // 298 less the 5 yuan of the 500 T币 left: the pay sheet's, not the wallet's
        JsonObject rest = api.post("/api/Scenic/addticketorderinfonew", "ticket_id", "2", "ticketinfo_id", "21", "user_id", "1", "buy_num", "1",
                "pay_tb_type", "1").getAsJsonObject("content");
        // 500 T币 cover only 5 of the ¥298, so 293 stays to pay, order_deduction is "0", the
        // deduction answers 0, and the coins stay at 500.
        assertEquals("0", rest.get("order_deduction").getAsString());
        assertEquals(0, deduct(rest.get("order_number").getAsString()));
        assertEquals("500", wallet().get("coin").getAsString());
    }

    /**
     * Always deducts as user 1, the owner of every order this file makes.
     */
    private int deduct(String number) throws Exception {
        return api.post("/api/Scenic/order_first_deduction", "order_number", number, "user_id", "1").get("code").getAsInt();
    }

    /**
     * Reads user 1's wallet (current_balance, coin) through the member endpoint.
     */
    private JsonObject wallet() throws Exception {
        return api.post("/api/Uservip/index", "user_id", "1").getAsJsonObject("content");
    }

    /** Every ticket a spot page lists (太阳岛's 门票 and 会员预约, 冰雪大世界's list) opens on its info (Scenic/selectTickIdinfo). */
    @Test
    public void everyTicketASpotPageListsHasItsInfo() throws Exception {
        JsonArray listed = new JsonArray();
        // Spot 1's tickets sit two levels down: every kind in categoryOneArray holds its tickets
        // in categoryTwoArray, and these are flattened into one array.
        for (com.google.gson.JsonElement kind : api.post("/api/Packageticketorder/newticketlist", "scenic_id", "1").getAsJsonObject("data").getAsJsonArray("categoryOneArray")) {
            listed.addAll(kind.getAsJsonObject().getAsJsonArray("categoryTwoArray"));
        }
        listed.addAll(api.post("/api/Scenic/newscenicticketprice", "scenic_id", "2").getAsJsonArray("data"));
        // Spot 2's list gives 4 (checked above), so spot 1's kinds must hold 4 in all.
        assertEquals(8, listed.size());
        for (com.google.gson.JsonElement t : listed) {
            JsonObject row = t.getAsJsonObject();
            JsonObject info = api.post("/api/Scenic/selectTickIdinfo", "id", row.get("id").getAsString(), "ticket_id", row.get("ticket_id").getAsString());
            // Every listed ticket must answer 200 with its own ticket_type. A listed ticket the
            // info route did not know would fail here, naming its id.
            assertEquals(row.get("id").getAsString(), 200, info.get("code").getAsInt());
            assertEquals(row.get("ticket_type").getAsString(), info.getAsJsonObject("content").get("ticket_type").getAsString());
        }
    }

    @Test
    public void unknownTicketIsRefused() throws Exception {
        // An unknown id and ticket answer code 0 inside an HTTP 200 (post asserts the 200), not an
        // HTTP error.
        assertEquals(0, api.post("/api/Scenic/selectTickIdinfo", "id", "999", "ticket_id", "9").get("code").getAsInt());
    }
}

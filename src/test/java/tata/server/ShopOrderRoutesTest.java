package tata.server;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Goods orders on the backend stand-in: a pick-up order's verification (提货验单: once, by its own seller) and refund. */
public class ShopOrderRoutesTest {

    @Rule
    public final StandIn api = new StandIn();

    @Test
    public void aPickUpOrderIsUsedOnceVerifiedAndRefusedOnceRefunded() throws Exception {
        // another seller (阿北, user 2) does not find 老王's order, which stays 待提货 (1)
        JsonObject other = api.post("/api/shop/market_verif", "user_id", "2", "order_number", "SP20261212001");
        assertEquals(0, other.get("code").getAsInt());
        assertEquals("订单不存在", other.get("msg").getAsString());
        assertEquals("1", order("SP20261212001").get("market_type").getAsString());
        // 确认核销: the buyer's detail reads market_type 2 (已使用), 我的订单 moves it to 评价 (3)
        assertEquals(1, api.post("/api/shop/market_verif", "user_id", "3", "order_number", "SP20261212001").get("code").getAsInt());
        assertEquals("2", order("SP20261212001").get("market_type").getAsString());
        assertEquals("3", api.server.table("my_orders").stream().filter(r -> r.get("order_number").getAsString().equals("SP20261212001"))
                .findFirst().get().get("order_status").getAsString());
        // the used code is refused the second time, in its own words
        JsonObject again = api.post("/api/shop/market_verif", "user_id", "3", "order_number", "SP20261212001");
        assertEquals(0, again.get("code").getAsInt());
        assertEquals("该提货码已使用，不能重复核销", again.get("msg").getAsString());
        // refunds: a pick-up order goes to 7 (已退款, the pick-up branch's refund state), a 快递 one keeps 5 (待退款)
        for (String[] o : new String[][]{{"20261208001", "7"}, {"SP20261211001", "5"}}) {
            api.post("/api/Refund/submitRefund", "user_id", "1", "order_number", o[0], "refund_type", "仅退款", "refund", "不想要了");
            assertEquals(o[0], o[1], order(o[0]).get("market_type").getAsString());
            assertEquals(o[0], "5", order(o[0]).get("type_name").getAsString());
        }
        // the refunded pick-up order's code can no longer be verified
        JsonObject refused = api.post("/api/shop/market_verif", "user_id", "2", "order_number", "20261208001");
        assertEquals(0, refused.get("code").getAsInt());
        assertEquals("7", order("20261208001").get("market_type").getAsString());
    }

    @Test
    public void anUnpaidPickUpOrderIsNotVerified() throws Exception {
        // 东北黑木耳500g (老王's, user 3) ordered 自提 and not paid: market_type 0
        String number = api.post("/api/shop/orderadd", "user_id", "1", "id", "13", "guige_id", "13", "num", "1", "price", "49.00",
                "free_shipping", "2").getAsJsonObject("content").get("order_number").getAsString();
        // another seller does not find it; its own seller is told it is unpaid; it stays unpaid
        for (String[] seller : new String[][]{{"2", "订单不存在"}, {"3", "该订单未支付，不能核销"}}) {
            JsonObject refused = api.post("/api/shop/market_verif", "user_id", seller[0], "order_number", number);
            assertEquals(0, refused.get("code").getAsInt());
            assertEquals(seller[1], refused.get("msg").getAsString());
            assertEquals("0", order(number).get("market_type").getAsString());
        }
    }

    private JsonObject order(String number) throws Exception {
        return api.post("/api/shop/shop_order_info", "order_num", number).getAsJsonObject("content");
    }
}

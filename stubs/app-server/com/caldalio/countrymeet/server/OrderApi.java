// Stand-in for the app's server: member payment orders (placeOrder, getPayResult); nothing here pays an order
package com.caldalio.countrymeet.server;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Orders are kept in Store.orders by payOrderNo with payStatus 0 (unpaid); the payment providers never
 *  report here, so an order is paid only through setPaid, a test's own call. */
public class OrderApi {
    /** Server configuration: memberPriceId -> price in cents. */
    static final Map<Integer, Integer> MEMBER_PRICES = Map.of(1, 1990, 2, 4990, 3, 16800);
    /** The merchant's WeChat app, its partner id and the key the pay request is signed with. */
    static final String WX_APP_ID = "wx0000000000000000", WX_PARTNER_ID = "1900000000", WX_KEY = "countrymeet-merchant-key";

    static void register(AppServer s) {
        Store st = s.store;
        // {memberPriceId, payWay 0 WeChat / 1 Alipay, scene}: a new unpaid order and the request the chosen provider's SDK takes.
        s.post("/order/api/v1/pay/placeOrder", true, c -> {
            int priceId = c.json().has("memberPriceId") ? c.json().get("memberPriceId").getAsInt() : 0;
            int payWay = c.json().has("payWay") ? c.json().get("payWay").getAsInt() : -1;
            Integer money = MEMBER_PRICES.get(priceId);
            if (money == null) throw new AppServer.Fail(1, "会员价格不存在");
            if (payWay != 0 && payWay != 1) throw new AppServer.Fail(1, "不支持的支付方式");
            Map<String, Object> order = new LinkedHashMap<>();
            synchronized (st) {
                String no = "P" + System.currentTimeMillis() + String.format("%04d", st.orders.size() + 1);
                order.put("payOrderNo", no);
                order.put("userId", c.userId);
                order.put("memberPriceId", priceId);
                order.put("money", money);
                order.put("payWay", payWay);
                order.put("scene", c.json().has("scene") ? c.json().get("scene").getAsInt() : 0);
                order.put("payStatus", 0);
                st.orders.put(no, order);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("payOrderNo", order.get("payOrderNo"));
            if (payWay == 0) answer.put("weixin", weChatRequest((String) order.get("payOrderNo")));
            else answer.put("zhifubao", "out_trade_no=" + order.get("payOrderNo") + "&total_amount=" + money / 100.0);
            return answer;
        });
        // The state of one of the user's orders: payStatus 1 paid, 0 not.
        s.get("/order/api/v1/pay/getPayResult", true, c -> {
            synchronized (st) {
                Map<String, Object> order = st.orders.get(c.q("payOrderNo", ""));
                if (order == null || !order.get("userId").equals(c.userId)) throw new AppServer.Fail(1, "订单不存在");
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("payStatus", order.get("payStatus"));
                answer.put("desc", order.get("payStatus").equals(1) ? "支付成功" : "未支付");
                return answer;
            }
        });
    }

    /** Only for tests: marks the order paid, as the payment provider's notice would. */
    public static void setPaid(Store st, String payOrderNo) {
        synchronized (st) {
            st.orders.get(payOrderNo).put("payStatus", 1);
        }
    }

    /** The fields WeChat's PayReq takes, signed as WeChat checks them: MD5 of the sorted fields and the key. */
    private static Map<String, Object> weChatRequest(String payOrderNo) throws Exception {
        Map<String, Object> req = new LinkedHashMap<>();
        req.put("appid", WX_APP_ID);
        req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        req.put("package", "Sign=WXPay");
        req.put("partnerid", WX_PARTNER_ID);
        req.put("prepayid", "wx" + payOrderNo);
        req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, Object> e : req.entrySet()) signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.append("key=").append(WX_KEY).toString().getBytes(StandardCharsets.UTF_8));
        req.put("sign", String.format("%032X", new BigInteger(1, md5)));
        return req;
    }
}

// Stand-in for the app's server: member payment orders (placeOrder, getPayResult), red packets (cashBonus) and the Alipay gateway's trade query; nothing here pays an order
package com.caldalio.countrymeet.server;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** Orders are kept in Store.orders by payOrderNo with payStatus 0 (unpaid); the payment providers never
 *  report here, so an order is paid only through setPaid, a test's own call. */
public class OrderApi {
    /** Server configuration: memberPriceId -> price in cents. */
    static final Map<Integer, Integer> MEMBER_PRICES = Map.of(1, 1990, 2, 4990, 3, 16800);
    /** The merchant's WeChat app, its partner id and the key the pay request is signed with. */
    static final String WX_APP_ID = "wx0000000000000000", WX_PARTNER_ID = "1900000000", WX_KEY = "countrymeet-merchant-key";
    /** The merchant's Alipay app; the cents a user may put into red packets a day. */
    static final String ALIPAY_APP_ID = "2021000000000000";
    static final int CASH_BONUS_DAY_LIMIT = 2000000;
    private static final Random RANDOM = new Random();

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
            // The Alipay answer holds only out_trade_no and total_amount, unsigned, unlike the
            // order string Alipay's app payment takes, which carries app_id, method, biz_content,
            // sign_type and sign.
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
        registerCashBonus(s);
    }

    /** Red packets: an order {amount (cents), num, remark, type 0 normal / 1 lucky} in Store.orders under "R" + its
     *  cashBonusOrderId, paid through Alipay; once paid, users grab it, each once, until num grabs share the amount. */
    private static void registerCashBonus(AppServer s) {
        Store st = s.store;
        // Needs a bound Alipay account (code 2), at least a cent a packet and room under the day's limit (code 1); a refusal carries the data the app reads its code into.
        s.post("/order/api/v1/cashBonus/cashBonusOrder", true, c -> {
            int amount = c.json().has("amount") ? c.json().get("amount").getAsInt() : 0;
            int num = c.json().has("num") ? c.json().get("num").getAsInt() : 0;
            synchronized (st) {
                if (st.user(c.userId).get("zhifubaoUid") == null) throw new AppServer.Fail(2, "未绑定支付宝", new LinkedHashMap<>());
                if (num < 1 || amount < num) throw new AppServer.Fail(-1, "每个红包至少0.01元", new LinkedHashMap<>());
                int today = 0;
                for (Map<String, Object> o : st.orders.values())
                    if (o.containsKey("cashBonusOrderId") && o.get("userId").equals(c.userId) && o.get("payStatus").equals(1)
                            && LocalDate.ofInstant(Instant.ofEpochMilli((Long) o.get("createTime")), ZoneId.systemDefault()).equals(LocalDate.now()))
                        today += (Integer) o.get("amount");
                if (today + amount > CASH_BONUS_DAY_LIMIT) throw new AppServer.Fail(1, "已超过当日红包额度上限", new LinkedHashMap<>());
                Map<String, Object> order = new LinkedHashMap<>();
                String id = String.valueOf(st.orders.size() + 1);
                order.put("payOrderNo", "R" + id);
                order.put("cashBonusOrderId", id);
                order.put("userId", c.userId);
                order.put("amount", amount);
                order.put("num", num);
                order.put("remark", c.json().has("remark") ? c.json().get("remark").getAsString() : "");
                order.put("type", c.json().has("type") ? c.json().get("type").getAsInt() : 0);
                order.put("payStatus", 0);
                order.put("createTime", System.currentTimeMillis());
                order.put("grabs", new ArrayList<Map<String, Object>>());
                st.orders.put("R" + id, order);
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("cashBonusOrderId", id);
                // This string joins app_id, out_trade_no, total_amount and subject with no sign or
                // sign_type, and out_trade_no and total_amount sit outside biz_content, unlike the
                // order string Alipay's app payment checks.
                answer.put("sign", "app_id=" + ALIPAY_APP_ID + "&out_trade_no=R" + id + "&total_amount=" + amount / 100.0 + "&subject=红包");
                return answer;
            }
        });
        // The authorization request the Alipay SDK takes to sign the user's account in.
        s.get("/order/api/v1/zhifubaoAuth/getUserAuthSign", true, c -> Map.of("sign", "apiname=com.alipay.account.auth&app_id="
                + ALIPAY_APP_ID + "&target_id=" + c.userId + "&scope=kuaijie&auth_type=AUTHACCOUNT"));
        s.post("/order/api/v1/cashBonus/bindZhifubao", true, c -> {
            String uid = c.q("zhifubaoUid", "");
            if (uid.isEmpty()) throw new AppServer.Fail(1, "支付宝账号不能为空");
            synchronized (st) {
                st.user(c.userId).put("zhifubaoUid", uid);
            }
            return null;
        });
        // A share of what is left: the same for a normal packet, a random one (at most twice the mean) for a lucky one; the last takes the rest.
        s.post("/order/api/v1/cashBonus/robGetCashBonus", true, c -> {
            synchronized (st) {
                Map<String, Object> order = cashBonus(st, c.q("cashBonusOrderId", ""));
                @SuppressWarnings("unchecked") List<Map<String, Object>> grabs = (List<Map<String, Object>>) order.get("grabs");
                int left = (Integer) order.get("amount"), n = (Integer) order.get("num") - grabs.size();
                for (Map<String, Object> g : grabs) {
                    if (g.get("toUserId").equals(c.userId)) throw new AppServer.Fail(1, "您已领取过该红包");
                    left -= (Integer) g.get("amount");
                }
                if (n == 0) throw new AppServer.Fail(1, "红包已被领完");
                int got = n == 1 ? left : order.get("type").equals(1) ? 1 + RANDOM.nextInt(Math.min(2 * left / n, left - n + 1)) : left / n;
                Map<String, Object> from = st.user((Integer) order.get("userId")), to = st.user(c.userId);
                Map<String, Object> grab = new LinkedHashMap<>();
                grab.put("cashBonusDetailId", Integer.parseInt((String) order.get("cashBonusOrderId")) * 100 + grabs.size() + 1);
                grab.put("cashBonusOrderId", Integer.parseInt((String) order.get("cashBonusOrderId")));
                grab.put("amount", got);
                grab.put("createTime", System.currentTimeMillis());
                grab.put("fromUserId", from.get("userId"));
                grab.put("fromNickname", from.get("nickname"));
                grab.put("fromHeader", from.get("header"));
                grab.put("toUserId", c.userId);
                grab.put("toNickname", to.get("nickname"));
                grab.put("toHeader", to.get("header"));
                grabs.add(grab);
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("cashBonusOrderId", order.get("cashBonusOrderId"));
                answer.put("status", 1);
                answer.put("amount", got);
                return answer;
            }
        });
        s.post("/order/api/v1/cashBonus/getCashBonusDetailList", true, c -> {
            synchronized (st) {
                return new ArrayList<>((List<?>) cashBonus(st, c.q("cashBonusOrderId", "")).get("grabs"));
            }
        });
        // Alipay's trade query (its gateway stands here too): what the Alipay SDK stand-in's cashier reports.
        s.get("/gateway.do", false, c -> {
            synchronized (st) {
                // Here out_trade_no comes as a plain query parameter, and the answer holds only
                // that number and trade_status. Alipay's gateway instead takes it inside the
                // biz_content of a signed alipay.trade.query call and answers within
                // alipay_trade_query_response. Only TRADE_SUCCESS and WAIT_BUYER_PAY occur here,
                // never TRADE_CLOSED or TRADE_FINISHED.
                Map<String, Object> order = st.orders.get(c.q("out_trade_no", ""));
                if (order == null) throw new AppServer.Fail(1, "交易不存在");
                return Map.of("out_trade_no", c.q("out_trade_no", ""), "trade_status", order.get("payStatus").equals(1) ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY");
            }
        });
    }

    /** A paid red packet by its id. */
    private static Map<String, Object> cashBonus(Store st, String cashBonusOrderId) {
        Map<String, Object> order = st.orders.get("R" + cashBonusOrderId);
        if (order == null || !order.get("payStatus").equals(1)) throw new AppServer.Fail(1, "红包不存在");
        return order;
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
        // prepayid is made from the order number here, while WeChat issues the prepayid from its
        // unified order request.
        req.put("prepayid", "wx" + payOrderNo);
        req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, Object> e : req.entrySet()) signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.append("key=").append(WX_KEY).toString().getBytes(StandardCharsets.UTF_8));
        req.put("sign", String.format("%032X", new BigInteger(1, md5)));
        return req;
    }
}

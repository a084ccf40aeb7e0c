// Stand-in for the Alipay SDK: no cashier opens here; payV2 reports the order's state at Alipay's gateway (countrymeet.alipay.url, the stand-in server): 9000 paid, else 6001 (left unpaid)
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** orderInfo: the merchant's signed order string, "…&out_trade_no=…&…". */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // showPayLoading is ignored, and a paid order's result is orderInfo itself rather than
        // Alipay's signed response.
        boolean paid = "TRADE_SUCCESS".equals(tradeStatus(orderInfo));
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "用户中途取消");
        result.put("result", paid ? orderInfo : "");
        return result;
    }

    private static String tradeStatus(String orderInfo) {
        String gateway = System.getProperty("countrymeet.alipay.url");
        String tradeNo = null;
        for (String pair : String.valueOf(orderInfo).split("&")) {
            if (pair.startsWith("out_trade_no=")) {
                tradeNo = pair.substring("out_trade_no=".length());
            }
        }
        // With no gateway property or no out_trade_no, payV2 reports 6001.
        if (gateway == null || tradeNo == null) {
            return null;
        }
        try (InputStream in = new URL(gateway + "/gateway.do?method=alipay.trade.query&out_trade_no="
                + URLEncoder.encode(tradeNo, "UTF-8")).openStream()) {
            JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONObject("data");
            return data == null ? null : data.optString("trade_status");
        } catch (Exception e) {
            return null;
        }
    }
}

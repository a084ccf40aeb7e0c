/*
 * Starts payments. openAlipay runs the Alipay PayTask on a new thread and posts the raw result map
 * to the caller's Handler. openWechatPay does not pay: it shows a toast and posts a WeChatPayEvent
 * with the cancel code.
 */
package com.caldalio.countrymeet.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.base.core.common.EventBusUtil;

import java.util.Map;

/**
 * 说明：支付宝 / 微信支付
 */
public class PayUtils {
    public static final int SDK_PAY_FLAG = 1;
    /**
     * 微信支付用户取消
     */
    public static final int WECHAT_PAY_CANCEL = -2;

    /**
     * 支付宝支付在子线程中进行，结果（what = 1）交给 handler
     */
    public static void openAlipay(final Activity activity, final String orderInfo, final Handler handler) {
        // payV2 blocks until the payment flow ends, so it runs off the calling thread. The result
        // arrives on the handler's thread as msg.obj, a Map ready for PayResult.
        new Thread(() -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            handler.sendMessage(msg);
        }).start();
    }

    /**
     * 此处没有微信客户端，支付按未支付（用户取消）返回
     */
    public static void openWechatPay(Activity activity, String appId, String partnerId, String prepayId,
                                     String nonceStr, String timeStamp, String sign, String packageValue) {
        Toast.makeText(activity, "未安装微信", Toast.LENGTH_SHORT).show();
        EventBusUtil.sendEvent(new WeChatPayEvent(WECHAT_PAY_CANCEL));
    }
}

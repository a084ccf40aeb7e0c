// Stand-in for Pangle ads SDK: init always works and gives the ad manager
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager adManager;

    public static synchronized TTAdManager init(Context context, TTAdConfig config) {
        if (adManager == null) {
            adManager = new TTAdManager();
        }
        return adManager;
    }

    public static synchronized TTAdManager getAdManager() {
        return adManager;
    }
}

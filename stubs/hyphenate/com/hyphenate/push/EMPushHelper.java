// Stand-in for Hyphenate IM SDK: holds the app's push listener (no push client runs here)
package com.hyphenate.push;

public class EMPushHelper {
    private static final EMPushHelper instance = new EMPushHelper();
    private PushListener pushListener;

    public static EMPushHelper getInstance() {
        return instance;
    }

    public void setPushListener(PushListener pushListener) {
        // The listener is only stored in this stub and never called, while the SDK reports push
        // errors to it.
        this.pushListener = pushListener;
    }
}

// Stand-in for UMeng share SDK: no platform app is installed here, so a sign-in reports error 2008 (not installed) unless a test signed a platform account in
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    static final String NOT_INSTALLED = "错误码：2008 错误信息：没有安装应用";
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    /** platform -> the profile of the account signed in to its app on this device */
    private static final Map<SHARE_MEDIA, Map<String, String>> accounts = new HashMap<>();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** A test's own call: signs an account in to the platform's app, as a user would on the phone. Weibo
     *  hands back only the uid, the others the openid too. */
    public static synchronized void signIn(SHARE_MEDIA platform, String openId, String name) {
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", openId);
        if (platform != SHARE_MEDIA.SINA) {
            profile.put("openid", openId);
        }
        profile.put("name", name);
        profile.put("screen_name", name);
        accounts.put(platform, profile);
    }

    /**
     * This is true only for a platform passed to signIn, whatever is on the device; UMeng checks
     * whether the platform's app is installed.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        synchronized (UMShareAPI.class) {
            return accounts.containsKey(platform);
        }
    }

    /**
     * Calls back at once on the caller's thread, before returning; UMeng answers later, after the
     * platform's app has replied.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        Map<String, String> profile;
        synchronized (UMShareAPI.class) {
            profile = accounts.get(platform);
        }
        if (profile == null) {
            listener.onError(platform, ACTION_GET_PROFILE, new Throwable(NOT_INSTALLED));
        } else {
            listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(profile));
        }
    }
}

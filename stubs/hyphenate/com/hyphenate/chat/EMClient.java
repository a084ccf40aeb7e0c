// Stand-in for Hyphenate IM SDK: the in-memory IM client: started by init, signed-in user, connection listeners and the managers
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    static final int GENERAL_ERROR = 1;
    static final int INVALID_USER_NAME = 101;
    static final int INVALID_PASSWORD = 102;
    static final int USER_ALREADY_LOGIN = 200;
    static final int USER_NOT_LOGIN = 201;
    static final int FILE_NOT_FOUND = 400;
    static final int MESSAGE_INVALID = 500;

    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager();
    private final EMCallManager callManager = new EMCallManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile boolean sdkInited;
    private volatile String currentUser;
    private String hmsPushToken;

    public static EMClient getInstance() {
        return instance;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatRoomManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }

    /** Starts the client: nobody signs in before. */
    public void init(Context context, EMOptions options) {
        // The context and options are ignored in this stub, unlike the SDK, which reads the app
        // key and other settings from the options.
        sdkInited = true;
    }

    /** Any non-empty name and password sign in; a second user must log the first one out before. */
    public void login(String userName, String password, EMCallBack callback) {
        if (!sdkInited) {
            callback.onError(GENERAL_ERROR, "sdk not initialized");
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            callback.onError(INVALID_USER_NAME, "invalid user name");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            callback.onError(INVALID_PASSWORD, "invalid password");
            return;
        }
        boolean otherUserSignedIn;
        synchronized (this) {
            otherUserSignedIn = currentUser != null && !currentUser.equals(userName);
            if (!otherUserSignedIn) {
                currentUser = userName;
            }
        }
        if (otherUserSignedIn) {
            callback.onError(USER_ALREADY_LOGIN, "User is already login");
            return;
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callback.onSuccess();
    }

    /** Signing out ends a call that is on. */
    public synchronized int logout(boolean unbindToken) {
        currentUser = null;
        try {
            callManager.endCall();
        } catch (HyphenateException noCall) {
            // nothing to end
        }
        if (unbindToken) {
            hmsPushToken = null;
        }
        // This stub always returns 0, while the SDK returns an error code when signing out fails.
        return 0;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isConnected() {
        // This stub ties it to the signed-in user, unlike the SDK, where it reports the live link
        // to the IM server.
        return currentUser != null;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    void checkLoggedIn() throws HyphenateException {
        if (currentUser == null) {
            throw new HyphenateException(USER_NOT_LOGIN, "User is not logged in");
        }
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public synchronized void sendHMSPushTokenToServer(String token) {
        // This stub only holds the token in memory and uploads nothing, unlike the SDK, which
        // sends it to the server.
        if (currentUser != null) {
            hmsPushToken = token;
        }
    }
}

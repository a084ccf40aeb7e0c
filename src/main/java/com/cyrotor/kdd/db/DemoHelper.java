/*
 * Holds IM user details for the whole process: saveEaseUser fills a name-to-EaseUser map, and the
 * inner UserProfileManager keeps the signed-in user's own nickname and avatar. getUserInfo sends a
 * lookup for the current user to that manager and any other name to the map. The current name is
 * the one given to setCurrentUserName, or the IM client's when none was given.
 */
package com.cyrotor.kdd.db;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

/**
 * The IM helper: who is signed in to the IM client, and the names and avatars of the IM users met
 * (the current user's own through the profile manager).
 */
public class DemoHelper {

    private static DemoHelper instance;

    private final Map<String, EaseUser> users = new HashMap<>();
    private final UserProfileManager userProfileManager = new UserProfileManager();
    /**
     * Null until setCurrentUserName is called; while it is null, getCurrentUserName asks the IM
     * client on each call.
     */
    private String currentUserName;

    private DemoHelper() {
    }

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    public void setCurrentUserName(String username) {
        currentUserName = username;
    }

    private String getCurrentUserName() {
        return currentUserName != null ? currentUserName : EMClient.getInstance().getCurrentUser();
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    public synchronized void saveEaseUser(String username, EaseUser user) {
        users.put(username, user);
    }

    /** The user saved under username; the current user is answered from the profile manager. */
    public synchronized EaseUser getUserInfo(String username) {
        if (username != null && username.equals(getCurrentUserName())) {
            return userProfileManager.getCurrentUserInfo();
        }
        EaseUser user = users.get(username);
        // An unknown name yields a fresh EaseUser holding just that name, so callers never get
        // null; that object is not stored in the map.
        return user != null ? user : new EaseUser(username);
    }

    /** The current user's own nickname and avatar. */
    public class UserProfileManager {

        private String nickname;
        private String avatar;

        public void updateCurrentUserNickName(String nickname) {
            this.nickname = nickname;
        }

        public void setCurrentUserAvatar(String avatar) {
            this.avatar = avatar;
        }

        public EaseUser getCurrentUserInfo() {
            // Built anew on each call, so later nickname or avatar changes show only in objects
            // fetched afterwards.
            EaseUser user = new EaseUser(getCurrentUserName());
            user.setNickname(nickname);
            user.setAvatar(avatar);
            return user;
        }
    }
}

/*
 * Holds two int home-page permission settings together with an int id. Unlike the other responses
 * here, it does not extend BaseResponse.
 */
package com.dralenix.township.http.response;

public class SettingIdReponse {

    /**
     * These two settings share names and int types with the fields in UserHomePageInfoResponse, so
     * values copy across directly.
     */
    private int userHomeFriendAuth;
    private int userHomeGroupAuth;
    private int id;

    public int getUserHomeFriendAuth() {
        return userHomeFriendAuth;
    }

    public void setUserHomeFriendAuth(int userHomeFriendAuth) {
        this.userHomeFriendAuth = userHomeFriendAuth;
    }

    public int getUserHomeGroupAuth() {
        return userHomeGroupAuth;
    }

    public void setUserHomeGroupAuth(int userHomeGroupAuth) {
        this.userHomeGroupAuth = userHomeGroupAuth;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

/*
 * Holds two home-page visibility levels, plus the ids that pick the settings row and its user. All
 * are set in one constructor.
 */
package com.dralenix.township.http.request;

/**
 * Who may see the user's friends and groups on the home page; id is the user's setting id.
 */
public class SetFriendGroupRequest extends BaseRequest {
    private int userHomeFriendAuth;
    private int userHomeGroupAuth;
    /**
     * An int, unlike userId, which is a long. The constructor takes it third, between the two auth
     * values and the user id.
     */
    private int id;
    private long userId;

    /**
     * The first three arguments are all ints. Passing the two auth levels in swapped order still
     * compiles and changes which list each level controls.
     */
    public SetFriendGroupRequest(int userHomeFriendAuth, int userHomeGroupAuth, int id, long userId) {
        this.userHomeFriendAuth = userHomeFriendAuth;
        this.userHomeGroupAuth = userHomeGroupAuth;
        this.id = id;
        this.userId = userId;
    }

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

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}

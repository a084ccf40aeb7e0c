/*
 * Plain holder with no base class and no constructor logic: three int fields, each 0 until set,
 * read and written through matching getters and setters. Unlike the request types beside it, it
 * does not extend BaseRequest, so it carries no paging fields.
 */
package com.dralenix.township.http.request;

public class GetSettingIdReponse {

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

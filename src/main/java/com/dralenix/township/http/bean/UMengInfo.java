/*
 * Collects the values a third-party sign-in returns as plain strings, together with platformType,
 * an int recording which platform they came from. Nothing is validated or converted on the way in.
 */
package com.dralenix.township.http.bean;

import java.io.Serializable;

/**
 * The profile a third-party sign-in hands back, with the platform it came from.
 */
public class UMengInfo implements Serializable {
    private String uid;
    private String openid;
    private String accessToken;
    /**
     * Kept as the string received, so any arithmetic on the expiry needs parsing first. Its
     * accessors keep the underscore, as do those of screen_name.
     */
    private String expires_in;
    private String iconurl;
    private String screen_name;
    /**
     * No constants for its values appear here; callers decide the numbering.
     */
    private int platformType;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }
}

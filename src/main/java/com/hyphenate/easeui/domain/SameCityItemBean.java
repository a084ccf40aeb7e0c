/*
 * A mutable bean with three text fields, each null until its setter runs; its constructor takes no
 * arguments, so callers fill it field by field.
 */
package com.hyphenate.easeui.domain;

/**
 * A same-city post shared into a chat: its title, picture and the poster's nickname.
 */
public class SameCityItemBean {

    private String title;
    private String shareImage;
    private String nickname;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}

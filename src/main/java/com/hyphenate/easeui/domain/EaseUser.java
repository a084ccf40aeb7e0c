/*
 * Holds a fixed IM user name with an optional nickname and avatar that are set later.
 */
package com.hyphenate.easeui.domain;

/**
 * An IM user as the chat screens show it: the IM user name with a nickname and an avatar.
 */
public class EaseUser {

    /**
     * Final, so the identity never changes; getNickname falls back to it.
     */
    private final String username;
    private String nickname;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /** The nickname, or the user name while none is set. */
    public String getNickname() {
        return nickname == null ? username : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        // Null until setAvatar runs.
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}

/*
 * Carries one long friend id, fixed by the constructor and readable or replaceable through its
 * getter and setter.
 */
package com.dralenix.township.http.bean;

public class UserFriendIsDeleteEvent {

    private long deleteFriendId;

    public UserFriendIsDeleteEvent(long deleteFriendId) {
        this.deleteFriendId = deleteFriendId;
    }

    public long getDeleteFriendId() {
        return deleteFriendId;
    }

    public void setDeleteFriendId(long deleteFriendId) {
        this.deleteFriendId = deleteFriendId;
    }
}

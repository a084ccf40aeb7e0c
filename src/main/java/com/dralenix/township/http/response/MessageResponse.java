/*
 * Holds the receiver of a message as the server returns it: receiveUserId plus a nickname and head
 * image string. It has only plain getters and setters, and a missing receiveUserId reads 0.
 */
package com.dralenix.township.http.response;

public class MessageResponse extends BaseResponse {
    private long receiveUserId;
    private String userNickName;
    private String userHeadImage;

    public long getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(long receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }
}

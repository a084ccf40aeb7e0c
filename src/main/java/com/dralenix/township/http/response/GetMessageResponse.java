/*
 * Holds one message row exactly as the server sends it, through plain getters and setters with no
 * logic. The sender and receiver are numeric ids. userNickName and userHeadImage are display
 * strings, and sendTime stays an unparsed string.
 */
package com.dralenix.township.http.response;

/**
 * A message to the user: a letter, a friend or group request (eventId) or a notice, as messageType says.
 */
public class GetMessageResponse extends BaseResponse {
    private long id;
    /**
     * messageType is a bare int, and no constant or check here limits its values, so codes the
     * reader does not know pass through as they are.
     */
    private int messageType;
    private long sendUserId;
    private long receiveUserId;
    /**
     * Reads 0 when the JSON has no eventId, because a long field starts at 0 and nothing here sets
     * it otherwise.
     */
    private long eventId;
    private String sendContent;
    private String sendTime;
    private String userNickName;
    private String userHeadImage;
    /**
     * privateLetterStatus, addFriendsStatus and messageStatus are independent int codes, kept as
     * sent with no range check; any of them missing from the JSON reads 0.
     */
    private int privateLetterStatus;
    private int addFriendsStatus;
    private int messageStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public long getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(long sendUserId) {
        this.sendUserId = sendUserId;
    }

    public long getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(long receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public String getSendContent() {
        return sendContent;
    }

    public void setSendContent(String sendContent) {
        this.sendContent = sendContent;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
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

    public int getPrivateLetterStatus() {
        return privateLetterStatus;
    }

    public void setPrivateLetterStatus(int privateLetterStatus) {
        this.privateLetterStatus = privateLetterStatus;
    }

    public int getAddFriendsStatus() {
        return addFriendsStatus;
    }

    public void setAddFriendsStatus(int addFriendsStatus) {
        this.addFriendsStatus = addFriendsStatus;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }
}

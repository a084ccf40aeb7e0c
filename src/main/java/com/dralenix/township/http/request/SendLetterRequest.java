/*
 * Describes one message from sendUserId to receiveUserId, with a messageType taken from the
 * MessageType_ constants and a text body. There are three constructors: one that also takes a
 * messageId, one without it, and an empty one for filling by setters. The boxed fields messageId,
 * eventId, addFriendsStatus and messageStatus start as null. They get values only by setter or,
 * for messageId, through the first constructor, so they can stay absent when a message does not
 * use them.
 */
package com.dralenix.township.http.request;

public class SendLetterRequest extends BaseRequest {

    /**
     * These are the messageType values 1 through 5. The field itself is a plain int, so nothing
     * here rejects other numbers.
     */
    public static final int MessageType_AddFriend = 1;
    public static final int MessageType_PostZan = 2;
    public static final int MessageType_PostComment = 3;
    public static final int MessageType_Letter = 4;
    public static final int MessageType_JoinGroup = 5;

    private int messageType;
    private long receiveUserId;
    private String sendContent;
    private long sendUserId;
    private Long messageId;
    private Long eventId;
    private Integer addFriendsStatus;
    private Integer messageStatus;

    public SendLetterRequest(Long messageId, int messageType, long receiveUserId, String sendContent, long sendUserId) {
        this.messageId = messageId;
        this.messageType = messageType;
        this.receiveUserId = receiveUserId;
        this.sendContent = sendContent;
        this.sendUserId = sendUserId;
    }
    /**
     * This constructor leaves messageId null, along with the other boxed fields.
     */
    public SendLetterRequest(int messageType, long receiveUserId, String sendContent, long sendUserId) {
        this.messageType = messageType;
        this.receiveUserId = receiveUserId;
        this.sendContent = sendContent;
        this.sendUserId = sendUserId;
    }

    public SendLetterRequest() {
    }

    public Long getMessageId() {
        return messageId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }
    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public long getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(long receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public String getSendContent() {
        return sendContent;
    }

    public void setSendContent(String sendContent) {
        this.sendContent = sendContent;
    }

    public long getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(long sendUserId) {
        this.sendUserId = sendUserId;
    }

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public Integer getAddFriendsStatus() {
        return addFriendsStatus;
    }

    public void setAddFriendsStatus(Integer addFriendsStatus) {
        this.addFriendsStatus = addFriendsStatus;
    }

    public Integer getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(Integer messageStatus) {
        this.messageStatus = messageStatus;
    }
}

// Stand-in for Hyphenate IM SDK: a message kept in memory, with its body, extension attributes and read state
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum ChatType {Chat, GroupChat, ChatRoom}

    public enum Type {TXT, IMAGE, VIDEO, LOCATION, VOICE}

    public enum Direct {SEND, RECEIVE}

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private String msgId;
    private String from;
    private String to;
    private long msgTime;
    private Type type;
    private EMMessageBody body;
    private Direct direct = Direct.SEND;
    private ChatType chatType = ChatType.Chat;
    private final Map<String, Object> attributes = new HashMap<>();
    private boolean unread;
    private boolean acked;
    private boolean listened;
    private EMCallBack messageStatusCallback;

    private static EMMessage createSendMessage(Type type, EMMessageBody body, String to) {
        EMMessage message = new EMMessage();
        message.msgTime = System.currentTimeMillis();
        message.msgId = message.msgTime + "" + SEQUENCE.incrementAndGet();
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = to;
        message.type = type;
        message.body = body;
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return createSendMessage(Type.TXT, new EMTextMessageBody(content), to);
    }

    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String to) {
        // In this stub sendOriginalImage is ignored, while the SDK's image body keeps it to choose
        // between sending the original and a compressed image.
        return createSendMessage(Type.IMAGE, new EMImageMessageBody(filePath), to);
    }

    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String to) {
        return createSendMessage(Type.VOICE, new EMVoiceMessageBody(filePath, timeLength), to);
    }

    public static EMMessage createVideoSendMessage(String videoFilePath, String imageThumbPath, int timeLength, String to) {
        // In this stub timeLength is ignored, so the video body carries no duration, unlike the
        // SDK's video body, which keeps it.
        return createSendMessage(Type.VIDEO, new EMVideoMessageBody(videoFilePath, imageThumbPath), to);
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String locationAddress, String to) {
        return createSendMessage(Type.LOCATION, new EMLocationMessageBody(locationAddress, latitude, longitude), to);
    }

    /** The copy the recipient's store keeps: same id and content, received and unread. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage();
        copy.msgId = msgId;
        copy.from = from;
        copy.to = to;
        copy.msgTime = msgTime;
        copy.type = type;
        copy.body = body;
        copy.chatType = chatType;
        copy.attributes.putAll(attributes);
        copy.direct = Direct.RECEIVE;
        copy.unread = true;
        return copy;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    /** The sender; a message another user's device sends names them here. */
    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    /** The other party of a single chat. */
    public String getUserName() {
        return from != null && from.equals(EMClient.getInstance().getCurrentUser()) ? to : from;
    }

    public String conversationId() {
        return chatType == ChatType.Chat && direct == Direct.RECEIVE ? from : to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Direct direct() {
        return direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }

    public boolean isAcked() {
        return acked;
    }

    void setAcked(boolean acked) {
        this.acked = acked;
    }

    public boolean isListened() {
        return listened;
    }

    void setListened(boolean listened) {
        this.listened = listened;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }

    public void setAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public void setAttribute(String attribute, int value) {
        attributes.put(attribute, value);
    }

    public void setAttribute(String attribute, JSONArray value) {
        attributes.put(attribute, value);
    }

    public String getStringAttribute(String attribute) throws HyphenateException {
        Object value = attributes.get(attribute);
        if (value == null) {
            throw new HyphenateException(EMClient.MESSAGE_INVALID, "attribute " + attribute + " not found");
        }
        return value.toString();
    }

    public String getStringAttribute(String attribute, String defaultValue) {
        Object value = attributes.get(attribute);
        return value == null ? defaultValue : value.toString();
    }

    public int getIntAttribute(String attribute, int defaultValue) {
        Object value = attributes.get(attribute);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public JSONArray getJSONArrayAttribute(String attribute) throws HyphenateException {
        Object value = attributes.get(attribute);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        try {
            if (value instanceof String) {
                return new JSONArray((String) value);
            }
        } catch (JSONException ignored) {
        }
        throw new HyphenateException(EMClient.MESSAGE_INVALID, "attribute " + attribute + " is no JSON array");
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }
}

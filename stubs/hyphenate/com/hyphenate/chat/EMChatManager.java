// Stand-in for Hyphenate IM SDK: conversations of each user kept in memory; sending stores the message with its sender (the signed-in user unless set) and with the recipient of a single chat or each other member of a group, whose listeners hear of it when signed in here
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    private Map<String, EMConversation> store(String user) {
        if (user == null) {
            return new LinkedHashMap<>();
        }
        Map<String, EMConversation> store = conversationsByUser.get(user);
        if (store == null) {
            store = new LinkedHashMap<>();
            conversationsByUser.put(user, store);
        }
        return store;
    }

    private Map<String, EMConversation> currentStore() {
        return store(EMClient.getInstance().getCurrentUser());
    }

    private static void insert(Map<String, EMConversation> store, EMMessage message) {
        String id = message.conversationId();
        EMConversation conversation = store.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id, EMConversation.EMConversationType.valueOf(message.getChatType().name()));
            store.put(id, conversation);
        }
        conversation.insertMessage(message);
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** The conversations are always in memory here. */
    public void loadAllConversations() {
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(currentStore());
    }

    public synchronized EMConversation getConversation(String id) {
        return currentStore().get(id);
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        // The deleteMessages flag is ignored in this stub, so the conversation and its messages
        // always leave memory together, unlike the SDK, where false keeps the messages in its
        // local database.
        return currentStore().remove(id) != null;
    }

    public synchronized EMMessage getMessage(String messageId) {
        for (EMConversation conversation : currentStore().values()) {
            EMMessage message = conversation.getMessage(messageId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    public synchronized boolean updateMessage(EMMessage message) {
        EMConversation conversation = currentStore().get(message.conversationId());
        return conversation != null && conversation.updateMessage(message);
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : currentStore().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Every callback and listener here runs on the caller's thread before sendMessage returns,
     * unlike the SDK, which sends in the background and reports the outcome later.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            if (callback != null) {
                callback.onError(EMClient.USER_NOT_LOGIN, "User is not logged in");
            }
            return;
        }
        EMMessage received = null;
        List<String> recipients = message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMClient.getInstance().groupManager().getGroupMembers(message.getTo())
                : message.getChatType() == EMMessage.ChatType.Chat ? Collections.singletonList(message.getTo())
                : Collections.<String>emptyList();
        synchronized (this) {
            if (message.getFrom() == null) {
                message.setFrom(user);
            }
            insert(store(message.getFrom()), message);
            for (String recipient : recipients) {
                if (!message.getFrom().equals(recipient)) {
                    EMMessage copy = message.receivedCopy();
                    insert(store(recipient), copy);
                    if (user.equals(recipient)) {
                        received = copy;
                    }
                }
            }
        }
        if (callback != null) {
            callback.onProgress(100, "");
            callback.onSuccess();
        }
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageChanged(message, null);
        }
        if (received != null) {
            for (EMMessageListener listener : messageListeners) {
                listener.onMessageReceived(Collections.singletonList(received));
            }
        }
    }

    /** There is no cloud: the attachment is there when its local file is. */
    public void downloadAttachment(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        EMMessageBody body = message.getBody();
        boolean present = body instanceof EMFileMessageBody && ((EMFileMessageBody) body).getLocalUrl() != null
                && new File(((EMFileMessageBody) body).getLocalUrl()).isFile();
        if (callback == null) {
            return;
        }
        if (present) {
            callback.onProgress(100, "");
            callback.onSuccess();
        } else {
            callback.onError(EMClient.FILE_NOT_FOUND, "attachment not found");
        }
    }

    /** Marks the message read-acknowledged here and in the sender's store. */
    public synchronized void ackMessageRead(String to, String messageId) throws HyphenateException {
        EMClient.getInstance().checkLoggedIn();
        EMMessage message = getMessage(messageId);
        if (message != null) {
            message.setAcked(true);
        }
        for (EMConversation conversation : store(to).values()) {
            EMMessage sent = conversation.getMessage(messageId);
            if (sent != null) {
                sent.setAcked(true);
            }
        }
    }

    public void setVoiceMessageListened(EMMessage message) {
        message.setListened(true);
    }
}

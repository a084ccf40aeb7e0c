// Stand-in for Hyphenate IM SDK: the chat rooms the signed-in user has joined, in memory
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMChatRoomManager {
    private final Map<String, EMChatRoom> joinedRooms = new HashMap<>();

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        if (!EMClient.getInstance().isLoggedInBefore()) {
            callback.onError(EMClient.USER_NOT_LOGIN, "User is not logged in");
            return;
        }
        EMChatRoom room;
        synchronized (this) {
            room = joinedRooms.get(roomId);
            if (room == null) {
                room = new EMChatRoom(roomId);
                joinedRooms.put(roomId, room);
            }
        }
        callback.onSuccess(room);
    }

    /** Leaving also drops the room's conversation. */
    public void leaveChatRoom(String roomId) {
        synchronized (this) {
            joinedRooms.remove(roomId);
        }
        EMClient.getInstance().chatManager().deleteConversation(roomId, true);
    }
}

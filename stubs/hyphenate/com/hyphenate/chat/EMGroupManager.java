// Stand-in for Hyphenate IM SDK: the groups the app's server creates, with their members, and the groups whose messages are blocked
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMGroupManager {
    private final Set<String> blockedGroups = new HashSet<>();
    /** The IM cloud's groups, which the app's server keeps in step with its own: id -> members' IM names, the owner first. */
    private final Map<String, List<String>> groups = new HashMap<>();

    /**
     * The body is empty in this stub because groups live only in memory, unlike the SDK, which
     * loads the groups cached in its local database.
     */
    public void loadAllGroups() {
    }

    /**
     * This stub only records the block, and EMChatManager still stores and reports messages to a
     * blocked group, unlike the SDK, which stops delivering them.
     */
    public synchronized void blockGroupMessage(String groupId) throws HyphenateException {
        EMClient.getInstance().checkLoggedIn();
        blockedGroups.add(groupId);
    }

    public synchronized void unblockGroupMessage(String groupId) throws HyphenateException {
        EMClient.getInstance().checkLoggedIn();
        blockedGroups.remove(groupId);
    }

    /** The app's server creates a group in the IM cloud, owned by this IM user. */
    public synchronized void createGroupOnServer(String groupId, String owner) {
        List<String> members = new ArrayList<>();
        members.add(owner);
        groups.put(groupId, members);
    }

    /** The app's server adds an IM user to one of its groups. */
    public synchronized void addUserToGroupOnServer(String groupId, String user) {
        List<String> members = groups.get(groupId);
        if (members != null && !members.contains(user)) {
            members.add(user);
        }
    }

    /** The app's server takes an IM user out of one of its groups. */
    public synchronized void removeUserFromGroupOnServer(String groupId, String user) {
        List<String> members = groups.get(groupId);
        if (members != null) {
            members.remove(user);
        }
    }

    /** The app's server dissolves one of its groups. */
    public synchronized void destroyGroupOnServer(String groupId) {
        groups.remove(groupId);
    }

    /** The group's members' IM names, the owner first; empty for a group the IM cloud doesn't hold. */
    public synchronized List<String> getGroupMembers(String groupId) {
        List<String> members = groups.get(groupId);
        return members == null ? new ArrayList<>() : new ArrayList<>(members);
    }
}

// Stand-in for Hyphenate IM SDK: groups live with the app's server; only the blocked groups are kept here
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashSet;
import java.util.Set;

public class EMGroupManager {
    private final Set<String> blockedGroups = new HashSet<>();

    public void loadAllGroups() {
    }

    public synchronized void blockGroupMessage(String groupId) throws HyphenateException {
        EMClient.getInstance().checkLoggedIn();
        blockedGroups.add(groupId);
    }

    public synchronized void unblockGroupMessage(String groupId) throws HyphenateException {
        EMClient.getInstance().checkLoggedIn();
        blockedGroups.remove(groupId);
    }
}

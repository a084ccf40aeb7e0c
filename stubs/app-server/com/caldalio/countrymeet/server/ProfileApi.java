// Stand-in for the app's server: my profile's cover, a user's profile as another user sees it, remark names, the blacklist, notification settings
package com.caldalio.countrymeet.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

class ProfileApi {
    /** The notification settings, by type: chat messages, comments, likes, new followers, message details. */
    static final String[] NOTICE_SETTINGS = {"聊天消息", "评论", "点赞", "新增关注", "通知显示消息详情"};

    static void register(AppServer s) {
        Store st = s.store;
        // The user's record with the caller's view of them: attentionFlag and blackFlag 0 when the caller follows /
        // blocked them (1 when not), the caller's remark name, the follow and fan counts.
        s.get("/user/api/v1/user/getUserInfoByUserId", false, c -> {
            synchronized (st) {
                int id = c.qi("userId", 0);
                if (st.user(id) == null) throw new AppServer.Fail(1, "用户不存在");
                Map<String, Object> u = UserApi.withCounts(st, new LinkedHashMap<>(st.user(id)));
                u.put("attentionFlag", st.follows.getOrDefault(c.userId, Collections.emptySet()).contains(id) ? 0 : 1);
                u.put("blackFlag", st.blacklist.getOrDefault(c.userId, Collections.emptySet()).contains(id) ? 0 : 1);
                u.put("remarkName", st.remarks.getOrDefault(c.userId, Collections.emptyMap()).getOrDefault(id, ""));
                return u;
            }
        });
        s.post("/user/api/v1/userFriends/modifyRemarkNameOfFriend", true, c -> {
            synchronized (st) {
                st.remarks.computeIfAbsent(c.userId, k -> new HashMap<>()).put(c.qi("friendId", 0), c.q("remarkName", ""));
            }
            return null;
        });
        s.post("/user/api/v1/blacklist/defriend", true, c -> {
            synchronized (st) {
                st.blacklist.computeIfAbsent(c.userId, k -> new LinkedHashSet<>()).add(c.qi("blackId", 0));
                st.blackedAt.computeIfAbsent(c.userId, k -> new HashMap<>()).putIfAbsent(c.qi("blackId", 0), System.currentTimeMillis());
            }
            return null;
        });
        s.post("/user/api/v1/blacklist/delBlack", true, c -> {
            synchronized (st) {
                st.blacklist.getOrDefault(c.userId, new LinkedHashSet<>()).remove(c.qi("blackId", 0));
                st.blackedAt.getOrDefault(c.userId, new HashMap<>()).remove(c.qi("blackId", 0));
            }
            return null;
        });
        s.get("/user/api/v1/messageNotificationSettings/getAll", true, c -> {
            synchronized (st) {
                Map<Integer, Integer> mine = st.noticeSettings.getOrDefault(c.userId, Collections.emptyMap());
                List<Map<String, Object>> out = new ArrayList<>();
                for (int type = 0; type < NOTICE_SETTINGS.length; type++) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("type", type);
                    m.put("name", NOTICE_SETTINGS[type]);
                    m.put("flag", mine.getOrDefault(type, 1));
                    out.add(m);
                }
                return out;
            }
        });
        // My profile (job 45): the 我的 tab's new cover, the address of the object the app uploaded.
        s.post("/user/api/v1/user/modifyCover", true, c -> {
            synchronized (st) {
                st.user(c.userId).put("cover", c.q("cover", ""));
            }
            return null;
        });
    }
}

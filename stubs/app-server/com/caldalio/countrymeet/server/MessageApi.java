// Stand-in for the app's server: notices (comments, likes, followers, group requests), finding people, friends, following and fans
package com.caldalio.countrymeet.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

/**
 * Notices are kept in Store.notices by kind (0 comment, 1 like, 2 follower, 3 group); each list answers one
 * kind, newest first, and marks the notices it answers read. Flags read as the app reads them: 0 yes, 1 no.
 */
class MessageApi {
    /** The id field of each kind of notice, as the app sends it back to delete one. */
    private static final String[] NOTICE_IDS = {"giveLikeId", "giveLikeId", "attentionId", "groupMessageId"};
    private static int nextGroupMessageId = 1;

    /** A page of the caller's notices of one kind as the kind's list bean reads them: "type" is what was acted
     *  on (a like's or comment's target type, a group notice's 0 invitation / 1 request). */
    private static List<Map<String, Object>> notices(Store st, AppServer.Call c, int kind) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> n : st.notices.getOrDefault(c.userId, Collections.emptyList()))
            if (Integer.valueOf(kind).equals(n.get("type"))) mine.add(0, n);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : c.page(mine)) {
            n.put("read", true);
            Map<String, Object> m = new LinkedHashMap<>(n);
            m.put("type", kind == 3 ? n.get("groupType") : n.getOrDefault("targetType", 0));
            out.add(m);
        }
        return out;
    }

    private static Map<String, Object> groupNotice(Store st, int userId, int id) {
        for (Map<String, Object> n : st.notices.getOrDefault(userId, Collections.emptyList()))
            if (Integer.valueOf(3).equals(n.get("type")) && Integer.valueOf(id).equals(n.get("groupMessageId"))) return n;
        throw new AppServer.Fail(1, "消息不存在");
    }

    private static Set<Integer> follows(Store st, int userId) {
        return st.follows.getOrDefault(userId, Collections.emptySet());
    }

    private static boolean sameHometown(Map<String, Object> u, Map<String, Object> me) {
        return !"".equals(me.get("hometownId")) && String.valueOf(me.get("hometownId")).equals(String.valueOf(u.get("hometownId")));
    }

    /** Other users, by nickname, as SearchFriendsBean reads them: countrymenFlag "0" for one of the caller's hometown. */
    private static List<Map<String, Object>> people(Store st, int userId, String nickname, Predicate<Map<String, Object>> which) {
        Map<String, Object> me = st.user(userId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : st.users.values()) {
            int id = (Integer) u.get("userId");
            if (id == userId || !String.valueOf(u.get("nickname")).contains(nickname) || !which.test(u)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"userId", "nickname", "header", "individualitySignature"}) m.put(k, u.get(k));
            m.put("sex", String.valueOf(u.get("sex")));
            m.put("age", Integer.valueOf(0).equals(u.get("age")) ? "" : String.valueOf(u.get("age")));
            m.put("countrymenFlag", sameHometown(u, me) ? "0" : "1");
            m.put("attentionFlag", follows(st, userId).contains(id) ? 0 : 1);
            out.add(m);
        }
        return out;
    }

    /** The users of these ids whose nickname or the caller's remark name for them holds the keyword, as
     *  FriendsOfUserBean reads them. */
    static List<Map<String, Object>> contacts(Store st, int userId, Set<Integer> ids, String nickname) {
        Map<Integer, String> remarks = st.remarks.getOrDefault(userId, Collections.emptyMap());
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : ids) {
            Map<String, Object> u = st.user(id), m = new LinkedHashMap<>();
            String remark = remarks.getOrDefault(id, "");
            if (!String.valueOf(u.get("nickname")).contains(nickname) && !remark.contains(nickname)) continue;
            for (String k : new String[]{"userId", "nickname", "header", "individualitySignature"}) m.put(k, u.get(k));
            m.put("remarkName", remark);
            m.put("attentionFlag", follows(st, userId).contains(id) ? 0 : 1);
            out.add(m);
        }
        return out;
    }

    /** Whether the user has an unanswered group notice about the group from that one (a request or an invitation). */
    static boolean pendingGroupNotice(Store st, int to, Map<String, Object> group, int from) {
        for (Map<String, Object> n : st.notices.getOrDefault(to, Collections.emptyList()))
            if (Integer.valueOf(3).equals(n.get("type")) && group.get("groupId").equals(n.get("groupId"))
                    && Integer.valueOf(from).equals(n.get("userId")) && Integer.valueOf(0).equals(n.get("status"))) return true;
        return false;
    }

    /** A group notice from one user to another: groupType 0 an invitation, 1 a request to join. */
    static void addGroupNotice(Store st, Map<String, Object> group, int from, int to, int groupType, String desc) {
        Map<String, Object> u = st.user(from), n = new LinkedHashMap<>();
        n.put("type", 3);
        n.put("groupType", groupType);
        n.put("groupMessageId", nextGroupMessageId++);
        n.put("groupId", group.get("groupId"));
        n.put("groupName", group.get("name"));
        n.put("userId", from);
        n.put("nickname", u.get("nickname"));
        n.put("header", u.get("header"));
        n.put("targetUserId", to);
        n.put("status", 0);
        n.put("desc", desc);
        n.put("read", false);
        n.put("createAt", System.currentTimeMillis());
        n.put("updateAt", n.get("createAt"));
        st.notices.computeIfAbsent(to, x -> new ArrayList<>()).add(n);
    }

    /** The users who follow the caller and whom the caller follows. */
    static Set<Integer> friends(Store st, int userId) {
        Set<Integer> friends = new TreeSet<>();
        for (int id : follows(st, userId)) if (follows(st, id).contains(userId)) friends.add(id);
        return friends;
    }

    static void register(AppServer s) {
        Store st = s.store;
        String[] lists = {"/user/api/v1/comment/getCommentMessages", "/user/api/v1/giveLike/getLikeMessages",
                "/user/api/v1/attention/getAttentionMessages", "/user/api/v1/groupMessage/getGroupMessages"};
        for (int kind = 0; kind < lists.length; kind++) {
            int k = kind;
            s.get(lists[kind], true, c -> {
                synchronized (st) {
                    return notices(st, c, k);
                }
            });
        }
        // DeleteMessageBean: the ids of the caller's notices of one kind.
        s.post("/user/api/v1/user/delMessageByIds", true, c -> {
            JsonObject b = c.json();
            int kind = b.get("type").getAsInt();
            Set<Integer> ids = new HashSet<>();
            for (JsonElement id : b.getAsJsonArray("ids")) ids.add(id.getAsInt());
            synchronized (st) {
                st.notices.getOrDefault(c.userId, new ArrayList<>()).removeIf(n -> Integer.valueOf(kind).equals(n.get("type"))
                        && ids.contains(n.get(NOTICE_IDS[kind])));
            }
            return null;
        });
        // A request to join leaves the group's owner a group notice to agree to.
        s.post("/user/api/v1/groupMessage/applyJoinGroup", true, c -> {
            synchronized (st) {
                Map<String, Object> g = GroupApi.group(st, c.q("groupId", "")), u = st.user(c.userId);
                if (GroupApi.members(g).contains(c.userId)) throw new AppServer.Fail(1, "您已在群里面");
                int owner = (Integer) g.get("creatorId");
                if (pendingGroupNotice(st, owner, g, c.userId)) throw new AppServer.Fail(1, "已申请,请等待群管理员同意");
                addGroupNotice(st, g, c.userId, owner, 1, u.get("nickname") + "申请加入【" + g.get("name") + "】群");
            }
            return null;
        });
        // agreeFlag 0 (or none, as the agree button sends) agrees: the one asking (or invited) joins the group;
        // 1 refuses. A notice is dealt with once: status 1 agreed, 2 refused.
        s.post("/user/api/v1/groupMessage/dealGroupMessage", true, c -> {
            synchronized (st) {
                Map<String, Object> n = groupNotice(st, c.userId, c.qi("groupMessageId", 0));
                if (!Integer.valueOf(0).equals(n.get("status"))) throw new AppServer.Fail(1, "该消息已处理");
                boolean agree = c.qi("agreeFlag", 0) == 0;
                if (agree) GroupApi.join(st, GroupApi.group(st, (String) n.get("groupId")),
                        Integer.valueOf(1).equals(n.get("groupType")) ? (Integer) n.get("userId") : c.userId);
                n.put("status", agree ? 1 : 2);
                n.put("updateAt", System.currentTimeMillis());
            }
            return null;
        });
        // flag 1: only the caller's fellow townsmen (老乡).
        s.get("/user/api/v1/user/searchUsers", true, c -> {
            synchronized (st) {
                Map<String, Object> me = st.user(c.userId);
                return c.page(people(st, c.userId, c.q("nickname", ""), u -> c.qi("flag", 0) != 1 || sameHometown(u, me)));
            }
        });
        // Users the caller doesn't follow yet who are in or from the region (the caller's current county).
        s.get("/user/api/v1/user/getRecommendFriends", true, c -> {
            String region = c.q("regionId", "");
            synchronized (st) {
                return people(st, c.userId, "", u -> !follows(st, c.userId).contains(u.get("userId"))
                        && (region.equals(String.valueOf(u.get("locationCountyId"))) || region.equals(String.valueOf(u.get("hometownId")))));
            }
        });
        // Friends: the users who follow the caller and whom the caller follows.
        s.get("/user/api/v1/userFriends/getFriendsOfUser", true, c -> {
            synchronized (st) {
                return c.page(contacts(st, c.userId, friends(st, c.userId), c.q("nickname", "")));
            }
        });
        // type 0: the users the caller follows; 1: the caller's fans.
        s.get("/user/api/v1/attention/attentionsOrfanses", true, c -> {
            synchronized (st) {
                Set<Integer> ids = new TreeSet<>();
                if (c.qi("type", 0) == 0) ids.addAll(follows(st, c.userId));
                else for (Map.Entry<Integer, Set<Integer>> e : st.follows.entrySet()) if (e.getValue().contains(c.userId)) ids.add(e.getKey());
                return c.page(contacts(st, c.userId, ids, c.q("nickname", "")));
            }
        });
    }
}

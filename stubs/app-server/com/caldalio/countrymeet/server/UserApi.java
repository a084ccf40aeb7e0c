// Stand-in for the app's server: user endpoints (notices summary, remark names, location, profile, fellow townsmen, users to follow)
package com.caldalio.countrymeet.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class UserApi {
    private static final String[] NOTICE_TITLES = {"评论", "赞", "新增关注", "群通知"};

    static void register(AppServer s) {
        Store st = s.store;
        // One entry per notice kind (0 comments, 1 likes, 2 followers, 3 group), with the unread count.
        s.get("/user/api/v1/user/getLastMessagesCollect", true, c -> {
            synchronized (st) {
                List<Map<String, Object>> mine = st.notices.getOrDefault(c.userId, Collections.emptyList());
                List<Map<String, Object>> out = new ArrayList<>();
                for (int type = 0; type < NOTICE_TITLES.length; type++) {
                    int newNum = 0;
                    String desc = "暂无新消息";
                    for (Map<String, Object> n : mine) {
                        if (!Integer.valueOf(type).equals(n.get("type"))) continue;
                        desc = String.valueOf(n.get("desc"));
                        if (!Boolean.TRUE.equals(n.get("read"))) newNum++;
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("type", type);
                    m.put("title", NOTICE_TITLES[type]);
                    m.put("desc", desc);
                    m.put("newNum", newNum);
                    out.add(m);
                }
                return out;
            }
        });
        s.get("/user/api/v1/userFriends/getFriendRemarkInfoOfUser", true, c -> {
            synchronized (st) {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map.Entry<Integer, String> e : st.remarks.getOrDefault(c.userId, Collections.emptyMap()).entrySet()) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("friendsId", e.getKey());
                    m.put("remarkName", e.getValue());
                    out.add(m);
                }
                return out;
            }
        });
        s.post("/user/api/v2/user/sendLocation", true, c -> {
            synchronized (st) {
                Map<String, Object> u = st.user(c.userId);
                u.put("locationCountyId", c.qi("regionId", 0));
                u.put("longitude", c.q("longitude", ""));
                u.put("latitude", c.q("latitude", ""));
            }
            return null;
        });
        s.get("/user/api/v1/user/getInfoOfUser", true, c -> {
            synchronized (st) {
                return withCounts(st, new LinkedHashMap<>(st.user(c.userId)));
            }
        });
        // Other users of the same home county (from the names given, else the caller's own), with the caller's
        // follow flag (0 followed, 1 not) and the friends (users following each other) the two have in common.
        s.get("/user/api/v1/user/getRecommendCountrymens", true, c -> {
            synchronized (st) {
                Map<String, Object> county = CommonApi.county(c.q("cityName", ""), c.q("countyName", ""));
                Object home = county != null ? county.get("administrativeRegionId") : st.user(c.userId).get("hometownId");
                Set<Integer> mine = friends(st, c.userId);
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> u : st.users.values()) {
                    int id = (Integer) u.get("userId");
                    if (id == c.userId || !String.valueOf(home).equals(String.valueOf(u.get("hometownId")))) continue;
                    Set<Integer> common = friends(st, id);
                    common.retainAll(mine);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("userId", id);
                    m.put("nickname", u.get("nickname"));
                    m.put("header", u.get("header"));
                    m.put("attentionFlag", st.follows.getOrDefault(c.userId, Collections.emptySet()).contains(id) ? 0 : 1);
                    m.put("commonFriendsNum", common.size());
                    out.add(m);
                }
                return c.page(out);
            }
        });
        // The township screens' users to follow: the others the caller doesn't follow yet, paged by c (1-based) and s.
        s.get("/api/user/function/recommendUser", true, c -> {
            synchronized (st) {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> u : st.users.values()) {
                    int id = (Integer) u.get("userId");
                    if (id == c.userId || st.follows.getOrDefault(c.userId, Collections.emptySet()).contains(id)) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("userId", id);
                    m.put("userNickName", u.get("nickname"));
                    m.put("userHeadImage", u.get("header"));
                    m.put("isFollower", 0);
                    out.add(m);
                }
                int size = c.qi("s", AppServer.PAGE_SIZE), from = (Math.max(1, c.qi("c", 1)) - 1) * size;
                return new ArrayList<>(out.subList(Math.min(from, out.size()), Math.min(out.size(), from + size)));
            }
        });
    }

    /** The users who follow this one and are followed back. */
    private static Set<Integer> friends(Store st, int userId) {
        Set<Integer> out = new HashSet<>();
        for (int id : st.follows.getOrDefault(userId, Collections.emptySet()))
            if (st.follows.getOrDefault(id, Collections.emptySet()).contains(userId)) out.add(id);
        return out;
    }

    private static Map<String, Object> withCounts(Store st, Map<String, Object> u) {
        int id = (Integer) u.get("userId");
        int fans = 0;
        for (Map.Entry<Integer, Set<Integer>> e : st.follows.entrySet()) if (e.getValue().contains(id)) fans++;
        u.put("attentionNum", st.follows.getOrDefault(id, Collections.emptySet()).size());
        u.put("fansNum", fans);
        return u;
    }
}

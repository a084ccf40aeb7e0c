// Stand-in for the app's server: the 我的 tab's more screens (follows by phone number, the recommender, notification settings, the blacklist)
package com.caldalio.countrymeet.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class MineApi {
    /** The user with this phone number or nickname, or null. */
    private static Map<String, Object> userBy(Store st, String key, String value) {
        for (Map<String, Object> u : st.users.values()) if (value.equals(u.get(key))) return u;
        return null;
    }

    static void register(AppServer s) {
        Store st = s.store;
        // The phone numbers of the users the caller follows (the contacts list marks them followed).
        s.get("/user/api/v1/attention/getPhoneNumberOfAttention", true, c -> {
            synchronized (st) {
                List<Object> out = new ArrayList<>();
                for (int id : st.follows.getOrDefault(c.userId, Collections.emptySet())) out.add(st.user(id).get("phoneNo"));
                return out;
            }
        });
        // Follows the user who has this phone number; a number no user has is refused.
        s.post("/user/api/v1/attention/attentionByPhoneNumber", true, c -> {
            synchronized (st) {
                Map<String, Object> u = userBy(st, "phoneNo", c.q("phoneNumber", ""));
                if (u == null) throw new AppServer.Fail(1, "该用户还未注册");
                int other = (Integer) u.get("userId");
                if (other == c.userId) throw new AppServer.Fail(1, "不能关注自己");
                if (st.follows.computeIfAbsent(c.userId, k -> new HashSet<>()).add(other))
                    InteractionApi.notice(st, other, 2, c.userId, "关注了你", Map.of());
                return Map.of("attentionFlag", 0);
            }
        });
        // The caller's recommender (header, nickname, userId as text), or an empty record when none is bound.
        s.get("/user/api/v1/userRelation/getUserRelation", true, c -> {
            synchronized (st) {
                Integer id = st.recommenders.get(c.userId);
                if (id == null) return Map.of();
                Map<String, Object> u = st.user(id);
                return Map.of("header", u.get("header"), "nickname", u.get("nickname"), "userId", String.valueOf(id));
            }
        });
        // Binds the user of this nickname as the caller's recommender, once.
        s.post("/user/api/v1/userRelation/addUserRelation", true, c -> {
            synchronized (st) {
                Map<String, Object> u = userBy(st, "nickname", c.q("nickname", ""));
                if (u == null) throw new AppServer.Fail(1, "推荐人不存在");
                if (u.get("userId").equals(c.userId)) throw new AppServer.Fail(1, "不能绑定自己为推荐人");
                if (st.recommenders.containsKey(c.userId)) throw new AppServer.Fail(1, "已绑定推荐人");
                st.recommenders.put(c.userId, (Integer) u.get("userId"));
            }
            return null;
        });
        // Turns one notification setting (a type getAll lists) on (flag 1) or off (0).
        s.post("/user/api/v1/messageNotificationSettings/config", true, c -> {
            int type = c.qi("type", -1), flag = c.qi("flag", -1);
            if (type < 0 || type >= ProfileApi.NOTICE_SETTINGS.length || flag < 0 || flag > 1) throw new AppServer.Fail(1, "参数错误");
            synchronized (st) {
                st.noticeSettings.computeIfAbsent(c.userId, k -> new HashMap<>()).put(type, flag);
            }
            return null;
        });
        // The users the caller blocked, in the order blocked: blackId (and userId) the blocked user's id, their
        // nickname and header, createAt the time blocked (ms, as text).
        s.get("/user/api/v1/blacklist/getByUser", true, c -> {
            synchronized (st) {
                List<Map<String, Object>> out = new ArrayList<>();
                Set<Integer> mine = st.blacklist.getOrDefault(c.userId, Collections.emptySet());
                for (int id : mine) {
                    Map<String, Object> u = st.user(id), m = new LinkedHashMap<>();
                    m.put("blackId", id);
                    m.put("userId", id);
                    m.put("blackNickname", u.get("nickname"));
                    m.put("blackHeader", u.get("header"));
                    m.put("createAt", String.valueOf(st.blackedAt.getOrDefault(c.userId, Collections.emptyMap()).getOrDefault(id, 0L)));
                    out.add(m);
                }
                return c.page(out);
            }
        });
    }
}

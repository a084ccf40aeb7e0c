// Stand-in for the app's server: circles (create and modify, recommended, searched and the user's lists, detail, join and quit, members, dissolve)
package com.caldalio.countrymeet.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class CircleApi {
    private static int nextCircleId = 500;

    /** The ids of a circle's members in join order; the owner is the first. */
    @SuppressWarnings("unchecked")
    static List<Integer> members(Map<String, Object> circle) {
        return (List<Integer>) circle.get("members");
    }

    /** The caller's view of a circle, as CircleDataBean reads it: haseJoined 0 for a member, 1 for
     *  anyone else; the owner's nickname and header; total = the member count. */
    static Map<String, Object> view(Store st, Map<String, Object> circle, int userId) {
        Map<String, Object> m = new LinkedHashMap<>(circle);
        m.remove("members");
        Map<String, Object> owner = st.user((Integer) circle.get("userId"));
        m.put("nickname", owner == null ? "" : owner.get("nickname"));
        m.put("header", owner == null ? "" : owner.get("header"));
        m.put("total", members(circle).size());
        m.put("haseJoined", members(circle).contains(userId) ? 0 : 1);
        return m;
    }

    static List<Map<String, Object>> circles(Store st, int userId, Predicate<Map<String, Object>> which) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : st.circles) if (which.test(c)) out.add(view(st, c, userId));
        return out;
    }

    static Map<String, Object> circle(Store st, String circleId) {
        for (Map<String, Object> c : st.circles) if (c.get("circleId").equals(circleId)) return c;
        throw new AppServer.Fail(1, "圈子不存在");
    }

    /** The circle named by the request's circleId, when the caller owns it. */
    static Map<String, Object> owned(Store st, AppServer.Call c) {
        Map<String, Object> circle = circle(st, c.q("circleId", ""));
        if (!circle.get("userId").equals(c.userId)) throw new AppServer.Fail(1, "只有圈主可以操作");
        return circle;
    }

    static boolean matches(Map<String, Object> x, String keywords) {
        return String.valueOf(x.get("name")).contains(keywords) || String.valueOf(x.get("introduce")).contains(keywords);
    }

    /** The user's circle count (the profile's circleNum) follows joins and quits. */
    private static void countCircles(Store st, int userId) {
        st.user(userId).put("circleNum", circles(st, userId, c -> members(c).contains(userId)).size());
    }

    static void register(AppServer s) {
        Store st = s.store;
        // A new circle (AddCircleDataBean): the creator owns it and is its first member.
        s.post("/advertising/api/v1/circle/addCircle", true, c -> {
            JsonObject b = c.json();
            synchronized (st) {
                Map<String, Object> circle = new LinkedHashMap<>();
                circle.put("circleId", String.valueOf(nextCircleId++));
                for (String k : new String[]{"name", "introduce", "picture"})
                    circle.put(k, b.has(k) && !b.get(k).isJsonNull() ? b.get(k).getAsString() : "");
                circle.put("userId", c.userId);
                circle.put("createAt", System.currentTimeMillis());
                List<Integer> members = new ArrayList<>();
                members.add(c.userId);
                circle.put("members", members);
                st.circles.add(0, circle);
                countCircles(st, c.userId);
                return view(st, circle, c.userId);
            }
        });
        // Recommended: every circle, those with most members first.
        s.get("/advertising/api/v1/circle/findRecommendCircleList", false, c -> {
            synchronized (st) {
                List<Map<String, Object>> all = circles(st, c.userId, x -> true);
                all.sort((a, b) -> (Integer) b.get("total") - (Integer) a.get("total"));
                return c.page(all);
            }
        });
        // Search: circles the caller doesn't own whose name or introduction holds the keywords (all of them
        // for an empty keyword, which the search screen sends when it opens).
        s.get("/advertising/api/v1/circle/findCircleList", false, c -> {
            String keywords = c.q("keywords", "");
            synchronized (st) {
                return c.page(circles(st, c.userId, x -> !x.get("userId").equals(c.userId)
                        && matches(x, keywords)));
            }
        });
        s.get("/advertising/api/v1/circle/getCircleInfo", false, c -> {
            synchronized (st) {
                return view(st, circle(st, c.q("circleId", "")), c.userId);
            }
        });
        s.post("/advertising/api/v1/circle/joinCircle", true, c -> {
            synchronized (st) {
                Map<String, Object> circle = circle(st, c.q("circleId", ""));
                if (members(circle).contains(c.userId)) throw new AppServer.Fail(1, "已加入该圈子");
                members(circle).add(c.userId);
                countCircles(st, c.userId);
                return null;
            }
        });
        // The owner can't quit a circle, only dissolve it.
        s.post("/advertising/api/v1/circle/exitCircleMember", true, c -> {
            synchronized (st) {
                Map<String, Object> circle = circle(st, c.q("circleId", ""));
                if (circle.get("userId").equals(c.userId)) throw new AppServer.Fail(1, "圈主不能退出圈子");
                if (!members(circle).remove(Integer.valueOf(c.userId))) throw new AppServer.Fail(1, "未加入该圈子");
                countCircles(st, c.userId);
                return null;
            }
        });
        // The owner's new name, introduction and picture (AddCircleDataBean with the circle's id).
        s.post("/advertising/api/v1/circle/modifyCircle", true, c -> {
            JsonObject b = c.json();
            synchronized (st) {
                Map<String, Object> circle = circle(st, b.get("circleId").getAsString());
                if (!circle.get("userId").equals(c.userId)) throw new AppServer.Fail(1, "只有圈主可以修改圈子");
                for (String k : new String[]{"name", "introduce", "picture"})
                    if (b.has(k) && !b.get(k).isJsonNull()) circle.put(k, b.get(k).getAsString());
                return view(st, circle, c.userId);
            }
        });
        // The circles a user belongs to (those they own among them), filtered by keywords.
        s.get("/advertising/api/v1/circle/findCircleListOfUser", false, c -> {
            int userId = c.qi("userId", c.userId);
            String keywords = c.q("keywords", "");
            synchronized (st) {
                return c.page(circles(st, userId, x -> members(x).contains(userId) && matches(x, keywords)));
            }
        });
        // The members besides the owner (CircleMemberBean), whose nickname holds the keyword when one is sent.
        s.get("/advertising/api/v1/circle/findCircleMemberList", false, c -> {
            String keyword = c.q("keyword", "");
            synchronized (st) {
                Map<String, Object> circle = circle(st, c.q("circleId", ""));
                List<Map<String, Object>> out = new ArrayList<>();
                for (int id : members(circle)) {
                    Map<String, Object> u = st.user(id);
                    if (id == (Integer) circle.get("userId") || u == null || !String.valueOf(u.get("nickname")).contains(keyword)) continue;
                    out.add(Map.of("userId", id, "nickname", u.get("nickname"), "header", u.get("header")));
                }
                return c.page(out);
            }
        });
        s.post("/advertising/api/v1/circle/removeCircleMember", true, c -> {
            int userId = c.qi("userId", 0);
            synchronized (st) {
                Map<String, Object> circle = owned(st, c);
                if (userId == c.userId || !members(circle).remove(Integer.valueOf(userId))) throw new AppServer.Fail(1, "该用户不是圈子成员");
                countCircles(st, userId);
                return null;
            }
        });
        // Dissolving: the circle and its memberships are gone.
        s.post("/advertising/api/v1/circle/removeCircle", true, c -> {
            synchronized (st) {
                Map<String, Object> circle = owned(st, c);
                st.circles.remove(circle);
                for (int id : members(circle)) countCircles(st, id);
                return null;
            }
        });
    }
}

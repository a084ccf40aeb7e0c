// Stand-in for the app's server: likes, comments and replies, collections and follows of any target, with the notices they leave
package com.caldalio.countrymeet.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Targets are named by type and id as the app sends them: 0 dynamic, 1 information, 3 same-city post (moments,
 * videos, circle posts, guides), 4 comment, 5 reply. Flags read as the app reads them: 0 yes, 1 no. Each action answers
 * with the state it leaves (the app's Kotlin callbacks take a non-null data).
 */
class InteractionApi {
    /** The post field that holds the id a target type names. */
    private static final Map<Integer, String> POST_IDS = Map.of(0, "dynamicId", 1, "informationId", 3, "sameCityAdvertisingId");
    private static int nextId = 1;

    static String key(int type, Object id) {
        return type + ":" + id;
    }

    /** The caller's view of a post's likes (count, the likers' heads, own flag), collect flag and comments. */
    static void addCounts(Store st, Map<String, Object> view, int userId) {
        Object id = view.get("sameCityAdvertisingId");
        Set<Integer> likers = st.likes.getOrDefault(key(3, id), Collections.emptySet());
        List<Object> heads = new ArrayList<>();
        for (int liker : likers) heads.add(st.user(liker).get("header"));
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> c : st.comments) {
            if (!key(3, id).equals(key((Integer) c.get("type"), c.get("targetId")))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"commentId", "createAt", "userId", "nickname", "header", "content"}) m.put(k, c.get(k));
            m.put("sex", st.user((Integer) c.get("userId")).get("sex"));
            comments.add(m);
        }
        view.put("likeNum", likers.size());
        view.put("likeFlag", likers.contains(userId) ? 0 : 1);
        view.put("giveLikeHeaderList", heads);
        view.put("collectionFlag", st.collections.getOrDefault(userId, Collections.emptySet()).contains(key(3, id)) ? 0 : 1);
        view.put("commentNum", comments.size());
        view.put("commentOutResList", comments);
    }

    private static Map<String, Object> post(Store st, int type, Object id) {
        String field = POST_IDS.get(type);
        if (field != null) for (Map<String, Object> p : st.posts) if (String.valueOf(id).equals(String.valueOf(p.get(field)))) return p;
        return null;
    }

    /** The comment with this id (type 4), or the comment holding the reply with this id (type 5). */
    private static Map<String, Object> comment(Store st, int type, int id) {
        for (Map<String, Object> c : st.comments) {
            if (type == 4 && c.get("commentId").equals(id)) return c;
            for (Map<String, Object> r : replies(c)) if (type == 5 && r.get("commentReplyId").equals(id)) return c;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> replies(Map<String, Object> comment) {
        return (List<Map<String, Object>>) comment.get("commentReplyList");
    }

    private static Map<String, Object> reply(Map<String, Object> comment, int id) {
        for (Map<String, Object> r : replies(comment)) if (r.get("commentReplyId").equals(id)) return r;
        return null;
    }

    /** Leaves user `to` a notice (kind 0 comment, 1 like, 2 follower) of what user `from` did; none for one's own act. */
    static void notice(Store st, int to, int kind, int from, String desc, Map<String, Object> fields) {
        if (to == from || st.user(to) == null) return;
        Map<String, Object> u = st.user(from), n = new LinkedHashMap<>(fields);
        n.put("type", kind);
        n.put(kind == 2 ? "attentionId" : "giveLikeId", nextId++);
        n.put("userId", from);
        n.put("nickname", u.get("nickname"));
        n.put("header", u.get("header"));
        n.put("desc", u.get("nickname") + desc);
        n.put("read", false);
        n.put("createAt", System.currentTimeMillis());
        st.notices.computeIfAbsent(to, k -> new ArrayList<>()).add(n);
    }

    /** A like's or comment's notice fields: the post it concerns (id, title, pictures or video), the type acted on, the text. */
    private static Map<String, Object> about(Store st, int postType, Object postId, int targetType, Object content) {
        Map<String, Object> p = post(st, postType, postId), f = new LinkedHashMap<>();
        f.put("targetId", postId);
        f.put("targetType", targetType);
        f.put("title", p == null ? "" : p.getOrDefault("title", ""));
        f.put("url", p == null ? "" : p.getOrDefault("url", ""));
        f.put("urlType", p != null && VideoApi.isVideo(p) ? 1 : 0);
        f.put("content", content == null ? "" : content);
        return f;
    }

    /** The caller's copy of a comment or reply, with its like count and own like flag. */
    private static Map<String, Object> liked(Store st, Map<String, Object> r, int type, Object id, int userId) {
        Map<String, Object> m = new LinkedHashMap<>(r);
        Set<Integer> likers = st.likes.getOrDefault(key(type, id), Collections.emptySet());
        m.put("likeNum", likers.size());
        m.put("likeFlag", likers.contains(userId) ? 0 : 1);
        return m;
    }

    private static Map<String, Object> byUser(Store st, int userId, String idKey, int id, String content) {
        Map<String, Object> u = st.user(userId), r = new LinkedHashMap<>();
        r.put(idKey, id);
        r.put("userId", userId);
        r.put("nickname", u.get("nickname"));
        r.put("header", u.get("header"));
        r.put("content", content);
        r.put("createAt", System.currentTimeMillis());
        return r;
    }

    private static String content(AppServer.Call c) {
        JsonObject b = c.json();
        String content = b.has("content") ? b.get("content").getAsString().trim() : "";
        if (content.isEmpty()) throw new AppServer.Fail(1, "评论内容不能为空");
        return content;
    }

    /** Only the writer of a comment or reply, or the author of the post it is on, may delete it. */
    private static void mayDelete(Store st, int userId, Map<String, Object> written, Map<String, Object> comment) {
        if (written == null) throw new AppServer.Fail(1, "评论不存在");
        Map<String, Object> p = post(st, (Integer) comment.get("type"), comment.get("targetId"));
        if (!written.get("userId").equals(userId) && (p == null || !p.get("userId").equals(userId)))
            throw new AppServer.Fail(1, "只能删除自己的评论");
    }

    static void register(AppServer s) {
        Store st = s.store;
        // actionType 0 (or 200) likes, 1 (or 201) unlikes; the writer of what is liked hears of a new like.
        s.post("/user/api/v1/giveLike/likeOrUnlike", true, c -> {
            JsonObject b = c.json();
            int action = b.get("actionType").getAsInt(), type = b.get("type").getAsInt(), id = b.get("targetId").getAsInt();
            synchronized (st) {
                Set<Integer> likers = st.likes.computeIfAbsent(key(type, id), k -> new LinkedHashSet<>());
                if (action == 1 || action == 201) likers.remove(c.userId);
                else if (likers.add(c.userId)) {
                    Map<String, Object> comment = type == 4 || type == 5 ? comment(st, type, id) : null;
                    Map<String, Object> written = comment == null ? post(st, type, id) : type == 4 ? comment : reply(comment, id);
                    if (written != null) notice(st, (Integer) written.get("userId"), 1, c.userId, comment == null ? "赞了你的动态" : "赞了你的评论",
                            comment == null ? about(st, type, id, type, "")
                                    : about(st, (Integer) comment.get("type"), comment.get("targetId"), type, written.get("content")));
                }
                return Map.of("likeNum", likers.size(), "likeFlag", likers.contains(c.userId) ? 0 : 1);
            }
        });
        // A target's comments, newest first, each with its replies (oldest first) and the caller's like flags.
        s.get("/user/api/v1/comment/getCommentAndReply", false, c -> {
            synchronized (st) {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> cm : st.comments) {
                    if (!key(c.qi("type", -1), c.q("targetId", "")).equals(key((Integer) cm.get("type"), cm.get("targetId")))) continue;
                    Map<String, Object> m = liked(st, cm, 4, cm.get("commentId"), c.userId);
                    List<Map<String, Object>> rs = new ArrayList<>();
                    for (Map<String, Object> r : replies(cm)) rs.add(liked(st, r, 5, r.get("commentReplyId"), c.userId));
                    m.put("commentReplyList", rs);
                    out.add(0, m);
                }
                return c.page(out);
            }
        });
        s.post("/user/api/v1/comment/addComment", true, c -> {
            String content = content(c);
            JsonObject b = c.json();
            int type = b.get("type").getAsInt(), targetId = b.get("targetId").getAsInt();
            synchronized (st) {
                Map<String, Object> cm = byUser(st, c.userId, "commentId", nextId++, content);
                cm.put("type", type);
                cm.put("targetId", targetId);
                cm.put("commentReplyList", new ArrayList<>());
                st.comments.add(cm);
                Map<String, Object> p = post(st, type, targetId);
                if (p != null) notice(st, (Integer) p.get("userId"), 0, c.userId, "评论了你: " + content, about(st, type, targetId, type, content));
                return Map.of("commentId", cm.get("commentId"));
            }
        });
        // type 0 replies to the comment targetId names, 1 to the reply it names; the one replied to hears of it.
        s.post("/user/api/v1/comment/addCommentReply", true, c -> {
            String content = content(c);
            JsonObject b = c.json();
            int type = b.get("type").getAsInt(), targetId = b.get("targetId").getAsInt();
            synchronized (st) {
                Map<String, Object> cm = comment(st, type == 0 ? 4 : 5, targetId);
                if (cm == null) throw new AppServer.Fail(1, "评论不存在");
                Map<String, Object> to = type == 0 ? cm : reply(cm, targetId);
                Map<String, Object> r = byUser(st, c.userId, "commentReplyId", nextId++, content);
                r.put("targetUserId", to.get("userId"));
                r.put("targetNickName", to.get("nickname"));
                r.put("type", type);
                replies(cm).add(r);
                notice(st, (Integer) to.get("userId"), 0, c.userId, "回复了你: " + content,
                        about(st, (Integer) cm.get("type"), cm.get("targetId"), type == 0 ? 4 : 5, content));
                return Map.of("commentReplyId", r.get("commentReplyId"));
            }
        });
        s.post("/user/api/v1/comment/delComment", true, c -> {
            synchronized (st) {
                Map<String, Object> cm = comment(st, 4, c.qi("commentId", 0));
                mayDelete(st, c.userId, cm, cm);
                st.comments.remove(cm);
                return Map.of("commentId", cm.get("commentId"));
            }
        });
        s.post("/user/api/v1/comment/delCommentReply", true, c -> {
            synchronized (st) {
                int id = c.qi("commentReplyId", 0);
                Map<String, Object> cm = comment(st, 5, id);
                mayDelete(st, c.userId, cm == null ? null : reply(cm, id), cm);
                for (Iterator<Map<String, Object>> it = replies(cm).iterator(); it.hasNext(); ) if (it.next().get("commentReplyId").equals(id)) it.remove();
                return Map.of("commentReplyId", id);
            }
        });
        s.post("/user/api/v1/collection/collect", true, c -> {
            JsonObject b = c.json();
            synchronized (st) {
                st.collections.computeIfAbsent(c.userId, k -> new LinkedHashSet<>())
                        .add(key(b.get("type").getAsInt(), b.get("collectTargetId").getAsInt()));
            }
            return Map.of("collectionFlag", 0);
        });
        s.post("/user/api/v1/collection/cancelCollection", true, c -> {
            synchronized (st) {
                st.collections.getOrDefault(c.userId, new HashSet<>()).remove(key(c.qi("type", -1), c.q("targetId", "")));
            }
            return Map.of("collectionFlag", 1);
        });
        // The posts a user (the caller unless one is named; my collections' guide tab names 0) collected, of one module when asked.
        s.get("/advertising/api/v1/sameCityAdvertising/getSameCityAdvertisingOfMyCollection", false, c -> {
            synchronized (st) {
                Set<String> mine = st.collections.getOrDefault(c.qi("userId", 0) == 0 ? c.userId : c.qi("userId", 0), Collections.emptySet());
                return c.page(SquareApi.posts(st, c.userId, p -> mine.contains(key(3, p.get("sameCityAdvertisingId")))
                        && SameCityApi.is(p, "sameCityModuleId", c.q("sameCityModuleId", ""))));
            }
        });
        // type 0 follows the user, 1 stops following; a new follower is noticed.
        s.post("/user/api/v1/attention/attention", true, c -> {
            int other = c.qi("attentionUserId", 0);
            synchronized (st) {
                if (st.user(other) == null) throw new AppServer.Fail(1, "用户不存在");
                Set<Integer> mine = st.follows.computeIfAbsent(c.userId, k -> new HashSet<>());
                if (c.qi("type", 0) == 1) mine.remove(other);
                else if (mine.add(other)) notice(st, other, 2, c.userId, "关注了你", Map.of());
                return Map.of("attentionFlag", mine.contains(other) ? 0 : 1);
            }
        });
    }
}

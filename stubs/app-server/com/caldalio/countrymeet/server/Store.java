// Stand-in for the app's server: the data it holds, in memory
package com.caldalio.countrymeet.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Users, sessions, posts, ads and notices. Records are maps keyed by the names of the app's beans. */
public class Store {
    private final SecureRandom random = new SecureRandom();
    /** phone number -> the login code issued for it and not yet used */
    public final Map<String, String> codes = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    public final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();
    /** third-party openId -> the user whose phone it was bound to */
    public final Map<String, Integer> openIds = new HashMap<>();
    /** userId -> ids of the users they follow */
    public final Map<Integer, Set<Integer>> follows = new HashMap<>();
    /** userId -> ids of the posts they marked not interested (kept out of their feeds) */
    public final Map<Integer, Set<Integer>> uninterested = new HashMap<>();
    /** userId -> ids of the same-city modules they follow */
    public final Map<Integer, Set<Integer>> moduleFollows = new HashMap<>();
    /** Reports: {content, type, reportedUserId, sameCityAdvertisingId, circleId, userId (the reporter), createAt} */
    public final List<Map<String, Object>> reports = new ArrayList<>();
    /** userId -> (friendId -> remark name) */
    public final Map<Integer, Map<Integer, String>> remarks = new HashMap<>();
    /** userId -> ids of the users they blocked, in the order blocked */
    public final Map<Integer, Set<Integer>> blacklist = new HashMap<>();
    /** userId -> (id of a user they blocked -> when, ms) */
    public final Map<Integer, Map<Integer, Long>> blackedAt = new HashMap<>();
    /** userId -> the id of the user they bound as their recommender */
    public final Map<Integer, Integer> recommenders = new HashMap<>();
    /** userId -> (notification setting type -> flag, 1 on / 0 off); a type not set is on */
    public final Map<Integer, Map<Integer, Integer>> noticeSettings = new HashMap<>();
    /** Same-city posts, moments and videos, newest first. */
    public final List<Map<String, Object>> posts = new ArrayList<>();
    public final List<Map<String, Object>> ads = new ArrayList<>();
    /** userId -> ids of the videos they watched, in order */
    public final Map<Integer, Set<Integer>> watched = new HashMap<>();
    /** "type:targetId" -> ids of the users who like it, in order (type 0 dynamic, 1 information, 3 post,
     *  4 comment, 5 reply) */
    public final Map<String, Set<Integer>> likes = new HashMap<>();
    /** Comments, oldest first: {commentId, type, targetId, userId, nickname, header, content, createAt,
     *  commentReplyList [{commentReplyId, userId, nickname, header, content, targetUserId, targetNickName, type, createAt}]} */
    public final List<Map<String, Object>> comments = new ArrayList<>();
    /** userId -> "type:targetId" of what they collected, in order */
    public final Map<Integer, Set<String>> collections = new HashMap<>();
    /** Circles, newest first: {circleId, name, introduce, picture, userId (owner), members (user ids)} */
    public final List<Map<String, Object>> circles = new ArrayList<>();
    /** IM groups, newest first, in the field names of GroupInfoBean: {groupId, name, remark, header, location,
     *  groupTagIds, groupTagNames, the creator's hometown and county ids, creatorId, createBy, createAt, updateAt,
     *  updateBy, type (普通群 / 高级群), approval (the detail's 加群需要审批 switch: "0" on), members (user ids, the owner first)} */
    public final List<Map<String, Object>> groups = new ArrayList<>();
    /** Life services, newest first: PublishLifeServiceBean's fields with lifeServiceId, userId (publisher), createAt */
    public final List<Map<String, Object>> lifeServices = new ArrayList<>();
    /** Notices to a user: {type 0 comment / 1 like / 2 follower / 3 group, desc, read, createAt, the actor's
     *  userId, nickname, header; a like or comment: giveLikeId, targetId (the post), targetType, title, url,
     *  urlType, content; a follower: attentionId} */
    public final Map<Integer, List<Map<String, Object>>> notices = new HashMap<>();
    /** Payment orders by payOrderNo: {payOrderNo, userId, memberPriceId, money (cents), payWay, scene, payStatus 0/1};
     *  red packets under "R" + cashBonusOrderId (see OrderApi) */
    public final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    public final Map<String, Object> versionConfig = new LinkedHashMap<>();
    private int nextUserId = 1000;
    /** Uploaded objects by path ("/bucket/key"). */
    private final Map<String, byte[]> objects = new HashMap<>();

    public Store() {
        versionConfig.put("androidFlag", 0);
        versionConfig.put("androidVersion", "1.0");
        versionConfig.put("apkUrl", "");
        versionConfig.put("androidMessage", "");
        versionConfig.put("iosFlag", 0);
        versionConfig.put("iosVersion", "1.0");
        versionConfig.put("iosMessage", "");
    }

    public synchronized void putObject(String path, byte[] data) {
        objects.put(path, data);
    }

    public synchronized byte[] object(String path) {
        return objects.get(path);
    }

    /** Issues a new login code for the phone number (what an SMS would carry). */
    public synchronized String sendCode(String phoneNo) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phoneNo, code);
        return code;
    }

    /** Checks the code once; makes the user on first login and returns a new token, or null. */
    public synchronized String login(String phoneNo, String code) {
        if (!useCode(phoneNo, code)) return null;
        Map<String, Object> user = null;
        for (Map<String, Object> u : users.values()) if (phoneNo.equals(u.get("phoneNo"))) user = u;
        if (user == null) user = newUser(phoneNo);
        return session((Integer) user.get("userId"));
    }

    /** A new token for the user. */
    public synchronized String session(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** Whether the code is the one issued for the number; a right code is used up. */
    public synchronized boolean useCode(String phoneNo, String code) {
        return code != null && code.equals(codes.get(phoneNo)) && codes.remove(phoneNo) != null;
    }

    public synchronized void logout(String token) {
        tokens.remove(token);
    }

    public synchronized int userOf(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? 0 : id;
    }

    public synchronized Map<String, Object> user(int userId) {
        return users.get(userId);
    }

    private Map<String, Object> newUser(String phoneNo) {
        int id = nextUserId++;
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("userId", id);
        u.put("phoneNo", phoneNo);
        u.put("nickname", "用户" + phoneNo.substring(Math.max(0, phoneNo.length() - 4)));
        u.put("createAt", System.currentTimeMillis());
        for (String k : new String[]{"header", "cover", "hometown", "hometownId", "profession",
                "individualitySignature", "informationTagsDesc", "sexDesc", "statusDesc", "fromTypeDesc",
                "createBy", "updateBy", "remarkName"}) u.put(k, "");
        for (String k : new String[]{"age", "attentionFlag", "attentionNum", "byLikeNum", "circleNum", "fansNum",
                "friendNum", "fromType", "groupNum", "hometownCityId", "hometownProvinceId", "locationCityId",
                "locationCountyId", "locationProvinceId", "sex", "status", "updateAt", "blackFlag"}) u.putIfAbsent(k, 0);
        users.put(id, u);
        return u;
    }
}

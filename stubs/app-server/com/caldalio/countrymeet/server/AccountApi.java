// Stand-in for the app's server: account endpoints (login codes, code and one-tap login, interest tags, nickname check, profile)
package com.caldalio.countrymeet.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class AccountApi {
    private static final String[] TAGS = {"美食", "旅游", "摄影", "运动", "音乐", "电影", "读书", "游戏", "宠物", "汽车"};
    private static final String[] PROFILE = {"nickname", "sex", "birthday", "header", "hometown", "hometownId",
            "profession", "individualitySignature"};
    /** Makes each user's IM password, so no password is kept on the user record. */
    private static final String IM_SECRET = UUID.randomUUID().toString();

    static void register(AppServer s) {
        Store st = s.store;
        // Issues a code for the number and sends it the way an SMS would carry it.
        s.get("/user/api/v1/common/sendLoginCode", false, c -> {
            String phone = c.q("phoneNo", "");
            if (phone.isEmpty()) throw new AppServer.Fail(1, "请输入手机号");
            // Only prints the code to standard output; no SMS reaches the phone.
            System.out.println("SMS " + phone + ": " + st.sendCode(phone));
            return null;
        });
        s.post("/user/api/v1/userLogin/phoneCodeLogin", false, c -> {
            JsonObject body = c.json();
            return login(st, st.login(string(body.get("phoneNo")), string(body.get("code"))), "验证码错误");
        });
        // One-tap login: the access code is the carrier's one-time code for the number.
        s.post("/user/api/v1/userLogin/verifyPhoneNumberLogin", false, c ->
                login(st, st.login(c.q("phoneNumber", ""), c.q("accessCode", "")), "一键登录失败，请使用验证码登录"));
        // The interest tags, also the hobbies a new group is labelled with (group/getTags).
        for (String path : new String[]{"/user/api/v1/informationTag/getTagsForUser", "/user/api/v1/group/getTags"}) s.get(path, false, c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < TAGS.length; i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("informationTagId", i + 1);
                m.put("name", TAGS[i]);
                m.put("icon", SquareApi.ICON);
                out.add(m);
            }
            return out;
        });
        s.get("/user/api/v1/user/checkNickname", true, c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            synchronized (st) {
                m.put("existsFlag", nicknameTaken(st, c.q("nickname", ""), c.userId) ? 1 : 0);
            }
            return m;
        });
        // Saves the profile; the first save ends the onboarding (firstLoginFlag 1).
        s.post("/user/api/v1/user/updateInfoOfUser", true, c -> {
            JsonObject body = c.json();
            synchronized (st) {
                if (nicknameTaken(st, string(body.get("nickname")), c.userId)) throw new AppServer.Fail(1, "该昵称已被使用，请换一个");
                Map<String, Object> u = st.user(c.userId);
                for (String k : PROFILE) {
                    JsonElement v = body.get(k);
                    if (v != null && !v.isJsonNull()) u.put(k, k.equals("sex") ? (Object) v.getAsInt() : v.getAsString());
                }
                if ("".equals(u.get("birthday"))) u.remove("birthday"); // a date: none rather than an empty one
                u.put("firstLoginFlag", 1);
            }
            return null;
        });
    }

    static String string(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean nicknameTaken(Store st, String nickname, int userId) {
        for (Map<String, Object> u : st.users.values())
            if (nickname.equals(u.get("nickname")) && !u.get("userId").equals(userId)) return true;
        return false;
    }

    /** The login answer for a new token: the IM account is the user's id, made with the user. */
    static Map<String, Object> login(Store st, String token, String failure) {
        if (token == null) throw new AppServer.Fail(1, failure);
        Map<String, Object> m = new LinkedHashMap<>();
        synchronized (st) {
            Map<String, Object> u = st.user(st.userOf(token));
            u.putIfAbsent("firstLoginFlag", 0);
            m.put("token", token);
            m.put("easemobId", String.valueOf(u.get("userId")));
            m.put("easemobPass", UUID.nameUUIDFromBytes((IM_SECRET + u.get("userId")).getBytes()).toString().substring(0, 8));
            m.put("firstLoginFlag", u.get("firstLoginFlag"));
        }
        return m;
    }
}

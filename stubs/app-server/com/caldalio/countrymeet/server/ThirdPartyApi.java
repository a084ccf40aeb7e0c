// Stand-in for the app's server: third-party login (WeChat, QQ, Weibo) and binding a phone number to the platform account
package com.caldalio.countrymeet.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class ThirdPartyApi {
    static void register(AppServer s) {
        Store st = s.store;
        // An account bound to a phone logs in as that phone's user; one not bound yet is told so (boundFlag 0).
        s.post("/user/api/v1/userLogin/thirdPartyLogin", false, c -> {
            Integer userId;
            synchronized (st) {
                userId = st.openIds.get(AccountApi.string(c.json().get("openId")));
            }
            Map<String, Object> m = userId == null ? new LinkedHashMap<>() : AccountApi.login(st, st.session(userId), null);
            m.put("boundFlag", userId == null ? 0 : 1);
            return m;
        });
        // Checks the code sent to the number once, then binds the account to the number's user (made on its first
        // login, or the one already using the number) and logs in as that user.
        s.post("/user/api/v1/userLogin/boudPhoneNo", false, c -> {
            JsonObject body = c.json();
            String token = st.login(AccountApi.string(body.get("phoneNo")), AccountApi.string(body.get("code")));
            Map<String, Object> m = AccountApi.login(st, token, "验证码错误");
            synchronized (st) {
                st.openIds.put(AccountApi.string(body.get("openId")), st.userOf(token));
            }
            return m;
        });
    }
}

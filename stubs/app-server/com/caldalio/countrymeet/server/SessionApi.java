// Stand-in for the app's server: session and bound-phone endpoints (logout, verification codes, phone change)
package com.caldalio.countrymeet.server;

import java.util.Map;

class SessionApi {
    static void register(AppServer s) {
        Store st = s.store;
        // Drops the token the request carries; the app's later calls with it are refused (401).
        s.get("/user/api/v1/userLogin/logout", true, c -> {
            st.logout(c.token);
            return null;
        });
        // Issues a code for the number (whatever the purpose "type") and sends it the way an SMS would carry it.
        s.get("/user/api/v1/common/sendPhoneVerificationCode", false, c -> {
            String phone = c.q("phoneNo", "");
            if (phone.isEmpty()) throw new AppServer.Fail(1, "请输入手机号");
            System.out.println("SMS " + phone + ": " + st.sendCode(phone));
            return null;
        });
        // Binds the signed-in user to the new number, given the code sent to it; a number another user has is refused.
        s.post("/user/api/v1/user/modifyPhoneNo", true, c -> {
            String phone = c.q("phoneNo", "");
            synchronized (st) {
                if (!st.useCode(phone, c.q("code", ""))) throw new AppServer.Fail(1, "验证码错误");
                for (Map<String, Object> u : st.users.values())
                    if (phone.equals(u.get("phoneNo")) && !u.get("userId").equals(c.userId))
                        throw new AppServer.Fail(1, "该手机号已被其他账号绑定");
                st.user(c.userId).put("phoneNo", phone);
            }
            return null;
        });
    }
}

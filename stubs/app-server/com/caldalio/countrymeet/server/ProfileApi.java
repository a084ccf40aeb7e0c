// Stand-in for the app's server: the signed-in user's own profile (cover)
package com.caldalio.countrymeet.server;

class ProfileApi {
    static void register(AppServer s) {
        Store st = s.store;
        // My profile (job 45): the 我的 tab's new cover, the address of the object the app uploaded.
        s.post("/user/api/v1/user/modifyCover", true, c -> {
            synchronized (st) {
                st.user(c.userId).put("cover", c.q("cover", ""));
            }
            return null;
        });
    }
}

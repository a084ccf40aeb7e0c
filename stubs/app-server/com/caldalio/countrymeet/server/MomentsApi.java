// Stand-in for the app's server: moments feeds (fellow townsmen, followed users), without the moments the caller is not interested in
package com.caldalio.countrymeet.server;

import java.util.Collections;
import java.util.Map;

class MomentsApi {
    static final int MODULE = 11;

    static void register(AppServer s) {
        Store st = s.store;
        // Moments by users of the caller's home county.
        s.get("/advertising/api/v1/sameCityAdvertising/getPersonalTalkOfFellowTownsman", true, c -> {
            synchronized (st) {
                Object home = st.user(c.userId).get("hometownId");
                return c.page(SquareApi.posts(st, c.userId, p -> String.valueOf(MODULE).equals(String.valueOf(p.get("sameCityModuleId")))
                        && String.valueOf(home).equals(String.valueOf(author(st, p).get("hometownId"))) && DetailApi.wanted(st, c.userId, p)));
            }
        });
        s.get("/advertising/api/v1/sameCityAdvertising/getPersonalTalkOfMyAttention", true, c -> {
            synchronized (st) {
                return c.page(SquareApi.posts(st, c.userId, p -> String.valueOf(MODULE).equals(String.valueOf(p.get("sameCityModuleId")))
                        && st.follows.getOrDefault(c.userId, Collections.emptySet()).contains(p.get("userId")) && DetailApi.wanted(st, c.userId, p)));
            }
        });
    }

    private static Map<String, Object> author(Store st, Map<String, Object> post) {
        Map<String, Object> u = st.users.get(post.get("userId"));
        return u != null ? u : Collections.emptyMap();
    }
}

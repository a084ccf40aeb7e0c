// Stand-in for the app's server: short-video feeds (recommended, same city, followed) and view records
package com.caldalio.countrymeet.server;

import java.util.Collections;
import java.util.Map;

class VideoApi {
    static boolean isVideo(Map<String, Object> p) {
        return "1".equals(String.valueOf(p.get("type")));
    }

    static void register(AppServer s) {
        Store st = s.store;
        s.get("/advertising/api/v1/recommendVideoHistory/getRecommendVideos", false, c -> {
            synchronized (st) {
                return c.page(SquareApi.posts(st, c.userId, VideoApi::isVideo));
            }
        });
        s.get("/advertising/api/v1/recommendVideoHistory/getSameCityVideos", false, c -> {
            synchronized (st) {
                return c.page(SquareApi.posts(st, c.userId, p -> isVideo(p)
                        && String.valueOf(p.get("administrativeRegionId")).equals(c.q("regionId", ""))));
            }
        });
        s.get("/advertising/api/v1/recommendVideoHistory/getMyAttentionVideos", true, c -> {
            synchronized (st) {
                return c.page(SquareApi.posts(st, c.userId, p -> isVideo(p)
                        && st.follows.getOrDefault(c.userId, Collections.emptySet()).contains(p.get("userId"))));
            }
        });
        // A video was watched: counted on the post.
        s.post("/advertising/api/v1/recommendVideoHistory/add", false, c -> {
            synchronized (st) {
                for (Map<String, Object> p : st.posts)
                    if (String.valueOf(p.get("sameCityAdvertisingId")).equals(c.q("sameCityAdvertisingId", "")))
                        p.put("browseNum", ((Number) p.getOrDefault("browseNum", 0)).intValue() + 1);
            }
            return null;
        });
    }
}

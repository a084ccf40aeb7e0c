// Stand-in for the app's server: short-video feeds (recommended, same city, followed), the videos watched, a user's videos
package com.caldalio.countrymeet.server;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

class VideoApi {
    static boolean isVideo(Map<String, Object> p) {
        return "1".equals(String.valueOf(p.get("type")));
    }

    /** The videos that pass, newest first, as the caller sees them, each marked whether the caller watched it. */
    private static List<Map<String, Object>> videos(Store st, int userId, Predicate<Map<String, Object>> which) {
        Set<Integer> seen = st.watched.getOrDefault(userId, Collections.emptySet());
        List<Map<String, Object>> out = SquareApi.posts(st, userId, p -> isVideo(p) && which.test(p) && DetailApi.wanted(st, userId, p));
        for (Map<String, Object> v : out) v.put("isWatch", seen.contains(((Number) v.get("sameCityAdvertisingId")).intValue()));
        return out;
    }

    static void register(AppServer s) {
        Store st = s.store;
        // Every video, the ones the caller has not watched yet first.
        s.get("/advertising/api/v1/recommendVideoHistory/getRecommendVideos", false, c -> {
            synchronized (st) {
                List<Map<String, Object>> out = videos(st, c.userId, p -> true);
                out.sort(Comparator.comparing(v -> (Boolean) v.get("isWatch")));
                return c.page(out);
            }
        });
        s.get("/advertising/api/v1/recommendVideoHistory/getSameCityVideos", false, c -> {
            synchronized (st) {
                return c.page(videos(st, c.userId, p -> String.valueOf(p.get("administrativeRegionId")).equals(c.q("regionId", ""))));
            }
        });
        s.get("/advertising/api/v1/recommendVideoHistory/getMyAttentionVideos", true, c -> {
            synchronized (st) {
                return c.page(videos(st, c.userId, p -> st.follows.getOrDefault(c.userId, Collections.emptySet()).contains(p.get("userId"))));
            }
        });
        // A video was watched: kept in the caller's history (a signed-out viewer has none).
        s.post("/advertising/api/v1/recommendVideoHistory/add", false, c -> {
            int id = c.qi("sameCityAdvertisingId", 0);
            synchronized (st) {
                if (st.posts.stream().noneMatch(p -> isVideo(p) && SameCityApi.is(p, "sameCityAdvertisingId", String.valueOf(id))))
                    throw new AppServer.Fail(1, "视频不存在");
                if (c.userId != 0) st.watched.computeIfAbsent(c.userId, k -> new LinkedHashSet<>()).add(id);
            }
            return null;
        });
        // The caller's own videos.
        s.get("/advertising/api/v1/sameCityAdvertising/getVideoOfUser", true, c -> {
            synchronized (st) {
                return c.page(videos(st, c.userId, p -> p.get("userId").equals(c.userId)));
            }
        });
    }
}

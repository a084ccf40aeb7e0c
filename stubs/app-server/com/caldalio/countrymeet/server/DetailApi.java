// Stand-in for the app's server: an ad's own page (its content blocks) and a moment marked not interested, which leaves the caller's feeds
package com.caldalio.countrymeet.server;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

class DetailApi {
    /** An ad with a page of its own (type 0) in 福田区's hot row; its content is the page's blocks: type 2 text, 0 an image. */
    private static final String[] PAGE_AD = {"440304", "福田区老乡联谊会",
            "[{\"type\":2,\"content\":\"本周六下午在福田区老乡之家举办联谊会，欢迎各地老乡参加。\"},{\"type\":0,\"content\":\"" + SquareApi.ICON + "\"}]"};

    /** Whether the post may show in the user's feeds: not one they said they are not interested in. */
    static boolean wanted(Store st, int userId, Map<String, Object> post) {
        return !st.uninterested.getOrDefault(userId, Collections.emptySet()).contains(post.get("sameCityAdvertisingId"));
    }

    static void register(AppServer s) {
        Store st = s.store;
        synchronized (st) {
            Map<String, Object> ad = new LinkedHashMap<>();
            ad.put("advertisingId", st.ads.size() + 1);
            ad.put("space", 1);
            ad.put("administrativeRegionId", Integer.parseInt(PAGE_AD[0]));
            ad.put("title", PAGE_AD[1]);
            ad.put("content", PAGE_AD[2]);
            ad.put("coverUrl", SquareApi.ICON);
            ad.put("type", 0);
            ad.put("defaultFlag", 0);
            st.ads.add(ad);
        }
        // One ad by its id, as its page shows it.
        s.get("/advertising/api/v1/advertising/getAdversitingInfoForApp", false, c -> {
            synchronized (st) {
                for (Map<String, Object> ad : st.ads) if (SameCityApi.is(ad, "advertisingId", c.q("advertisingId", "-"))) return ad;
            }
            throw new AppServer.Fail(1, "该广告不存在");
        });
        // The caller is not interested in the post: it no longer shows in their feeds.
        s.post("/advertising/api/v1/sameCityAdvertising/uninterested", true, c -> {
            synchronized (st) {
                for (Map<String, Object> p : st.posts) {
                    if (!SameCityApi.is(p, "sameCityAdvertisingId", c.q("sameCityAdvertisingId", "-"))) continue;
                    st.uninterested.computeIfAbsent(c.userId, k -> new HashSet<>()).add((Integer) p.get("sameCityAdvertisingId"));
                    return null;
                }
            }
            throw new AppServer.Fail(1, "该信息不存在");
        });
    }
}

// Stand-in for the app's server: square endpoints (same-city modules, ads by space, the first-page feed)
package com.caldalio.countrymeet.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class SquareApi {
    /** sameCityModuleId:name of the modules every region has. */
    static final String[] MODULES = {"1:今日特价", "2:二手买卖", "3:房屋租售", "4:求职招聘", "12:顺风车", "13:本地资讯",
            "5:网友爆料", "23:有问必答"};

    static String moduleName(Object id) {
        for (String m : MODULES) if (m.startsWith(id + ":")) return m.substring(m.indexOf(':') + 1);
        String s = String.valueOf(id);
        return s.equals("11") ? "老乡圈" : s.equals("21") ? "圈子" : s.equals("24") ? "攻略" : "";
    }

    /** The caller's view of a post: a copy with its own follow, like and collect flags (the app reads 0 as yes, 1 as
     *  no), its likes and comments. */
    static Map<String, Object> view(Store st, Map<String, Object> post, int userId) {
        Map<String, Object> m = new LinkedHashMap<>(post);
        m.put("attentionFlag", st.follows.getOrDefault(userId, Collections.emptySet()).contains(post.get("userId")) ? 0 : 1);
        InteractionApi.addCounts(st, m, userId);
        return m;
    }

    static List<Map<String, Object>> posts(Store st, int userId, Predicate<Map<String, Object>> which) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : st.posts) if (which.test(p)) out.add(view(st, p, userId));
        return out;
    }

    static void register(AppServer s) {
        Store st = s.store;
        s.get("/advertising/api/v1/sameCityModule/getSameCityModuleForApp", false, c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String m : MODULES) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("sameCityModuleId", Integer.parseInt(m.substring(0, m.indexOf(':'))));
                d.put("name", m.substring(m.indexOf(':') + 1));
                d.put("icon", "");
                d.put("public", 1);
                d.put("moduleType", 0);
                out.add(d);
            }
            return out;
        });
        // Ads of one space for the region (ads with region 0 show everywhere); space 7 also by module.
        s.get("/advertising/api/v2/advertising/getAdversitingsBySpaceForApp", false, c -> {
            synchronized (st) {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> ad : st.ads) {
                    int region = ((Number) ad.getOrDefault("administrativeRegionId", 0)).intValue();
                    if (((Number) ad.get("space")).intValue() == c.qi("space", -1)
                            && (region == 0 || region == c.qi("regionId", 0))
                            && (c.qi("space", -1) != 7 || String.valueOf(ad.get("moduleId")).equals(c.q("moduleId", "")))) out.add(ad);
                }
                return out;
            }
        });
        s.get("/advertising/api/v2/sameCityAdvertising/getNewInfoForFirstPage", false, c -> {
            synchronized (st) {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> p : posts(st, c.userId,
                        p -> String.valueOf(p.get("administrativeRegionId")).equals(c.q("regionId", "")))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("entity", p);
                    m.put("moduleId", p.get("sameCityModuleId"));
                    m.put("moduleName", moduleName(p.get("sameCityModuleId")));
                    out.add(m);
                }
                return c.page(out);
            }
        });
    }
}

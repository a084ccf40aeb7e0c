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
    /** The art of a module icon or an ad cover, as a data URI the app decodes: a plain blue square. */
    static final String ICON = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mOw7f6AFTEMLQkAzn5uAbmK+9oAAAAASUVORK5CYII=";
    /** The ads placed, space:region (0 for every region):title; space 0 is the square's banner, 1 its hot row. */
    static final String[] ADS = {"0:0:同城好物节", "0:0:老乡会报名", "1:110101:东城区家政服务", "1:110101:东城区二手车行",
            "1:440305:南山区搬家服务"};

    static String moduleName(Object id) {
        for (String m : MODULES) if (m.startsWith(id + ":")) return m.substring(m.indexOf(':') + 1);
        String s = String.valueOf(id);
        return s.equals("11") ? "老乡圈" : s.equals("21") ? "圈子" : s.equals("24") ? "攻略" : "";
    }

    /** The caller's view of a post: a copy with its own follow, like and collect flags (the app reads 0 as yes, 1 as
     *  no), its likes and comments, and the name of the circle it was published into. */
    static Map<String, Object> view(Store st, Map<String, Object> post, int userId) {
        Map<String, Object> m = new LinkedHashMap<>(post);
        m.put("attentionFlag", st.follows.getOrDefault(userId, Collections.emptySet()).contains(post.get("userId")) ? 0 : 1);
        InteractionApi.addCounts(st, m, userId);
        // A post published into a circle shows the circle's name.
        for (Map<String, Object> c : st.circles) if (c.get("circleId").equals(String.valueOf(post.get("circleId")))) m.put("circleName", c.get("name"));
        return m;
    }

    static List<Map<String, Object>> posts(Store st, int userId, Predicate<Map<String, Object>> which) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : st.posts) if (which.test(p)) out.add(view(st, p, userId));
        return out;
    }

    static void register(AppServer s) {
        Store st = s.store;
        synchronized (st) {
            for (String a : ADS) {
                String[] f = a.split(":");
                Map<String, Object> ad = new LinkedHashMap<>();
                ad.put("advertisingId", st.ads.size() + 1);
                ad.put("space", Integer.parseInt(f[0]));
                ad.put("administrativeRegionId", Integer.parseInt(f[1]));
                ad.put("title", f[2]);
                ad.put("coverUrl", ICON);
                ad.put("type", 1);
                ad.put("contentUrl", "http://web.example/ad/" + (st.ads.size() + 1));
                st.ads.add(ad);
            }
        }
        s.get("/advertising/api/v1/sameCityModule/getSameCityModuleForApp", false, c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String m : MODULES) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("sameCityModuleId", Integer.parseInt(m.substring(0, m.indexOf(':'))));
                d.put("name", m.substring(m.indexOf(':') + 1));
                d.put("icon", ICON);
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
                        p -> String.valueOf(p.get("administrativeRegionId")).equals(c.q("regionId", "")) && DetailApi.wanted(st, c.userId, p))) {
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

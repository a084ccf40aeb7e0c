// Stand-in for the app's server: same-city listings (the typed lists and their add, labels, a post's add, a module's list, a user's posts, one post, deleting one's own, module follows, reports)
package com.caldalio.countrymeet.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

class SameCityApi {
    /** The typed listings: path : module id : the id field of the listing bean. */
    private static final String[] TYPES = {"specialOffer:1:specialOfferId", "buySell:2:buySellId",
            "rentSale:3:rentSaleId", "jobWanted:4:jobWantedId", "recruit:4:recruitId", "freeRide:12:freeRideId"};
    /** Fields the add beans send as text and the listing bean reads as numbers. */
    private static final Set<String> NUMBERS = Set.of("floor", "monthlySalary", "recruitNum", "regionId", "sex");
    private static final List<String> LABELS = List.of("美食", "景点", "住宿", "交通", "购物", "亲子");
    private static final Gson BODY = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** The record's field equals the asked value, or nothing was asked. */
    static boolean is(Map<String, Object> r, String key, String asked) {
        return asked.isEmpty() || asked.equals(String.valueOf(r.get(key)));
    }

    /** A text field of the record holds the keyword, or none was given. */
    static boolean hasKeyword(Map<String, Object> r, AppServer.Call c) {
        String k = c.q("keywords", c.q("keyword", ""));
        if (k.isEmpty()) return true;
        for (Object v : r.values()) if (v instanceof String && ((String) v).contains(k)) return true;
        return false;
    }

    /** A new post of the caller in a module, from the JSON body (a moment's text in title, its media in url: photo
     *  addresses joined by commas, type 0, or one video, type 1), with its id, author (name, photo, sex, hometown)
     *  and time (the body's own photo and sex, as a job seeker's, stay the row's). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> newPost(Store st, AppServer.Call c, int module) {
        Map<String, Object> r = BODY.fromJson(c.body.isEmpty() ? "{}" : c.body, Map.class);
        int id = 1;
        for (Map<String, Object> p : st.posts) id = Math.max(id, ((Number) p.getOrDefault("sameCityAdvertisingId", 0)).intValue() + 1);
        Map<String, Object> user = st.user(c.userId);
        r.put("sameCityAdvertisingId", id);
        r.put("sameCityModuleId", module);
        r.put("userId", c.userId);
        r.putIfAbsent("nickname", user.get("nickname"));
        r.putIfAbsent("header", user.get("header"));
        r.putIfAbsent("sex", user.get("sex"));
        r.putIfAbsent("hometown", user.get("hometown"));
        r.put("createAt", System.currentTimeMillis());
        st.posts.add(0, r);
        return r;
    }

    /** Takes out the post whose field holds the id the call names; only its publisher may. */
    static void delete(Store st, AppServer.Call c, String field) {
        for (Iterator<Map<String, Object>> i = st.posts.iterator(); i.hasNext(); ) {
            Map<String, Object> p = i.next();
            if (!p.containsKey(field) || !is(p, field, c.q(field, "-"))) continue;
            if (!is(p, "userId", String.valueOf(c.userId))) throw new AppServer.Fail(1, "只能删除自己发布的信息");
            i.remove();
            return;
        }
        throw new AppServer.Fail(1, "该信息不存在");
    }

    static void register(AppServer s) {
        Store st = s.store;
        for (String type : TYPES) {
            String[] t = type.split(":");
            s.post("/advertising/api/v1/" + t[0] + "/add", true, c -> {
                synchronized (st) {
                    Map<String, Object> r = newPost(st, c, Integer.parseInt(t[1]));
                    for (String k : NUMBERS) {
                        if (r.get(k) instanceof String) r.put(k, ((String) r.get(k)).matches("-?\\d+") ? Integer.parseInt((String) r.get(k)) : 0);
                    }
                    // A deal's last day comes as the picked day in milliseconds; the screens show it as text.
                    if (r.get("endDate") instanceof Number) r.put("endDate", new SimpleDateFormat("yyyy-MM-dd").format(((Number) r.get("endDate")).longValue()));
                    r.put(t[2], r.get("sameCityAdvertisingId"));
                    r.put("administrativeRegionId", r.get("regionId"));
                }
                return null;
            });
            // The listing of this kind named by its id field (a form field), taken out by its publisher.
            s.post("/advertising/api/v1/" + t[0] + "/del", true, c -> {
                synchronized (st) {
                    delete(st, c, t[2]);
                }
                return null;
            });
            // Listings of this kind in the region, of the asked type (sell/buy, sale/rent, ...), route and keyword.
            s.get("/advertising/api/v1/" + t[0] + "/findList", false, c -> {
                synchronized (st) {
                    return c.page(SquareApi.posts(st, c.userId, r -> r.containsKey(t[2])
                            && is(r, "administrativeRegionId", c.q("regionId", ""))
                            && (!r.containsKey("type") || is(r, "type", c.q("type", "")))
                            && is(r, "departId", c.q("departId", "")) && is(r, "destinationId", c.q("destinationId", ""))
                            && hasKeyword(r, c)));
                }
            });
        }
        // The labels a guide is published and browsed under (server configuration).
        s.get("/advertising/api/v1/strategy/getLabelList", false, c -> LABELS);
        // A post of any module (moments, questions, tips, guides, news) from the body's module and region.
        s.post("/advertising/api/v1/sameCityAdvertising/addAdvertisingsOfSameCityUser", true, c -> {
            synchronized (st) {
                newPost(st, c, c.json().get("sameCityModuleId").getAsInt());
            }
            return null;
        });
        // A post of any module by its id (a query parameter), taken out by its publisher.
        s.post("/advertising/api/v1/sameCityAdvertising/delAdvertisingOfSameCity", true, c -> {
            synchronized (st) {
                delete(st, c, "sameCityAdvertisingId");
            }
            return null;
        });
        // A module's posts in the region (in a circle, of a label when asked); a circle's posts come from every region.
        s.get("/advertising/api/v1/sameCityAdvertising/getSameCityAdvertisingListByModuleId", false, c -> {
            synchronized (st) {
                return c.page(SquareApi.posts(st, c.userId, r -> is(r, "sameCityModuleId", c.q("sameCityModuleId", ""))
                        && (!c.q("circleId", "").isEmpty() || is(r, "administrativeRegionId", c.q("regionId", "")))
                        && is(r, "circleId", c.q("circleId", ""))
                        && is(r, "label", c.q("label", "")) && hasKeyword(r, c) && DetailApi.wanted(st, c.userId, r)));
            }
        });
        // One user's posts (the caller's when no user is named), of one module when asked.
        s.get("/advertising/api/v1/sameCityAdvertising/getSameCityAdvertisingOfUser", false, c -> {
            synchronized (st) {
                return c.page(SquareApi.posts(st, c.userId, r -> is(r, "userId", c.q("userId", String.valueOf(c.userId)))
                        && is(r, "sameCityModuleId", c.q("sameCityModuleId", ""))));
            }
        });
        // One post as the caller sees it (own follow, like and collect flags); one no longer held answers as deleted (status 1).
        s.get("/advertising/api/v2/sameCityAdvertising/getSameCityAdvertisingInfo", false, c -> {
            synchronized (st) {
                for (Map<String, Object> p : st.posts)
                    if (is(p, "sameCityAdvertisingId", c.q("sameCityAdvertisingId", "-"))) return SquareApi.view(st, p, c.userId);
                return Map.of("sameCityAdvertisingId", c.qi("sameCityAdvertisingId", 0), "status", 1);
            }
        });
        // A report of a post, user or circle {content, type, reportedUserId, sameCityAdvertisingId, circleId}, kept with its reporter.
        s.post("/user/api/v1/common/report", true, c -> {
            Map<String, Object> r = BODY.fromJson(c.body.isEmpty() ? "{}" : c.body, Map.class);
            r.put("userId", c.userId);
            r.put("createAt", System.currentTimeMillis());
            synchronized (st) {
                st.reports.add(r);
            }
            return null;
        });
        // Module follows: flag 0 followed, 1 not (a signed-out caller follows nothing).
        s.get("/advertising/api/v1/userModule/checkIsBeInterested", false, c -> {
            synchronized (st) {
                return Map.of("flag", st.moduleFollows.getOrDefault(c.userId, Set.of()).contains(c.qi("moduleId", 0)) ? 0 : 1);
            }
        });
        // flag 0 follows the module, 1 stops following it.
        s.post("/advertising/api/v1/userModule/addOrDelBeInterested", true, c -> {
            synchronized (st) {
                Set<Integer> mine = st.moduleFollows.computeIfAbsent(c.userId, k -> new HashSet<>());
                if (c.qi("flag", 1) == 0) mine.add(c.qi("moduleId", 0));
                else mine.remove(c.qi("moduleId", 0));
            }
            return null;
        });
    }
}

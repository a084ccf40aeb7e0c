// Stand-in for the app's server: life services (the effective modules, publish, the list by region and module, delete)
package com.caldalio.countrymeet.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class LifeServiceApi {
    /** The life modules in force, in menu order; 1, 2, 10 and 11 are the app's H5 shortcuts. */
    static final String[] MODULES = {"天气预报", "快递查询", "送水服务", "开锁换锁", "管道疏通", "家政保洁", "家电维修",
            "房屋装修", "搬家", "求医", "外卖", "婚庆"};
    private static final String[] FIELDS = {"title", "serviceDesc", "costDesc", "phone", "picture", "serviceRegion",
            "serviceRegionIds", "detailedAddress"};
    private static int nextLifeServiceId = 1;

    static void register(AppServer s) {
        Store st = s.store;
        s.get("/advertising/api/v1/lifeService/getLifeModuleListOfEffective", false, c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < MODULES.length; i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("lifeModuleId", i + 1);
                m.put("name", MODULES[i]);
                m.put("icon", SquareApi.ICON);
                out.add(m);
            }
            return out;
        });
        // A service (PublishLifeServiceBean) by the signed-in user, for the regions it names.
        s.post("/advertising/api/v1/lifeService/publishLifeService", true, c -> {
            JsonObject b = c.json();
            synchronized (st) {
                Map<String, Object> service = new LinkedHashMap<>();
                service.put("lifeServiceId", nextLifeServiceId++);
                service.put("lifeModuleId", b.has("lifeModuleId") ? b.get("lifeModuleId").getAsInt() : 0);
                for (String k : FIELDS) {
                    JsonElement v = b.get(k);
                    service.put(k, v == null || v.isJsonNull() ? "" : v.getAsString());
                }
                service.put("userId", c.userId);
                service.put("createAt", System.currentTimeMillis());
                st.lifeServices.add(0, service);
                return null;
            }
        });
        // The module's services, newest first, that serve any of the regions asked for (ids joined by commas).
        s.get("/advertising/api/v1/lifeService/getLifeServiceList", false, c -> {
            List<String> regions = Arrays.asList(c.q("regionIds", "").split(","));
            synchronized (st) {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> service : st.lifeServices) {
                    boolean serves = false;
                    for (String r : String.valueOf(service.get("serviceRegionIds")).split(",")) serves |= regions.contains(r);
                    if (serves && String.valueOf(service.get("lifeModuleId")).equals(c.q("moduleId", ""))) out.add(service);
                }
                return c.page(out);
            }
        });
        // Only the publisher deletes a service.
        s.post("/advertising/api/v1/lifeService/delLifeService", true, c -> {
            synchronized (st) {
                for (Map<String, Object> service : st.lifeServices) {
                    if (!String.valueOf(service.get("lifeServiceId")).equals(c.q("lifeServiceId", ""))) continue;
                    if (!service.get("userId").equals(c.userId)) throw new AppServer.Fail(1, "只能删除自己发布的服务");
                    st.lifeServices.remove(service);
                    return null;
                }
                throw new AppServer.Fail(1, "服务不存在");
            }
        });
    }
}

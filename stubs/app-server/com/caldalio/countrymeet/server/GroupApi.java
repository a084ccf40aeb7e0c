// Stand-in for the app's server: IM groups (create, search, recommended and hot lists, a user's groups), each also a group on the IM stand-in
package com.caldalio.countrymeet.server;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class GroupApi {
    private static long nextGroupId = 160000001L;

    /** The ids of a group's members in join order; the owner is the first. */
    @SuppressWarnings("unchecked")
    static List<Integer> members(Map<String, Object> group) {
        return (List<Integer>) group.get("members");
    }

    static Map<String, Object> group(Store st, String groupId) {
        for (Map<String, Object> g : st.groups) if (g.get("groupId").equals(groupId)) return g;
        throw new AppServer.Fail(1, "群不存在");
    }

    /** The caller's view of a group, as GroupsOfUserBean and GroupInfoBean read it: joinFlag 0 for a member,
     *  1 for anyone else; groupOwnerFlag 0 for the owner; total = the member count. */
    static Map<String, Object> view(Store st, Map<String, Object> group, int userId) {
        Map<String, Object> m = new LinkedHashMap<>(group);
        List<Integer> members = members(group);
        m.remove("members");
        m.put("total", members.size());
        m.put("joinFlag", members.contains(userId) ? 0 : 1);
        m.put("groupOwnerFlag", group.get("creatorId").equals(userId) ? 0 : 1);
        m.put("newestMemberHeader", st.user(members.get(members.size() - 1)).get("header"));
        return m;
    }

    static List<Map<String, Object>> groups(Store st, int userId, String name, Predicate<Map<String, Object>> which) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : st.groups)
            if (String.valueOf(g.get("name")).contains(name) && which.test(g)) out.add(view(st, g, userId));
        return out;
    }

    /** The user joins the group here and on the IM stand-in; the profile's groupNum follows. */
    static void join(Store st, Map<String, Object> group, int userId) {
        if (members(group).contains(userId)) return;
        members(group).add(userId);
        EMClient.getInstance().groupManager().addUserToGroupOnServer((String) group.get("groupId"), String.valueOf(userId));
        st.user(userId).put("groupNum", groups(st, userId, "", g -> members(g).contains(userId)).size());
    }

    private static boolean sameHometown(Store st, Map<String, Object> group, int userId) {
        return String.valueOf(st.user(userId).get("hometownId")).equals(String.valueOf(group.get("hometownId")));
    }

    private static List<Map<String, Object>> mostMembersFirst(List<Map<String, Object>> groups) {
        groups.sort((a, b) -> (Integer) b.get("total") - (Integer) a.get("total"));
        return groups;
    }

    static void register(AppServer s) {
        Store st = s.store;
        // A new group (CreateGroupRequestBean): the creator owns it and is its first member; its hometown and
        // county are the creator's. The IM stand-in gets the group under the same id.
        s.post("/user/api/v1/group/createGroup", true, c -> {
            JsonObject b = c.json();
            synchronized (st) {
                Map<String, Object> u = st.user(c.userId), g = new LinkedHashMap<>();
                String groupId = String.valueOf(nextGroupId++);
                g.put("groupId", groupId);
                for (String k : new String[]{"name", "remark", "header", "location", "groupTagIds"})
                    g.put(k, b.has(k) && !b.get(k).isJsonNull() ? b.get(k).getAsString() : "");
                g.put("groupTagNames", "");
                for (String k : new String[]{"hometown", "hometownId", "hometownCityId", "hometownProvinceId",
                        "locationCountyId", "locationCityId", "locationProvinceId"}) g.put(k, u.get(k));
                g.put("creatorId", c.userId);
                g.put("createBy", u.get("nickname"));
                g.put("createAt", System.currentTimeMillis());
                g.put("updateAt", g.get("createAt"));
                g.put("members", new ArrayList<Integer>());
                st.groups.add(0, g);
                EMClient.getInstance().groupManager().createGroupOnServer(groupId, String.valueOf(c.userId));
                join(st, g, c.userId);
                return Map.of("groupId", groupId);
            }
        });
        // flag 1: only groups of the caller's hometown (老乡群).
        s.get("/user/api/v1/group/searchGroup", true, c -> {
            synchronized (st) {
                return c.page(groups(st, c.userId, c.q("name", ""), g -> c.qi("flag", 0) != 1 || sameHometown(st, g, c.userId)));
            }
        });
        // Groups the caller isn't in, of the named county (the caller's current place), or with hometownFlag 1
        // of the caller's hometown; most members first.
        s.get("/user/api/v1/group/getRecommendGroups", true, c -> {
            synchronized (st) {
                Map<String, Object> county = CommonApi.county(c.q("cityName", ""), c.q("countyName", ""));
                Object here = county == null ? st.user(c.userId).get("locationCountyId") : county.get("administrativeRegionId");
                return mostMembersFirst(groups(st, c.userId, "", g -> !members(g).contains(c.userId) && (c.qi("hometownFlag", 0) == 1
                        ? sameHometown(st, g, c.userId) : String.valueOf(here).equals(String.valueOf(g.get("locationCountyId"))))));
            }
        });
        s.get("/user/api/v1/group/getHotCircleGroupList", true, c -> {
            synchronized (st) {
                return c.page(mostMembersFirst(groups(st, c.userId, c.q("name", ""), g -> true)));
            }
        });
        s.get("/user/api/v1/group/getHotCircleGroupListOfLocal", true, c -> {
            synchronized (st) {
                return c.page(mostMembersFirst(groups(st, c.userId, c.q("name", ""),
                        g -> c.q("regionId", "").equals(String.valueOf(g.get("locationCountyId"))))));
            }
        });
        // The caller's groups (type 1: those the caller created), by name.
        s.get("/user/api/v1/group/getGroupsOfUser", true, c -> {
            synchronized (st) {
                return c.page(groups(st, c.userId, c.q("name", ""), g -> members(g).contains(c.userId)
                        && (c.qi("type", 0) != 1 || g.get("creatorId").equals(c.userId))));
            }
        });
    }
}

// Stand-in for the app's server: IM groups (create, search, recommended and hot lists, a user's groups, a group's detail, members, invitations, changes, quitting), each also a group on the IM stand-in
package com.caldalio.countrymeet.server;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
        countGroups(st, userId);
    }

    /** The user leaves the group here and on the IM stand-in. */
    private static void leave(Store st, Map<String, Object> group, int userId) {
        members(group).remove(Integer.valueOf(userId));
        EMClient.getInstance().groupManager().removeUserFromGroupOnServer((String) group.get("groupId"), String.valueOf(userId));
        countGroups(st, userId);
    }

    private static void countGroups(Store st, int userId) {
        st.user(userId).put("groupNum", groups(st, userId, "", g -> members(g).contains(userId)).size());
    }

    private static Map<String, Object> owned(Store st, String groupId, int userId) {
        Map<String, Object> g = group(st, groupId);
        if (!g.get("creatorId").equals(userId)) throw new AppServer.Fail(1, "只有群主可以操作");
        return g;
    }

    /** Members as MemberOfGroupBean reads them, in join order; role as GroupMemberActivity asks for it: 0 the owner,
     *  2 the others (1, the admins, none: the app names none). */
    private static List<Map<String, Object>> members(Store st, Map<String, Object> group, Predicate<Integer> role) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : members(group)) {
            int r = group.get("creatorId").equals(id) ? 0 : 2;
            if (!role.test(r)) continue;
            Map<String, Object> u = st.user(id), m = new LinkedHashMap<>();
            for (String k : new String[]{"userId", "nickname", "header"}) m.put(k, u.get(k));
            m.put("role", r);
            out.add(m);
        }
        return out;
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
                g.put("type", "普通群");
                g.put("approval", "0");
                g.put("updateBy", u.get("nickname"));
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
        s.get("/user/api/v1/group/getGroupInfo", true, c -> {
            synchronized (st) {
                return view(st, group(st, c.q("groupId", "")), c.userId);
            }
        });
        // The first num members (the detail's tiles).
        s.get("/user/api/v1/group/getSomeMembersOfGroup", true, c -> {
            synchronized (st) {
                List<Map<String, Object>> all = members(st, group(st, c.q("groupId", "")), r -> true);
                return all.subList(0, Math.min(c.qi("num", 15), all.size()));
            }
        });
        s.get("/user/api/v1/group/getMemberOfGroup", true, c -> {
            synchronized (st) {
                return c.page(members(st, group(st, c.q("groupId", "")), r -> r == c.qi("role", 2)));
            }
        });
        // The owner changes the group (ModifyGroupBean / ModifyGroupRequestBean): the fields sent non-empty.
        s.post("/user/api/v1/group/modifyGroup", true, c -> {
            JsonObject b = c.json();
            synchronized (st) {
                Map<String, Object> g = owned(st, b.has("groupId") ? b.get("groupId").getAsString() : "", c.userId);
                for (String k : new String[]{"approval", "header", "name", "remark", "type"})
                    if (b.has(k) && !b.get(k).isJsonNull() && !b.get(k).getAsString().isEmpty()) g.put(k, b.get(k).getAsString());
                g.put("updateBy", st.user(c.userId).get("nickname"));
                g.put("updateAt", System.currentTimeMillis());
                return Map.of("groupId", g.get("groupId"));
            }
        });
        // The caller's friends who aren't in the group, to invite.
        s.get("/user/api/v1/group/getInvitationList", true, c -> {
            synchronized (st) {
                Map<String, Object> g = group(st, c.q("groupId", ""));
                Set<Integer> friends = MessageApi.friends(st, c.userId);
                friends.removeAll(members(g));
                return c.page(MessageApi.contacts(st, c.userId, friends, ""));
            }
        });
        // A member invites a user, who gets a group notice to agree to (and then joins).
        s.post("/user/api/v1/groupMessage/inviteJoinGroup", true, c -> {
            synchronized (st) {
                Map<String, Object> g = group(st, c.q("groupId", ""));
                int invited = c.qi("userId", 0);
                if (!members(g).contains(c.userId)) throw new AppServer.Fail(1, "您不在该群里面");
                if (st.user(invited) == null) throw new AppServer.Fail(1, "用户不存在");
                if (members(g).contains(invited)) throw new AppServer.Fail(1, "该用户已在群里面");
                if (MessageApi.pendingGroupNotice(st, invited, g, c.userId)) throw new AppServer.Fail(1, "已邀请,请等待对方同意");
                MessageApi.addGroupNotice(st, g, c.userId, invited, 0,
                        st.user(c.userId).get("nickname") + "邀请您进入【" + g.get("name") + "】群");
            }
            return null;
        });
        // The owner removes a member (form fields userId, groupId).
        s.post("/user/api/v1/group/delGroupMember", true, c -> {
            synchronized (st) {
                Map<String, Object> g = owned(st, c.q("groupId", ""), c.userId);
                int userId = c.qi("userId", 0);
                if (userId == c.userId) throw new AppServer.Fail(1, "不能移除群主");
                if (!members(g).contains(userId)) throw new AppServer.Fail(1, "该用户不在群里面");
                leave(st, g, userId);
            }
            return null;
        });
        // A member leaves; the owner's quitting dissolves the group, here and on the IM stand-in.
        s.post("/user/api/v1/group/quitGroup", true, c -> {
            synchronized (st) {
                Map<String, Object> g = group(st, c.q("groupId", ""));
                if (!members(g).contains(c.userId)) throw new AppServer.Fail(1, "您不在该群里面");
                if (!g.get("creatorId").equals(c.userId)) {
                    leave(st, g, c.userId);
                    return null;
                }
                st.groups.remove(g);
                EMClient.getInstance().groupManager().destroyGroupOnServer((String) g.get("groupId"));
                for (int id : members(g)) countGroups(st, id);
            }
            return null;
        });
    }
}

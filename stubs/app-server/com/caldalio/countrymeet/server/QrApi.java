// Stand-in for the app's server: the township group screens a scanned group code opens (a group's detail and its members)
package com.caldalio.countrymeet.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class QrApi {
    static void register(AppServer s) {
        Store st = s.store;
        // api/group/get/{groupId}/{userId}: the group as GroupDetailResponse reads it; selectGroupType is the
        // caller's place in it: 1 the owner, 3 a member, 4 not in it (asks to join).
        s.get("/api/group/get/{}/{}", true, c -> {
            synchronized (st) {
                Map<String, Object> g = GroupApi.group(st, c.path.split("/")[4]), m = new LinkedHashMap<>();
                long id = Long.parseLong((String) g.get("groupId"));
                m.put("id", id);
                m.put("groupId", id);
                m.put("groupNumber", id);
                m.put("hxId", g.get("groupId"));
                m.put("groupName", g.get("name"));
                m.put("groupDesc", g.get("remark"));
                m.put("groupHeadImage", g.get("header"));
                m.put("cityCodeName", g.get("location"));
                List<Integer> members = GroupApi.members(g);
                m.put("selectGroupType", g.get("creatorId").equals(c.userId) ? 1 : members.contains(c.userId) ? 3 : 4);
                return m;
            }
        });
        // api/groupMember/{groupId}?t: the members as GroupMembersResponse reads them, the owner first; t 3 gives
        // the group's managers (the owner) alone.
        s.get("/api/groupMember/{}", true, c -> {
            synchronized (st) {
                Map<String, Object> g = GroupApi.group(st, c.path.split("/")[3]), out = new LinkedHashMap<>();
                List<Map<String, Object>> dtos = new ArrayList<>();
                for (int userId : GroupApi.members(g)) {
                    boolean owner = g.get("creatorId").equals(userId);
                    if (c.qi("t", 0) == 3 && !owner) continue;
                    Map<String, Object> u = st.user(userId), m = new LinkedHashMap<>();
                    m.put("userId", userId);
                    m.put("groupId", Long.parseLong((String) g.get("groupId")));
                    m.put("nickName", u.get("nickname"));
                    m.put("userHeadImage", u.get("header"));
                    m.put("isOwner", owner ? 1 : 0);
                    m.put("isAdmin", owner ? 1 : 0);
                    dtos.add(m);
                }
                out.put("sum", GroupApi.members(g).size());
                out.put("amdinCount", 1);
                out.put("groupMemberDtos", dtos);
                return out;
            }
        });
    }
}

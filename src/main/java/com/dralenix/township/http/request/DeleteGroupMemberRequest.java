/*
 * Names a group by hxId and id together with the members to remove. The members come either as a
 * string that is already joined or as a list that is joined here.
 */
package com.dralenix.township.http.request;

import java.util.List;

/**
 * Removes members (or admins) from the group hxId/id; members are user ids joined by commas.
 */
public class DeleteGroupMemberRequest extends BaseRequest {
    private long hxId;
    private long id;
    private String members;

    public DeleteGroupMemberRequest(long hxId, long id, String members) {
        this.hxId = hxId;
        this.id = id;
        this.members = members;
    }

    public DeleteGroupMemberRequest(long hxId, long id, List<String> membersTemp) {
        this.hxId = hxId;
        this.id = id;
        // Appends a comma after every item, so ["7", "9"] gives "7,9,". A null list throws
        // NullPointerException at the loop.
        StringBuilder membersSb = new StringBuilder();
        for (String item : membersTemp) {
            membersSb.append(item).append(",");
        }
        this.members = membersSb.toString();
    }

    public long getHxId() {
        return hxId;
    }

    public void setHxId(long hxId) {
        this.hxId = hxId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }
}

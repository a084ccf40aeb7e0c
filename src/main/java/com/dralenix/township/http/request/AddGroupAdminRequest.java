/*
 * Names a group by hxId and id together with the members to promote, all fixed at construction.
 * The inherited paging fields stay 0 unless set.
 */
package com.dralenix.township.http.request;

/**
 * Makes the members (user ids, comma separated) admins of the group.
 */
public class AddGroupAdminRequest extends BaseRequest {
    private long hxId;
    private long id;
    /**
     * Passed through as given; there is no list constructor here, so the caller must join the ids
     * itself.
     */
    private String members;

    public AddGroupAdminRequest(long hxId, long id, String members) {
        this.hxId = hxId;
        this.id = id;
        this.members = members;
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

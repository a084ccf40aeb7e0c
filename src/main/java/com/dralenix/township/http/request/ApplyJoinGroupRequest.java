/*
 * Pairs a group id with an applicant id for a join application; unlike its siblings it uses boxed
 * Long, so either id may be null.
 */
package com.dralenix.township.http.request;

public class ApplyJoinGroupRequest extends BaseRequest{

    /*"groupId": !!!传递过来,
    "applyUserId": !!!传递过来*/
    private Long groupId;
    private Long applyUserId;

    /**
     * Stores both values with no null check.
     */
    public ApplyJoinGroupRequest(Long groupId, Long applyUserId) {
        this.groupId = groupId;
        this.applyUserId = applyUserId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(Long applyUserId) {
        this.applyUserId = applyUserId;
    }
}

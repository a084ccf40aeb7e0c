/*
 * Holds one of the user's groups: two numeric ids, an hxId string, the name and two image strings,
 * plus a member record. The member type is GroupMembersResponse.GroupMember, so this response and
 * the member list describe a member with the same fields.
 */
package com.dralenix.township.http.response;

/**
 * A group of the user; groupMemberDto is the user's own membership (owner, admin).
 */
public class GetUserGroupsResponse extends BaseResponse {
    private long id;
    /**
     * id and groupId are separate longs; the code never derives one from the other, and either
     * reads 0 when missing.
     */
    private long groupId;
    private String hxId;
    private String groupName;
    private String groupImage;
    private String groupHeadImage;
    /**
     * null when the JSON has no groupMemberDto, since nothing here fills a default.
     */
    private GroupMembersResponse.GroupMember groupMemberDto;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getHxId() {
        return hxId;
    }

    public void setHxId(String hxId) {
        this.hxId = hxId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupImage() {
        return groupImage;
    }

    public void setGroupImage(String groupImage) {
        this.groupImage = groupImage;
    }

    public String getGroupHeadImage() {
        return groupHeadImage;
    }

    public void setGroupHeadImage(String groupHeadImage) {
        this.groupHeadImage = groupHeadImage;
    }

    public GroupMembersResponse.GroupMember getGroupMemberDto() {
        return groupMemberDto;
    }

    public void setGroupMemberDto(GroupMembersResponse.GroupMember groupMemberDto) {
        this.groupMemberDto = groupMemberDto;
    }
}

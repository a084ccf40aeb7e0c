/*
 * Holds a group's id, owner, image, name and three int settings. The four-argument constructor
 * fills the settings with fixed starting values, while the no-argument constructor leaves them at
 * 0.
 */
package com.dralenix.township.http.request;

import com.dralenix.township.http.response.BaseResponse;

public class CreateGroupInfoResponse extends BaseResponse{

    private long id;
    private long ownerId;
    private String groupHeadImage;
    private String groupName;

    private int groupAllowinvites;
    private int groupIsPublic;
    private int groupMembersOnly;


    /**
     * All numbers stay 0 and strings stay null, including the three settings, which the other
     * constructor sets.
     */
    public CreateGroupInfoResponse() {
    }

    /**
     * The parameter order (image, name, id, userId) differs from the field order, and userId is
     * stored as ownerId.
     */
    public CreateGroupInfoResponse(String groupHeadImage, String groupName, long id, long userId) {
        this.groupHeadImage = groupHeadImage;
        this.groupName = groupName;
        this.ownerId = userId;
        this.id = id;

        // Fixed starting values of 0, 1, 1; change them here if a new group should begin with
        // other settings.
        this.groupAllowinvites=0;
        this.groupIsPublic=1;
        this.groupMembersOnly=1;
    }

    public int getGroupAllowinvites() {
        return groupAllowinvites;
    }

    public void setGroupAllowinvites(int groupAllowinvites) {
        this.groupAllowinvites = groupAllowinvites;
    }

    public String getGroupHeadImage() {
        return groupHeadImage;
    }

    public void setGroupHeadImage(String groupHeadImage) {
        this.groupHeadImage = groupHeadImage;
    }

    public int getGroupIsPublic() {
        return groupIsPublic;
    }

    public void setGroupIsPublic(int groupIsPublic) {
        this.groupIsPublic = groupIsPublic;
    }

    public int getGroupMembersOnly() {
        return groupMembersOnly;
    }

    public void setGroupMembersOnly(int groupMembersOnly) {
        this.groupMembersOnly = groupMembersOnly;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


}

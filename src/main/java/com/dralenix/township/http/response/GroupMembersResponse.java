/*
 * Holds a group's member list together with three ints: sum, amdinCount and a top-level isOwner.
 * The nested GroupMember serves both as a parsed member and as a row built by hand through its
 * short constructors.
 */
package com.dralenix.township.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * The members of a group with their count (sum) and the count of admins. A member with no
 * userId is a row the lists add themselves (a section title, or invite/remove with its icon).
 */
public class GroupMembersResponse extends BaseResponse {
    /**
     * sum and amdinCount come from the server and are not recomputed from groupMemberDtos, so they
     * can differ from that list's size.
     */
    private int sum;
    private int amdinCount;
    private int isOwner;
    /**
     * null when the JSON has no groupMemberDtos, so a caller that iterates it needs a null check
     * first.
     */
    private List<GroupMember> groupMemberDtos;

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public int getAmdinCount() {
        return amdinCount;
    }

    public void setAmdinCount(int amdinCount) {
        this.amdinCount = amdinCount;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public List<GroupMember> getGroupMemberDtos() {
        return groupMemberDtos;
    }

    public void setGroupMemberDtos(List<GroupMember> groupMemberDtos) {
        this.groupMemberDtos = groupMemberDtos;
    }

    /**
     * Serializable, so a member can go through Java serialization. Each constructor decides which
     * fields a hand-built row fills.
     */
    public static class GroupMember implements Serializable {
        private long userId;
        private long groupId;
        private String nickName;
        private String remarksName;
        private String userHeadImage;
        private int isOwner;
        private int isAdmin;

        /**
         * Leaves every field at its default: ids and flags 0, strings null.
         */
        public GroupMember() {
        }

        /**
         * Fills only nickName, as for a title row; userId and both flags stay 0.
         */
        public GroupMember(String nickName) {
            this.nickName = nickName;
        }

        /**
         * Fills nickName and userHeadImage for a row that shows an icon; ids and flags stay 0.
         */
        public GroupMember(String nickName, String userHeadImage) {
            this.nickName = nickName;
            this.userHeadImage = userHeadImage;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public long getGroupId() {
            return groupId;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRemarksName() {
            return remarksName;
        }

        public void setRemarksName(String remarksName) {
            this.remarksName = remarksName;
        }

        public String getUserHeadImage() {
            return userHeadImage;
        }

        public void setUserHeadImage(String userHeadImage) {
            this.userHeadImage = userHeadImage;
        }

        public int getIsOwner() {
            return isOwner;
        }

        public void setIsOwner(int isOwner) {
            this.isOwner = isOwner;
        }

        public int getIsAdmin() {
            return isAdmin;
        }

        public void setIsAdmin(int isAdmin) {
            this.isAdmin = isAdmin;
        }
    }
}

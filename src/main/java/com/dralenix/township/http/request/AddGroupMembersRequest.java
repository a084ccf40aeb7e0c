/*
 * Carries two ids, a mode value and a member list for adding people to a group; the member list is
 * always one comma-separated string, either passed in ready-made or built from a list of ids.
 */
package com.dralenix.township.http.request;

import java.util.List;

public class AddGroupMembersRequest extends BaseRequest{

    /*"hxId": !!!传递过来,
    "id": !!!传递过来,
    "members": !!!传递过来,*/
    private long hxId;
    private long id;
    /**
     * Only the list-based constructor sets this; the string-based constructor leaves it at 0.
     */
    private int selectGroupType;
    private String members;

    /**
     * Stores members exactly as given, so the caller owns its formatting.
     */
    public AddGroupMembersRequest(long hxId, long id, String members) {
        this.hxId = hxId;
        this.id = id;
        this.members = members;
    }


    /**
     * Every id is followed by a comma, so [5, 9] becomes "5,9," and an empty list becomes "". A
     * null list throws NullPointerException in the loop.
     */
    public AddGroupMembersRequest(long hxId, long id,int selectGroupType, List<Long> membersTemp) {
        this.hxId = hxId;
        this.id = id;
        this.selectGroupType=selectGroupType;
        StringBuilder membersSb=new StringBuilder();
        for (Long item:membersTemp){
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

    public int getSelectGroupType() {
        return selectGroupType;
    }

    public void setSelectGroupType(int selectGroupType) {
        this.selectGroupType = selectGroupType;
    }
}

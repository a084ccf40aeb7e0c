/*
 * Pairs an int mode with a list of GetUserGroupsResponse entries so both can be passed as one
 * object; the constructor sets both, and the setters can replace either later.
 */
package com.dralenix.township.http.bean;

import com.dralenix.township.http.response.GetUserGroupsResponse;

import java.util.List;

public class GroupAdapterBean {
    private int mode;
    /**
     * The list reference is stored as passed, so changes made to that list elsewhere also show
     * through getGroups.
     */
    private List<GetUserGroupsResponse> groups;

    public GroupAdapterBean(int mode, List<GetUserGroupsResponse> groups) {
        this.mode = mode;
        this.groups = groups;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public List<GetUserGroupsResponse> getGroups() {
        return groups;
    }

    public void setGroups(List<GetUserGroupsResponse> groups) {
        this.groups = groups;
    }
}

/*
 * Holds one recommended account: its id, name and headPortrait image string, with isFollower
 * stored as an int flag rather than a boolean.
 */
package com.dralenix.township.http.response;

public class GetOfficalRecommendReponse extends BaseResponse {
    private long id;
    private String name;
    private String headPortrait;
    /**
     * Reads 0 when it is absent from the JSON, and nothing here limits it to 0 or 1.
     */
    private int isFollower;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public int getIsFollower() {
        return isFollower;
    }

    public void setIsFollower(int isFollower) {
        this.isFollower = isFollower;
    }
}

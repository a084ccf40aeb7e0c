/*
 * Holds one entry of a Zan list: a numeric id that is 0 when missing, and a headPortrait image
 * string.
 */
package com.dralenix.township.http.response;

public class ZanDetailReponse extends BaseResponse {
    private long id;
    private String headPortrait;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}

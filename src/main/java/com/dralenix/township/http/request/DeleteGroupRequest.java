/*
 * Identifies a group to delete by the two ids hxId and id.
 */
package com.dralenix.township.http.request;

public class DeleteGroupRequest extends BaseRequest{

    /*"hxId": !!!传递过来,
    "id": !!!传递过来*/
    private long hxId;
    private long id;

    /**
     * Both ids are long, so a swapped call compiles without error.
     */
    public DeleteGroupRequest(long hxId, long id) {
        this.hxId = hxId;
        this.id = id;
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
}

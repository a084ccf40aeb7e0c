/*
 * Carries one like action: soucreId, soucreUserId, the String thumUpOfUserId and an int type. All
 * four are set in the constructor and can be replaced by setters. The type field is declared at
 * the end of the class, but it is an ordinary instance field like the others.
 */
package com.dralenix.township.http.request;

public class PraiseBean extends BaseRequest {
    public PraiseBean(long soucreId, long soucreUserId, String thumUpOfUserId, int type) {
        this.soucreId = soucreId;
        this.soucreUserId = soucreUserId;
        this.thumUpOfUserId = thumUpOfUserId;
        this.type = type;
    }

    private long soucreId;
    private long soucreUserId;
    private String thumUpOfUserId;

    public long getSoucreId() {
        return soucreId;
    }

    public void setSoucreId(long soucreId) {
        this.soucreId = soucreId;
    }

    public long getSoucreUserId() {
        return soucreUserId;
    }

    public void setSoucreUserId(long soucreUserId) {
        this.soucreUserId = soucreUserId;
    }

    public String getThumUpOfUserId() {
        return thumUpOfUserId;
    }

    public void setThumUpOfUserId(String thumUpOfUserId) {
        this.thumUpOfUserId = thumUpOfUserId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;
}

/*
 * Carries a long id and an int t, both set in the constructor; t is not interpreted here.
 */
package com.dralenix.township.http.request;

public class ServceActivityRequest extends BaseRequest {
    private long id;
    private int t;

    public ServceActivityRequest(long id, int t) {
        this.id = id;
        this.t = t;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }
}

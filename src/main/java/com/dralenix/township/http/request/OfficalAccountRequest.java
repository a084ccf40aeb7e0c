/*
 * Holds two paging ints for an account listing. The constructor sets both, and nothing checks that
 * they are positive.
 */
package com.dralenix.township.http.request;

/**
 * A page of accounts: c is the page, s its size.
 */
public class OfficalAccountRequest extends BaseRequest {
    private int c;
    private int s;

    public OfficalAccountRequest(int c, int s) {
        this.c = c;
        this.s = s;
    }

    public int getC() {
        return c;
    }

    public void setC(int c) {
        this.c = c;
    }

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }
}

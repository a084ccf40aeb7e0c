/*
 * Groups three int values, c, pagersize and type, into one object set by the constructor and
 * changeable through setters. No defaults or range checks are applied, so any int, including zero
 * or a negative value, is stored as given.
 */
package com.dralenix.township.http.bean;

public class HomeCommentBaen {
    private int c;
    private int pagersize;
    private int type;

    public HomeCommentBaen(int c, int pagersize, int type) {
        this.c = c;
        this.pagersize = pagersize;
        this.type = type;
    }

    public int getC() {
        return c;
    }

    public void setC(int c) {
        this.c = c;
    }

    public int getPagersize() {
        return pagersize;
    }

    public void setPagersize(int pagersize) {
        this.pagersize = pagersize;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

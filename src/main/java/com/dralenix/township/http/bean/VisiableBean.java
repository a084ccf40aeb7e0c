/*
 * Carries two ints in one event, type and visiable, with setters only and no constructor. Both
 * therefore start at 0 until set, and under the visiable rule 0 does not mean shown.
 */
package com.dralenix.township.http.bean;

import java.io.Serializable;

/**
 * Posted when a tab window is shown (visiable 1) or hidden.
 */
public class VisiableBean implements Serializable {
    private int type;
    private int visiable;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVisiable() {
        return visiable;
    }

    public void setVisiable(int visiable) {
        this.visiable = visiable;
    }
}

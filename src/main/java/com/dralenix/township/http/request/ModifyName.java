/*
 * Pairs another user's id with a remark name, both fixed in the constructor.
 */
package com.dralenix.township.http.request;

public class ModifyName {
    private long   otherUserId;
    private String remarkName;
    public ModifyName(long otherUserId, String remarkName) {
        this.otherUserId = otherUserId;
        this.remarkName = remarkName;
    }
}

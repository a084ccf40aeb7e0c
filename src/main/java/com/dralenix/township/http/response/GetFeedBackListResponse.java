/*
 * Holds one feedback topic with its id, text, a skip flag and a check flag.
 */
package com.dralenix.township.http.response;

/**
 * A feedback topic; isSkip 1 opens its sub-list, 0 lets the user pick it (check).
 */
public class GetFeedBackListResponse extends BaseResponse {
    private int id;
    /**
     * An int kept unchanged; values outside the two documented ones are not rejected.
     */
    private int isSkip;
    private String text;
    /**
     * Starts false on every new instance, so no topic is picked until setCheck(true) is called.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsSkip() {
        return isSkip;
    }

    public void setIsSkip(int isSkip) {
        this.isSkip = isSkip;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

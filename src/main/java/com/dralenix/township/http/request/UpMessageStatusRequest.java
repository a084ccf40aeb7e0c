/*
 * Names one message by id and carries up to three boxed status values, which stay null until a
 * setter is called.
 */
package com.dralenix.township.http.request;

/**
 * Sets one status of a message: a (agreed), s or p; the others stay null and are not sent.
 */
public class UpMessageStatusRequest extends BaseRequest {
    private long messageId;
    /**
     * A boxed Integer lets null stand apart from a status of 0.
     */
    private Integer a;
    private Integer s;
    private Integer p;

    /**
     * Only the id is required; callers set whichever status they change after construction.
     */
    public UpMessageStatusRequest(long messageId) {
        this.messageId = messageId;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public Integer getA() {
        return a;
    }

    public void setA(Integer a) {
        this.a = a;
    }

    public Integer getS() {
        return s;
    }

    public void setS(Integer s) {
        this.s = s;
    }

    public Integer getP() {
        return p;
    }

    public void setP(Integer p) {
        this.p = p;
    }
}

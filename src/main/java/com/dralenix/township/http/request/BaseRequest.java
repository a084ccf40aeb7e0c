/*
 * Gives every request body the paging pair and a JSON toString, so subclasses only add their own
 * fields.
 */
package com.dralenix.township.http.request;

import com.dralenix.township.utils.GsonUtil;

import java.io.Serializable;

/**
 * Base of the request bodies: the page (current, from 1) and page size of paged lists; a request
 * prints as the JSON it is sent as.
 */
public class BaseRequest implements Serializable {
    /**
     * Protected so that subclass constructors, such as CommentRequest's, can set them directly;
     * both stay 0 when a request is not paged.
     */
    protected int current;
    protected int size;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return GsonUtil.toJson(this);
    }
}

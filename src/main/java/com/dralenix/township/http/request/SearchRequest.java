/*
 * Pairs an int kind with the search text, both set in the constructor. The text is passed on as
 * given, including empty or null values.
 */
package com.dralenix.township.http.request;

/**
 * A search of kind type for the text string.
 */
public class SearchRequest extends BaseRequest {
    private int type;
    private String string;

    public SearchRequest(int type, String string) {
        this.type = type;
        this.string = string;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
}

/*
 * Serializable pair of an int code and a message. The no-argument constructor lets a mapper build
 * it, and the two-argument one builds an error in code.
 */
package com.dralenix.township.bean;

import com.dralenix.township.utils.GsonUtil;
import java.io.Serializable;

/**
 * Code and message of a failed call, handed to the views by the api subscriber.
 */
public class ErrorResponse implements Serializable {
    private int code;
    private String message;

    public ErrorResponse() {
    }

    public ErrorResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Returns GsonUtil JSON instead of Object's default text, so a logged error shows its code
        // and message.
        return GsonUtil.toJson(this);
    }
}

/*
 * Holds a response whose data is one object of type T, filled through its setters. getCode and
 * getInfo serve the IBaseResponseBean contract.
 */
package com.caldalio.countrymeet.network;

/**
 * 说明：返回对象，data 为单个对象
 */
public class BaseResponseDataBean<T> implements IBaseResponseBean {
    private int code;
    private String message;
    private String info;
    private T data;

    @Override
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
    public String getInfo() {
        // Falls back to message only when info is null: info null and message "ok" gives "ok", but
        // an empty info stays "".
        return info != null ? info : message;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

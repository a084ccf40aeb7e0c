/*
 * Unchecked error carrying a server-side code and message, which ExceptionHandle copies into its
 * ResponeThrowable.
 */
package com.base.core.network;

/**
 * PS: 服务端返回的错误码
 */
public class ServerException extends RuntimeException {

    public int code;
    /**
     * ExceptionHandle reads this field directly rather than calling getMessage().
     */
    public String message;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}

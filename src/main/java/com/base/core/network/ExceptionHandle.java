/*
 * Maps any request failure to a ResponeThrowable holding a numeric code and a short user message.
 * handleException tests the Throwable against known types in order and wraps the original as the
 * cause, so callers get one error type with the stack trace kept.
 */
package com.base.core.network;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

/**
 * PS: 把请求中的异常转成错误码和提示
 */
public class ExceptionHandle {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int SSL_ERROR = 1005;
    public static final int TIMEOUT_ERROR = 1006;

    /**
     * The first matching branch wins, and anything unmatched becomes UNKNOWN (1000).
     */
    public static ResponeThrowable handleException(Throwable e) {
        // Checked first so a business error keeps the code and message the server sent.
        if (e instanceof ServerException) {
            ServerException se = (ServerException) e;
            return new ResponeThrowable(e, se.code, se.message);
        } else if (e instanceof HttpException) {
            // The HTTP status itself becomes the code, so a 404 response yields code 404 rather
            // than one of the constants above.
            return new ResponeThrowable(e, ((HttpException) e).code(), "网络错误");
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return new ResponeThrowable(e, PARSE_ERROR, "解析错误");
        } else if (e instanceof ConnectException) {
            // ConnectException and UnknownHostException share NETWORK_ERROR (1002) but carry
            // different messages.
            return new ResponeThrowable(e, NETWORK_ERROR, "连接失败");
        } else if (e instanceof SSLHandshakeException) {
            return new ResponeThrowable(e, SSL_ERROR, "证书验证失败");
        } else if (e instanceof SocketTimeoutException) {
            return new ResponeThrowable(e, TIMEOUT_ERROR, "连接超时");
        } else if (e instanceof UnknownHostException) {
            return new ResponeThrowable(e, NETWORK_ERROR, "网络不可用");
        }
        return new ResponeThrowable(e, UNKNOWN, "未知错误");
    }

    public static class ResponeThrowable extends Exception {
        public int code;
        public String errorMessage;

        public ResponeThrowable(Throwable throwable, int code, String errorMessage) {
            // Passing the cause to super keeps the underlying stack trace available for logging.
            super(errorMessage, throwable);
            this.code = code;
            this.errorMessage = errorMessage;
        }
    }
}

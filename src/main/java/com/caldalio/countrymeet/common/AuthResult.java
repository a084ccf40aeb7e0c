/*
 * Parses an authorization result map in two passes. The first pass copies resultStatus, result and
 * memo. The second splits result on '&' and pulls result_code, auth_code and user_id out of their
 * key=value parts. When removeBrackets is true, one pair of surrounding double quotes is stripped
 * from each extracted value. A null map, or a map with no result entry, leaves the parsed fields
 * null.
 */
package com.caldalio.countrymeet.common;

import android.text.TextUtils;

import java.util.Map;

/**
 * 说明：支付宝授权结果
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String user_id;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        if (result == null) {
            return;
        }
        // result 形如 success=true&result_code=200&auth_code=xxx&user_id=xxx
        for (String value : result.split("&")) {
            if (value.startsWith("result_code")) {
                resultCode = getValue("result_code=", value, removeBrackets);
            } else if (value.startsWith("auth_code")) {
                authCode = getValue("auth_code=", value, removeBrackets);
            } else if (value.startsWith("user_id")) {
                user_id = getValue("user_id=", value, removeBrackets);
            }
        }
    }

    /**
     * Drops the header and, if asked, strips outer quotes: auth_code="ab" with header auth_code=
     * gives "ab", which becomes ab. A lone quote (length 1) is kept, because the length check
     * needs at least two characters.
     */
    private String getValue(String header, String data, boolean removeBrackets) {
        String value = data.substring(header.length());
        if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getUser_id() {
        return user_id;
    }
}

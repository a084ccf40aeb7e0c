/*
 * Decodes Base64 text into a UTF-8 string.
 */
package com.base.core.tools;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * PS: Base64编解码
 */
public class Base64Utils {

    /**
     * 解码，不是Base64内容时返回空字符串
     */
    public static String decodeBase64(String content) {
        try {
            // content must not be null; only IllegalArgumentException, thrown for malformed input,
            // is caught below.
            return new String(Base64.decode(content, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}

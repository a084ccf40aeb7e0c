/*
 * Both directions pass null straight through. Decoding uses the DEFAULT flags, so input wrapped
 * with line breaks decodes too.
 */
package com.dralenix.township.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 of UTF-8 text (no line breaks) and back; text that is not Base64 decodes to null.
 */
public class Base64Util {

    public static String encodeToString(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decodeToString(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

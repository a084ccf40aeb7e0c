/*
 * Converts JSON to objects and back with one shared Gson instance, which Gson allows to be used
 * across threads.
 */
package com.dralenix.township.utils;

import com.google.gson.Gson;

/**
 * JSON to object and back with one shared Gson; bad or empty JSON gives null.
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T toClass(String json, Class<T> clazz) {
        // Blank input, whitespace only included, returns null without calling Gson.
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}

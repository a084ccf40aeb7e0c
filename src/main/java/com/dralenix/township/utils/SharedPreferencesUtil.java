/*
 * Wraps one private preferences file, used in two ways. A singleton keeps the SharedPreferences
 * object for string access. Static put and get reopen the file from a given context and pick the
 * typed method by the value's runtime class. Both paths use the same file, so a string written by
 * either can be read by the other. Every write uses apply, which updates memory at once and writes
 * to disk in the background.
 */
package com.dralenix.township.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralenix.township.application.MyApplication;

/**
 * Values kept in one SharedPreferences file: static get/put by the type of the value or default,
 * and an instance for plain strings.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "share_data";
    private static SharedPreferencesUtil instance;
    private final SharedPreferences sp;

    private SharedPreferencesUtil(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesUtil getInstance() {
        if (instance == null) {
            // Bound to the context from MyApplication at first use and kept for the life of the
            // process.
            instance = new SharedPreferencesUtil(MyApplication.getContext());
        }
        return instance;
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void clear() {
        // Removes every key in the file, including those written by the static put.
        sp.edit().clear().apply();
    }

    /** Stores the value under its own type (String, Integer, Boolean, Float, Long; others as text). */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        // The types don't overlap, so branch order doesn't matter; any other type, such as a
        // Double 1.5, is stored as the string "1.5".
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Storing null as a string is treated by SharedPreferences as removing the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    /** Reads the value of the default's type; the default when absent. */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        try {
            if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            }
            // A String, null or other default reads a string, with a non-string default passed as
            // its text: a Double default 1.5 returns "1.5" when the key is absent.
            return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
        } catch (ClassCastException e) {
            return defaultObject;
        }
    }
}

/*
 * Each instance wraps one private preferences file. setObject serialises the object with Gson and
 * writes the string under the key. getObject reads the string back and deserialises it into the
 * class it is given.
 */
package com.cyrotor.kdd.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps objects across runs as JSON in the shared preferences file of the given name.
 */
public class SaveObjectUtils {

    private final SharedPreferences preferences;

    public SaveObjectUtils(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void setObject(String key, Object object) {
        // apply returns before the write reaches disk, but a getObject on the same file right
        // afterwards still sees the new value.
        preferences.edit().putString(key, new Gson().toJson(object)).apply();
    }

    /** The object saved under key, or null when there is none. */
    public <T> T getObject(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : new Gson().fromJson(json, type);
    }
}

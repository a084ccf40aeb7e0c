/*
 * A process-wide store for OkHttp cookies. The constructor loads every host's saved cookie texts
 * from SharedPreferences into a map of host, then cookie name, then cookie. add updates one host's
 * map and writes that host back; get filters the host's cookies by expiry and URL match. Obtain
 * the store through getInstance, which needs the application context on its first call.
 */
package com.dralenix.township.utils.cookies;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralenix.township.application.MyApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies by host, kept in memory and in SharedPreferences so they outlive the process; expired
 * cookies are dropped when read.
 */
public class PersistentCookieStore {
    private static final String PREFS = "CookiePrefsFile";
    private static PersistentCookieStore instance;
    /**
     * Host, then cookie name, then cookie; a cookie with the same name from the same host replaces
     * the older one.
     */
    private final Map<String, Map<String, Cookie>> cookies = new ConcurrentHashMap<>();
    private final SharedPreferences prefs;

    private PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Each preference key is a host, and its value is the set of cookie texts written by save;
        // values of any other type are skipped.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (!(entry.getValue() instanceof Set)) {
                continue;
            }
            // Parsing needs a URL, so one is built from the host. If the key does not form a valid
            // URL, all its texts are dropped, though the host still gets an empty map.
            HttpUrl url = HttpUrl.parse("http://" + entry.getKey() + "/");
            Map<String, Cookie> byName = new ConcurrentHashMap<>();
            for (Object text : (Set<?>) entry.getValue()) {
                Cookie cookie = url == null ? null : Cookie.parse(url, text.toString());
                if (cookie != null) {
                    byName.put(cookie.name(), cookie);
                }
            }
            cookies.put(entry.getKey(), byName);
        }
    }

    public static synchronized PersistentCookieStore getInstance() {
        if (instance == null) {
            instance = new PersistentCookieStore(MyApplication.getContext());
        }
        return instance;
    }

    public void add(HttpUrl url, Cookie cookie) {
        Map<String, Cookie> byName = cookies.get(url.host());
        if (byName == null) {
            byName = new ConcurrentHashMap<>();
            cookies.put(url.host(), byName);
        }
        // An already-expired cookie removes any stored cookie of that name, which is how a server
        // deletes a cookie.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            byName.remove(cookie.name());
        } else {
            byName.put(cookie.name(), cookie);
        }
        save(url.host(), byName);
    }

    public List<Cookie> get(HttpUrl url) {
        List<Cookie> list = new ArrayList<>();
        Map<String, Cookie> byName = cookies.get(url.host());
        if (byName != null) {
            long now = System.currentTimeMillis();
            // Expired cookies are only skipped here, not removed, so they stay in memory until a
            // cookie of the same name replaces them.
            for (Cookie cookie : byName.values()) {
                if (cookie.expiresAt() >= now && cookie.matches(url)) {
                    list.add(cookie);
                }
            }
        }
        return list;
    }

    private void save(String host, Map<String, Cookie> byName) {
        Set<String> texts = new HashSet<>();
        for (Cookie cookie : byName.values()) {
            // Only persistent cookies are written, so session cookies live in memory for this
            // process only. The host's whole set is rewritten on each change, and apply writes in
            // the background.
            if (cookie.persistent()) {
                texts.add(cookie.toString());
            }
        }
        prefs.edit().putStringSet(host, texts).apply();
    }
}

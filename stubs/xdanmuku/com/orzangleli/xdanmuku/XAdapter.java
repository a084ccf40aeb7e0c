// Stand-in for XDanmuku: makes the view of each danmu, reusing views of the same type that scrolled off
package com.orzangleli.xdanmuku;

import android.util.SparseArray;
import android.view.View;

import java.util.ArrayDeque;

public abstract class XAdapter<M extends Model> {

    private final SparseArray<ArrayDeque<View>> cache = new SparseArray<>();

    public abstract View getView(M model, View convertView);

    public abstract int[] getViewTypeArray();

    /** Height of one danmu line, in pixels. */
    public abstract int getSingleLineHeight();

    void addToCache(int type, View view) {
        ArrayDeque<View> views = cache.get(type);
        if (views == null) cache.put(type, views = new ArrayDeque<>());
        views.push(view);
    }

    View takeFromCache(int type) {
        ArrayDeque<View> views = cache.get(type);
        return views == null || views.isEmpty() ? null : views.pop();
    }
}

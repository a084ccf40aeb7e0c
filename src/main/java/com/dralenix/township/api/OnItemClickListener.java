/*
 * Generic item click and long-click callbacks, given the parent, the view, the item and its
 * position; long-click returns a boolean.
 */
package com.dralenix.township.api;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T>{
    void onItemClick(ViewGroup parent, View view, T t, int position);
    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}

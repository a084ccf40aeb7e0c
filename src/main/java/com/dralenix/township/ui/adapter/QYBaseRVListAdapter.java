/*
 * Adds no behaviour of its own and passes the data list straight to BaseRVListAdapter.
 */
package com.dralenix.township.ui.adapter;

import java.util.List;

/**
 * The grid lists' base; the same paging, empty view and bottom row as BaseRVListAdapter.
 */
public abstract class QYBaseRVListAdapter<T> extends BaseRVListAdapter<T> {

    public QYBaseRVListAdapter(List<T> datas) {
        super(datas);
    }
}

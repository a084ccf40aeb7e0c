/*
 * Supplies the list's bottom-row text from the subclass through getBottomText and turns the empty
 * view off in both constructors.
 */
package com.dralenix.township.ui.adapter;

import java.util.List;

/**
 * A list whose bottom row is a tappable line of the subclass's own text (getbottommsg), such as
 * "more replies", instead of the paging state.
 */
public abstract class BaseNoBottomAdapter<T> extends BaseRVListAdapter<T> {

    public BaseNoBottomAdapter(List<T> datas) {
        super(datas);
        // setNoEmptyView(true) runs in both constructors, so no subclass gets the empty view.
        setNoEmptyView(true);
    }

    public BaseNoBottomAdapter(List<T> datas, int pageSize) {
        super(datas, pageSize);
        setNoEmptyView(true);
    }

    public abstract String getbottommsg();

    @Override
    protected String getBottomText() {
        return getbottommsg();
    }
}

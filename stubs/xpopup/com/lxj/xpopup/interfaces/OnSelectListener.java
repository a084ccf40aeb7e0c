// Stand-in for XPopup: called with the picked row of a bottom list
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}

// Stand-in for Kongzue Dialog v3: called with the text and index of the tapped menu row
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}

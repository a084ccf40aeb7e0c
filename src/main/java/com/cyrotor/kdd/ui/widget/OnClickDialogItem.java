/*
 * Callback a dialog uses to report a tapped entry's index, optionally with a view.
 */
package com.cyrotor.kdd.ui.widget;

import android.view.View;

public interface OnClickDialogItem {
    void onClickDialogItemPosition(int position);
    void onClickDialogItemPosition(int position, View view);
}

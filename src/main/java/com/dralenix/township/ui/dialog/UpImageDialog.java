/*
 * Adds nothing to AlbumDialog. Both constructors pass their arguments straight through, the second
 * one with its item-click callback.
 */
package com.dralenix.township.ui.dialog;

import android.content.Context;

import com.dralenix.township.api.UpImageDialogItemClickInterface;

/**
 * The picture/video picking sheet under the name the screens use: the same dialog as AlbumDialog.
 */
public class UpImageDialog extends AlbumDialog {

    public UpImageDialog(Context context) {
        super(context);
    }

    public UpImageDialog(Context context, UpImageDialogItemClickInterface singin) {
        super(context, singin);
    }
}

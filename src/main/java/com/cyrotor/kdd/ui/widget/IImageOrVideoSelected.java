/*
 * Two no-argument callbacks, one per choice; a cancel in ImageOrVideoDialog calls neither.
 */
package com.cyrotor.kdd.ui.widget;

/**
 * Reports the choice made in ImageOrVideoDialog.
 */
public interface IImageOrVideoSelected {
    void onSelectImage();

    void onSelectVideo();
}

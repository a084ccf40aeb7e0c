/*
 * Lets presenters show or hide a loading dialog, optionally with text, and pass API errors back to
 * the screen.
 */
package com.dralenix.township.api;

import com.dralenix.township.bean.ErrorResponse;

public interface BaseActivityView {
    void showLoadingDialog(boolean show);
    void showLoadingDialog(boolean show,String showText);
    void catchApiSubscriberError(ErrorResponse error);
}

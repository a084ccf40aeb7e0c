/*
 * Receives text sent from the comment dialog and notice that the dialog was dismissed.
 */
package com.dralenix.township.api;

/**
 * 重写评论的dialog
 */
public interface ICommentDialogListen {
    void commentDialogSendMsg(String text);
    void onDialogDismiss();
}

/*
 * Passes the text produced by the record dialog to its listener.
 */
package com.dralenix.township.api;

public interface RecordDialogClickListen {

    void  recordTxtListen(String txt);
}

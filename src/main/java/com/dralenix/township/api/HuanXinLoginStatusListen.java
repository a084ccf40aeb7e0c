/*
 * Listens to the Hyphenate chat connection and, on disconnect, writes a status code into the
 * shared Constans.HuanXinLoginStatus field. Connecting changes nothing.
 */
package com.dralenix.township.api;

import com.hyphenate.EMConnectionListener;
import com.dralenix.township.utils.Constans;

/**
 *环信状态的监听
 */
public class HuanXinLoginStatusListen implements EMConnectionListener {

    /**
     * 这个函数是在连接断开时的监听
     *
     * @param errorCode 断开的错误码
     */
    @Override
    public void onDisconnected(int errorCode) {
        // Error 206 sets status 2. Error 207 and every other code set 0, so the 207 branch gives
        // the same result as the default.
        if (errorCode == 207) {
            Constans.HuanXinLoginStatus = 0;
        } else if (errorCode == 206) {
            Constans.HuanXinLoginStatus = 2;
        } else {
            Constans.HuanXinLoginStatus = 0;
        }
    }

    /**
     * Desc 这个函数是在连接成功时的监听
     * Param []
     */
    @Override
    public void onConnected() {

    }
}

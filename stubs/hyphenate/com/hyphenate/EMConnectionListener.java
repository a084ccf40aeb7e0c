// Stand-in for Hyphenate IM SDK: told when the in-memory client signs in (connects)
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}

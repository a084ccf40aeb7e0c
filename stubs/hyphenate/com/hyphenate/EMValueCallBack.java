// Stand-in for Hyphenate IM SDK: callback that hands back a value (e.g. the joined chat room)
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}

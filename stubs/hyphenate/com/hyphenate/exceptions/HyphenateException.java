// Stand-in for Hyphenate IM SDK: error thrown by calls that need a signed-in user
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public HyphenateException(int errorCode, String desc) {
        // The error code is dropped in this stub, while the SDK's exception keeps it for
        // getErrorCode().
        super(desc);
    }
}

// Stand-in for Hyphenate IM SDK: a call and its extension text
package com.hyphenate.chat;

public abstract class EMCallSession {
    public abstract String getExt();
}

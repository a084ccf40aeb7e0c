// Stand-in for Hyphenate IM SDK: voice body (local file and length in seconds)
package com.hyphenate.chat;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    public EMVoiceMessageBody(String localUrl, int length) {
        super(localUrl);
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    @Override
    public String toString() {
        return "voice:\"" + getLocalUrl() + "\"";
    }
}

// Stand-in for Hyphenate IM SDK: image body (the local file only)
package com.hyphenate.chat;

public class EMImageMessageBody extends EMFileMessageBody {
    public EMImageMessageBody(String localUrl) {
        super(localUrl);
    }

    /**
     * Always empty in this stub, unlike the SDK's body, which gives the uploaded thumbnail's
     * server address.
     */
    public String getThumbnailUrl() {
        return "";
    }

    @Override
    public String toString() {
        return "image:\"" + getLocalUrl() + "\"";
    }
}

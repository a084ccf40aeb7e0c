// Stand-in for Hyphenate IM SDK: video body (local video and its local thumbnail)
package com.hyphenate.chat;

public class EMVideoMessageBody extends EMFileMessageBody {
    private final String localThumb;

    public EMVideoMessageBody(String localUrl, String localThumb) {
        super(localUrl);
        this.localThumb = localThumb;
    }

    public String getLocalThumb() {
        return localThumb;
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
        return "video:\"" + getLocalUrl() + "\"";
    }
}

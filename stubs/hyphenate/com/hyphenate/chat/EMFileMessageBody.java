// Stand-in for Hyphenate IM SDK: body with a local file; there is no cloud, so no remote copy
package com.hyphenate.chat;

public abstract class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;

    protected EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    /**
     * This stub returns a fixed value, unlike the SDK, where it holds the uploaded file's server
     * address.
     */
    public String getRemoteUrl() {
        return "";
    }
}

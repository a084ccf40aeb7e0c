/*
 * Holds serverVersion as a string, the value ApiImp.getVersion asks for; nothing here compares it
 * with the installed version.
 */
package com.dralenix.township.http.response;

public class VersionReponse extends BaseResponse {
    private String serverVersion;

    public String getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }
}

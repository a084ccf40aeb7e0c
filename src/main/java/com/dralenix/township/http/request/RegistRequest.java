/*
 * Carries the username, password and verification code for registration, each stored as given.
 */
package com.dralenix.township.http.request;

public class RegistRequest extends BaseRequest {
    private String loginUsername;
    private String loginPassword;
    private String code;

    /**
     * Takes the password second and the code third, the reverse of LoginRequest's order. All three
     * are strings, so a swap compiles without warning.
     */
    public RegistRequest(String loginUsername, String loginPassword, String code) {
        this.loginUsername = loginUsername;
        this.loginPassword = loginPassword;
        this.code = code;
    }

    public String getLoginUsername() {
        return loginUsername;
    }

    public void setLoginUsername(String loginUsername) {
        this.loginUsername = loginUsername;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

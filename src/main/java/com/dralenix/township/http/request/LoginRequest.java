/*
 * Carries the username with either an sms code or a password. The constructor takes all three, so
 * the unused one is stored as whatever the caller passes.
 */
package com.dralenix.township.http.request;

/**
 * Sign-in by password or by sms code, as the login type in the path says.
 */
public class LoginRequest extends BaseRequest {
    private String loginUsername;
    private String code;
    private String loginPassword;

    /**
     * The order here is username, code, password, unlike RegistRequest, which takes the password
     * before the code.
     */
    public LoginRequest(String loginUsername, String code, String loginPassword) {
        this.loginUsername = loginUsername;
        this.code = code;
        this.loginPassword = loginPassword;
    }

    public String getLoginUsername() {
        return loginUsername;
    }

    public void setLoginUsername(String loginUsername) {
        this.loginUsername = loginUsername;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }
}

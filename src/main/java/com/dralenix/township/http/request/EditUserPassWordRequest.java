/*
 * Holds the login name, the old and new password strings and an int sms code, all taken by the
 * constructor. The class stores the passwords exactly as given, so any hashing must be done by the
 * caller before construction.
 */
package com.dralenix.township.http.request;

/**
 * Changes the password, checked by the old one and an sms code; passwords travel hashed.
 */
public class EditUserPassWordRequest extends BaseRequest {
    private String loginUsername;
    private String oldPassword;
    private String newPassword;
    private int code;

    public EditUserPassWordRequest(String loginUsername, String oldPassword, String newPassword, int code) {
        this.loginUsername = loginUsername;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.code = code;
    }

    public String getLoginUsername() {
        return loginUsername;
    }

    public void setLoginUsername(String loginUsername) {
        this.loginUsername = loginUsername;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

/*
 * Carries a password retrieval: a login user name stored as a long, the login password as a String
 * and a numeric code, all set in the constructor and replaceable by setters.
 */
package com.dralenix.township.http.request;

public class RetrievePasswordRequest extends BaseRequest{
	
	/**
	 * Only all-digit user names fit this long field, and leading zeros are not kept.
	 */
	private long loginUsername;
	private String loginPassword;
	/**
	 * The code is also a long, so leading zeros are dropped in the same way.
	 */
	private long code;
	
	
	
	public RetrievePasswordRequest(long loginUsername, String loginPassword,
			long code) {
		this.loginUsername = loginUsername;
		this.loginPassword = loginPassword;
		this.code = code;
	}
	public long getLoginUsername() {
		return loginUsername;
	}
	public void setLoginUsername(long loginUsername) {
		this.loginUsername = loginUsername;
	}
	public String getLoginPassword() {
		return loginPassword;
	}
	public void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
	}
	public long getCode() {
		return code;
	}
	public void setCode(long code) {
		this.code = code;
	}

	
	

}

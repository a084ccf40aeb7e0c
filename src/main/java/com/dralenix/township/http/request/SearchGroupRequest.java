/*
 * Paged group search with an int code, a String p and an int t, plus the inherited current and
 * size. The four-argument constructor leaves t at 0, so callers that need another value use the
 * five-argument form or setT.
 */
package com.dralenix.township.http.request;

public class SearchGroupRequest extends BaseRequest{
	
	private int code;
	private String p;
	private int t;
	
	
	
	public SearchGroupRequest(int code, String p, int t, int currentPage,
			int pageSize) {
		super();
		this.code = code;
		this.p = p;
		this.t = t;
		current = currentPage;
		this.size = pageSize;
	}
	
	
	public SearchGroupRequest(int code, String p, int currentPage,
			int pageSize) {
		super();
		this.code = code;
		this.p = p;
		current = currentPage;
		this.size = pageSize;
	}
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public String getP() {
		return p;
	}
	public void setP(String p) {
		this.p = p;
	}
	public int getT() {
		return t;
	}
	public void setT(int t) {
		this.t = t;
	}
	
	

}

/*
 * Paged request with no filter of its own; it only sets the inherited current and size.
 */
package com.dralenix.township.http.request;

public class GetSystemNoticeRequest extends BaseRequest{
	
	public GetSystemNoticeRequest(int currentPage,int pageSize){
		this.current = currentPage;
		this.size = pageSize;
	}

}

/*
 * Holds three long ids for refusing a join-group request: messageId, refuseUserId and userId. All
 * three are set in the constructor and can be changed by setters. No paging values are assigned,
 * so the inherited current and size keep whatever BaseRequest gives them.
 */
package com.dralenix.township.http.request;

public class RejectJoinGroupRequest extends BaseRequest{
	
	private long messageId;
	private long refuseUserId;
	private long userId;
	
	
	
	
	
	public RejectJoinGroupRequest(long messageId, long refuseUserId,
			long userId) {
		super();
		this.messageId = messageId;
		this.refuseUserId = refuseUserId;
		this.userId = userId;
	}
	public long getMessageId() {
		return messageId;
	}
	public void setMessageId(long messageId) {
		this.messageId = messageId;
	}
	public long getRefuseUserId() {
		return refuseUserId;
	}
	public void setRefuseUserId(long refuseUserId) {
		this.refuseUserId = refuseUserId;
	}
	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	
	

}

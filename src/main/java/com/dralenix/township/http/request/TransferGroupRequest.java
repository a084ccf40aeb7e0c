/*
 * Holds the ids needed to transfer a group: assigOwnerId and ownerId as Strings, and hxId and id
 * as longs. All four are set in the constructor and can be replaced by setters. Callers must pass
 * the owner ids as strings and the other two as numbers.
 */
package com.dralenix.township.http.request;

public class TransferGroupRequest extends BaseRequest{
	
	private String assigOwnerId;
	private long hxId;
	private long id;
	private String ownerId;
	public TransferGroupRequest(String assigOwnerId, long hxId, long id,
			String ownerId) {
		super();
		this.assigOwnerId = assigOwnerId;
		this.hxId = hxId;
		this.id = id;
		this.ownerId = ownerId;
	}
	public String getAssigOwnerId() {
		return assigOwnerId;
	}
	public void setAssigOwnerId(String assigOwnerId) {
		this.assigOwnerId = assigOwnerId;
	}
	public long getHxId() {
		return hxId;
	}
	public void setHxId(long hxId) {
		this.hxId = hxId;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getOwnerId() {
		return ownerId;
	}
	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}
	


}

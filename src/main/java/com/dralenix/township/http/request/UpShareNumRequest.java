/*
 * Records one share of an item: its soucreId, the sharing userId and a transmitType drawn from the
 * constants below, all set in the constructor and replaceable by setters.
 */
package com.dralenix.township.http.request;

public class UpShareNumRequest extends BaseRequest{
	
	//服务属性
	public static final int transmitType_Attr = 3;
	//新闻
	public static final int transmitType_News = 1;
	//政务
	public static final int transmitType_gover = 2;
	//服务
	public static final int transmitType_Service = 4;
	//帖子
	public static final int transmitType_Post = 5;
	
	
	private long soucreId;
	private long userId;
	private int transmitType;
	
	
	
	public UpShareNumRequest(long soucreId, long userId, int transmitType) {
		super();
		this.soucreId = soucreId;
		this.userId = userId;
		this.transmitType = transmitType;
	}
	public long getSoucreId() {
		return soucreId;
	}
	public void setSoucreId(long soucreId) {
		this.soucreId = soucreId;
	}
	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	public int getTransmitType() {
		return transmitType;
	}
	public void setTransmitType(int transmitType) {
		this.transmitType = transmitType;
	}
	

}

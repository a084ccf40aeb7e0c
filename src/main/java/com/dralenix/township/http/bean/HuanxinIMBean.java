/*
 * Chat list entry keyed by userId and stored by DBFlow in the HuanxinIMBean table. Only the
 * annotated fields, userId, userName, userHeardImage, isSelfSendmessage and isRead, are columns.
 * The message object, progress, status, unread count, group setting, remarks name, at flag and
 * lastTime live only in memory and come back as defaults when a row is loaded.
 */
package com.dralenix.township.http.bean;

import com.hyphenate.chat.EMMessage;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.dralenix.township.bean.GetGroupSettingReponse;

import java.io.Serializable;
import java.util.Comparator;

@Table(name = "HuanxinIMBean", database = HuanXinIMDataBase.class)
public class HuanxinIMBean extends BaseModel implements Comparator,Serializable{

	/**
	 * A caller-set key with no autoincrement, so saving a second object with the same userId
	 * updates the existing row instead of adding one.
	 */
	@PrimaryKey
	public long userId;
	@Column
	public String userName;
	@Column
	public String userHeardImage;
	@Column
	public boolean isSelfSendmessage;
	/**
	 * Not a column; the adapter never binds it, so the message exists only on this in-memory
	 * object.
	 */
	public EMMessage emMessage;
	private int messageProgress;
	public String message;
	private int messageStatus;
	public long lastTime;//记录聊天时的最后一次时间
	@Column
	public boolean isRead = false;
	/**
	 * Memory only: starts at 0 and is not restored when a row is loaded.
	 */
	private int unReadCount = 0;
	private GetGroupSettingReponse  reponse;
	private long  id;
	private String remarksName;
	private boolean isAt;

	public boolean isAt() {
		return isAt;
	}

	public void setAt(boolean at) {
		isAt = at;
	}

	public GetGroupSettingReponse getReponse() {
		return reponse;
	}

	public void setReponse(GetGroupSettingReponse reponse) {
		this.reponse = reponse;
	}

	public String getRemarksName() {
		return remarksName;
	}

	public void setRemarksName(String remarksName) {
		this.remarksName = remarksName;
	}

	public void setId(long id) {
		this.id = id;
	}
	public long getId() {
		return id;
	}

	/**
	 * The adapter's newInstance uses this constructor before loadFromCursor fills the five
	 * columns.
	 */
	public HuanxinIMBean() {
	}


	public HuanxinIMBean(long userId, String userName, String userHeardImage) {
		this.userId = userId;
		this.userName = userName;
		this.userHeardImage = userHeardImage;
	}

	/**
	 * Sets the four persisted fields plus the in-memory message; isRead stays false.
	 */
	public HuanxinIMBean(boolean isSelfSendmessage, long userId, String userName, String userHeardImage, EMMessage emMessage) {
		this.isSelfSendmessage = isSelfSendmessage;
		this.userId = userId;
		this.userName = userName;
		this.userHeardImage = userHeardImage;
		this.emMessage = emMessage;
	}

	public boolean isSelfSendmessage() {
		return isSelfSendmessage;
	}

	public void setSelfSendmessage(boolean selfSendmessage) {
		isSelfSendmessage = selfSendmessage;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserHeardImage() {
		return userHeardImage;
	}

	public void setUserHeardImage(String userHeardImage) {
		this.userHeardImage = userHeardImage;
	}

	public com.hyphenate.chat.EMMessage getEmMessage() {
		return emMessage;
	}

	public void setEmMessage(com.hyphenate.chat.EMMessage emMessage) {
		this.emMessage = emMessage;
	}

	public boolean isRead() {
		return isRead;
	}

	public void setRead(boolean read) {
		isRead = read;
	}

	public int getMessageProgress() {
		return messageProgress;
	}

	public void setMessageProgress(int messageProgress) {
		this.messageProgress = messageProgress;
	}

	public int getMessageStatus() {
		return messageStatus;
	}

	public void setMessageStatus(int messageStatus) {
		this.messageStatus = messageStatus;
	}

	public int getUnReadCount() {
		return unReadCount;
	}

	public void setUnReadCount(int unReadCount) {
		this.unReadCount = unReadCount;
	}

	@Override
	public int compare(Object o1, Object o2) {
		return 0;
	}
}

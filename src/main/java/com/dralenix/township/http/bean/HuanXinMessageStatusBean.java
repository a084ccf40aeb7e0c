/*
 * DBFlow row that tracks the send state of one chat message: the conversation it belongs to, the
 * message id, a progress number and a status code. Saving a new object fills the autoincrement id
 * through HuanXinMessageStatusBean_Table, and the three constants are the codes meant for
 * messageStatus.
 */
package com.dralenix.township.http.bean;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@Table(name = "HuanXinMessageStatusBean", database = HuanXinIMDataBase.class)
public class HuanXinMessageStatusBean extends BaseModel implements Serializable{

   /*表id*/
    @PrimaryKey(autoincrement = true)
	private int id;
	/*与消息接收者聊天时消息的id*/
	@Column
	private String messageToId;
	/*每条消息的id*/
	@Column
	private String messageId;
	/*消息发送的进度*/
	@Column
	private int messageProgress;
	/*消息的状态*/
	@Column
	private int messageStatus;

    /**
     * Codes stored in messageStatus; 0, the value of a fresh object, is none of them.
     */
    public static final int Message_Status_Success = 1;
    public static final int Message_Status_Error =  2;
    public static final int Message_Status_Progress =  3;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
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

    public String getMessageToId() {
        return messageToId;
    }

    public void setMessageToId(String messageToId) {
        this.messageToId = messageToId;
    }
}

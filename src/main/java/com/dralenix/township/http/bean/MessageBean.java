/*
 * Pairs an int type code with a payload of any type; toString prints both fields.
 */
package com.dralenix.township.http.bean;

public class MessageBean {
	public int type;
	public Object msg;

	public MessageBean(int type, Object msg) {
		this.type = type;
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "MessageBean{" +
				"type=" + type +
				", msg=" + msg +
				'}';
	}
}

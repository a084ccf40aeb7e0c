/*
 * String keys shared by the code that sets message extension attributes and the code that reads
 * them, such as the conversation list; each value equals its name.
 */
package com.hyphenate.easeui;

/**
 * Keys of the extension attributes IM messages carry, and of the chat screen's extras.
 */
public class EaseConstant {
    /** The sender's avatar and nickname, set on each message sent. */
    public static final String from_headportrait = "from_headportrait";
    public static final String from_username = "from_username";
    /** The chat partner's avatar and nickname handed to the chat screen. */
    public static final String HuanXinExtAttribute_HeardImage = "HuanXinExtAttribute_HeardImage";
    public static final String HuanXinExtAttribute_NickName = "HuanXinExtAttribute_NickName";
}

/*
 * Holds mutable static strings for the current user's id and avatar, plus constant key names for
 * extended message attributes.
 */
package com.hyphenate.easeui.utils;

public class HuanXinUtils {

    // 用户id
    public static String HuanXinID = "";
    // 用户头像
    public static String HuanXinUserHead = "";
    // 用户设置的环信扩展属性名称
    public static final String USER_NAME = "HuanXinExtAttribute_NickName";
    // 用户设置的环信扩展属性头像
    public static final String USER_HEADER = "HuanXinExtAttribute_HeardImage";


}

/*
 * Gathers the app's shared constants in one class that extends the chat UI library's constant
 * class, so both sets are reachable through one name. Most members are string keys for intents,
 * broadcasts and message attributes, and integer codes for modules, services, publish and report
 * kinds. The ad slot identifiers come in a debug set and a formal set, both private. Callers reach
 * them only through the getters, which pick a set by asking isShowFormalAd.
 */
package com.dralenix.township.utils;

import android.Manifest;

import com.hyphenate.easeui.EaseConstant;

/**常量类*/
public class Constant extends EaseConstant {

    //账号异常
    public static final String ACCOUNT_REMOVED = "account_removed";
    /**
     * Account status strings, one per reason the session can end. Each value is distinct, so code
     * comparing against them can tell the cases apart.
     */
    public static final String ACCOUNT_CONFLICT = "conflict";
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";
    public static final String ACCOUNT_KICKED_BY_CHANGE_PASSWORD = "kicked_by_change_password";
    public static final String ACCOUNT_KICKED_BY_OTHER_DEVICE = "kicked_by_another_device";

    //联系人/群组变化广播
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
    /**
     * Broadcast action names. The sender and the receiver must use the same constant, or the
     * receiver never matches the action.
     */
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";

    //同城
    public static final int TODAY_CITY_MODULE_ID = 1;
    /**
     * Same-city module ids do not run in order: strategy is 24 and circle is 21, while 5, 6 and 8
     * to 10 are unused here. Code should refer to these constants rather than assume a contiguous
     * range.
     */
    public static final int BUNIESS_SAME_CITY_MODULE_ID = 2;
    public static final int RECENT_HOUSE_SAME_CITY_MODULE_ID = 3;
    public static final int FIND_JOB_CITY_MODULE_ID = 4;
    public static final int STATEGY_SAME_CITY_MODULE_ID = 24;
    public static final int CONTACT_MASTER_SAME_CITY_MODULE_ID = 7;
    public static final int PERSONAL_STATEMENT_SAME_CITY_MODULE_ID = 11;
    public static final int HOT_VIDEO_SAME_CITY_MODULE_ID = 11;
    public static final int POOL_CAR_SAME_CITY_MODULE_ID = 12;
    public static final int NEWS_SAME_CITY_MODULE_ID = 13;
    public static final int CIRCLE_SAME_CITY_MODULE_ID = 21;

    //生活服务类型
    public static final int LIFE_SERVICE_WEATHER = 1;
    /**
     * Life service type codes run from 1 (weather) to 12 (wedding) with no gaps, so a valid code c
     * satisfies 1 <= c <= 12.
     */
    public static final int LIFE_SERVICE_EXPRESS = 2;
    public static final int LIFE_SERVICE_WATER = 3;
    public static final int LIFE_SERVICE_LOCK = 4;
    public static final int LIFE_SERVICE_PIPING = 5;
    public static final int LIFE_SERVICE_CLEAN = 6;
    public static final int LIFE_SERVICE_ELECTRIC = 7;
    public static final int LIFE_SERVICE_RENOVATION = 8;
    public static final int LIFE_SERVICE_MOVING = 9;
    public static final int LIFE_SERVICE_DOCTOR = 10;
    public static final int LIFE_SERVICE_FOOD = 11;
    public static final int LIFE_SERVICE_WEDDING = 12;


    /**
     * Extra keys for passing same-city and circle data between screens. A reader must look up the
     * same key string that the writer used.
     */
    public static final String SAME_CITY_ID = "same_city_id";
    public static final String SAME_CITY_MODULE_ID = "same_city_server_moduleid";
    public static final String SAME_CITY_DATA = "same_city_server";
    public static final String CIRCLE_DATA = "circle_data";
    public static final String SAME_CITY_MODULE_NAME = "same_city_server_module_name";
    public static final String SAME_CITY_MODULE_TYPE = "same_city_server_module_type";
    /**
     * Web page address for the carpool rules page.
     */
    public static final String POOL_CAR_AGREEMENT =  "https://share.app.example/#/hitchHikeRule";

    public static final String EXTMAP = "extMap";



    /**
     * Debug ad identifiers, one per placement. They are private, so they are reachable only
     * through the getAd getters when isShowFormalAd returns false.
     */
    private static final String AD_APP_ID_DEBUG = "YOUR_AD_APP_ID_DEBUG";
    private static final String AD_NAME_DEBUG = "DemoApp";
    private static final String AD_SPLASH_DEBUG = "YOUR_AD_SPLASH_ID_DEBUG";//开屏广告
    private static final String AD_RECOMMED_DEBUG = "YOUR_AD_RECOMMEND_ID_DEBUG";//信息流
    private static final String AD_CIRCLE_DEBUG = "YOUR_AD_CIRCLE_ID_DEBUG";//圈子
    private static final String AD_VIDEO_DEBUG = "YOUR_AD_VIDEO_ID_DEBUG";//横幅视频
    private static final String AD_MOMENT_DEBUG = "YOUR_AD_MOMENT_ID_DEBUG";//今日头条
    private static final String AD_INTRODUCTION_DEBUG = "YOUR_AD_INTRODUCTION_ID_DEBUG";//同城自荐
    private static final String AD_HOME_DEBUG = "YOUR_AD_HOME_ID_DEBUG";//首页


    /**
     * Formal ad identifiers, matching the debug set placement for placement. The getters return
     * these while isShowFormalAd returns true.
     */
    private static final String AD_APP_ID = "YOUR_AD_APP_ID";
    private static final String AD_NAME = "DemoApp_android";
    private static final String AD_SPLASH = "YOUR_AD_SPLASH_ID";//开屏广告
    private static final String AD_RECOMMED = "YOUR_AD_RECOMMEND_ID";//信息流
    private static final String AD_CIRCLE = "YOUR_AD_CIRCLE_ID";//圈子
    private static final String AD_VIDEO = "YOUR_AD_VIDEO_ID";//横幅视频
    private static final String AD_MOMENT = "YOUR_AD_MOMENT_ID";//今日头条
    private static final String AD_INTRODUCTION = "YOUR_AD_INTRODUCTION_ID";//同城自荐
    private static final String AD_HOME = "YOUR_AD_HOME_ID";//首页



    /**
     * Returns the formal or debug app name for the ad platform. Because isShowFormalAd currently
     * returns true, this yields AD_NAME.
     */
    public static String getAdName() {
        return isShowFormalAd() ? AD_NAME : AD_NAME_DEBUG;
    }

    /**
     * Each getAd getter follows the same pattern: one ternary on isShowFormalAd, formal value
     * first and debug value second. A new placement needs both private constants plus a getter of
     * this shape.
     */
    public static String getAdID(){
        return isShowFormalAd()? AD_APP_ID:AD_APP_ID_DEBUG;
    }

    public static String getAdSplash(){
        return isShowFormalAd()? AD_SPLASH:AD_SPLASH_DEBUG;
    }

    /**
     * Identifier for the information-feed placement. The name is spelled getAdRecomend, so callers
     * must use that exact spelling.
     */
    public static String getAdRecomend(){
        return isShowFormalAd()? AD_RECOMMED:AD_RECOMMED_DEBUG;
    }

    public static String getAdCircle(){
        return isShowFormalAd()? AD_CIRCLE:AD_CIRCLE_DEBUG;
    }

    public static String getAdVideo(){
        return isShowFormalAd()? AD_VIDEO:AD_VIDEO_DEBUG;
    }

    public static String getAdMoment(){
        return isShowFormalAd()? AD_MOMENT:AD_MOMENT_DEBUG;
    }

    public static String getAdIntroduction(){
        return isShowFormalAd()? AD_INTRODUCTION:AD_INTRODUCTION_DEBUG;
    }

    public static String getAdHome(){
        return isShowFormalAd()? AD_HOME:AD_HOME_DEBUG;
    }



    /**
     * Single switch behind all nine ad getters. It returns a constant true, so every getter yields
     * the formal identifier, and changing it here moves every ad lookup to the debug set at once.
     */
    private static boolean isShowFormalAd() {
        return true;
    }

    /**
     * intent传递用户id的key值
     */
    public static final String USERID = "userId";

    /**
     * intent传递二维码的前缀
     */
    public static final String QR_CODE_PREFIX = "https://share.app.example/#/download?userId=";
    /**
     * intent传递群的前缀
     */
    public static final String QR_CODE_GROUPS = "https://share.app.example/#/download?groupsId=";
    /**
     *对方是群组或角色id
     */
    public static final String CIRCLE_ID="dynamicobject";

    /**
     * 新的朋友
     */
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    /**
     * 群聊
     */
    public static final String GROUP_USERNAME = "item_groups";
    /**
     * 聊天室
     */
    public static final String CHAT_ROOM = "item_chatroom";
    /**
     * 机器人
     */
    public static final String CHAT_ROBOT = "item_robots";

    /**
     * 扫描二维码的intent返回值key
     */
    public static String SCAN_RESULT = "SCAN_RESULT";

    /**
     * Generic "type" extra key shared by several screens. The meaning of its value depends on the
     * screen that reads it.
     */
    public static final String TYPE = "type";

    /**
     * 请求硬件(如照相机)权限
     */
    public static final int HARDWEAR_CAMERA_CODE = 2;

    /**
     * 请求硬件(如照相机)权限数组
     */
    public static final String[] HARDWEAR_CAMERA_PERMISSION= new String[] {Manifest.permission.CAMERA};

    /**发布动态*/
    /**发布图片*/
    public static final int PUBLISH_IMAGE = 0;
    /**发布视频*/
    public static final int PUBLISH_VIDEO = 1;
    /**发布纯文字*/
    public static final int PUBLISH_TEXT = 2;

    /**举报朋友圈评论*/
    /**评论*/
    public static final int REPLY_COMMENT = 0;
    /**回复*/
    public static final int REPLY_REPLY = 1;
    /**同城*/
    public static final int REPLY_SAMECITY = 3;

    /**举报功能*/
    /**举报内容*/
    public static final int REPORT_CONTENT = 0;
    /**举报用户*/
    public static final int REPORT_USER = 1;
    /**举报反馈*/
    public static final int REPORT_PROPOSAL = 2;
    /**举报圈子*/
    public static final int REPORT_CIRCLE = 3;

    /**举报(网民)*/
    public static final int NETIZENS_REPORT = 5;

    /** 环信会议室相关参数 */
    public final static String MAINACTIVITY_FROM_LOGINOUT = "mainActivity_from_loginOut";
    /**
     * Conference extras carry the id, type and password between screens. EM_CONFERENCE_OP holds an
     * operation such as OP_INVITE.
     */
    public static final String EM_CONFERENCE_ID = "em_conference_id";
    public static final String EM_CONFERENCE_TYPE = "em_conference_type";
    public static final String EM_CONFERENCE_PASSWORD = "em_conference_password";
    /**
     * EXTRA_CONFERENCE_PASS and MSG_ATTR_CONF_PASS are both "password". A value stored under one
     * key is read back under the other.
     */
    public static final String EXTRA_CONFERENCE_ID = "confId";
    public static final String EXTRA_CONFERENCE_PASS = "password";
    public static final String EM_MEMBER_NAME = "em_member_name";
    public static final String EXTRA_CONFERENCE_INVITER = "inviter";
    public static final String EXTRA_CONFERENCE_IS_CREATOR = "is_creator";
    public static final String EM_CONFERENCE_OP = "em_conference_op";
    public static final String OP_INVITE = "invite";
    public static final String EXTRA_CONFERENCE_GROUP_ID = "group_id";
    /**
     * Attribute names attached to chat messages. A receiver reads the conference id from the
     * message under "conferenceId".
     */
    public static final String MSG_ATTR_CONF_ID = "conferenceId";
    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE ="msgtype";

    /**
     * Further operation values beside OP_INVITE, for asking to switch between speaker and audience
     * roles.
     */
    public static final String OP_REQUEST_TOBE_SPEAKER = "request_tobe_speaker";
    public static final String OP_REQUEST_TOBE_AUDIENCE = "request_tobe_audience";
    /**
     * Message attribute key for extension data. It sits beside MSG_ATTR_CONF_PASS, which shares
     * the "password" string with EXTRA_CONFERENCE_PASS.
     */
    public static final String MSG_ATTR_EXTENSION = "msg_extension";
    public static final String MSG_ATTR_CONF_PASS = "password";

    /**
     * QA
     */
    public static final int QUESTIONS_AND_ANSWERS = 23;

}

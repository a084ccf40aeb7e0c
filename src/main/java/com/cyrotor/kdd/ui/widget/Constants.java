/*
 * Integer codes grouped by name prefix, plus one timing value. Values repeat across groups (POST,
 * SAMECITY_SERVICE and TSWNSHIP_SQ are all 2), so a code tells items apart only within its own
 * group and means nothing when compared with a code from another group.
 */
package com.cyrotor.kdd.ui.widget;

public interface Constants {
    int DYNAMIC = 0;
    int POST = 2;
    int SAMECITY_SERVICE = 2;
    int TOWNSHIP_DZ = 3;
    int TSWNSHIP_SQ = 2;
    int AD = 6;
    int INFOMATION = 1;//人脉资讯——资讯
    int DYNAMIC_AREA = 0;//所在地区——地区
    int REPORT_CONTENT = 0;//举报内容
    int REPORT_FRIEND =1;//举报好友
    int REPORT_APP = 2;  //举报App
    int PERSONAL_INFO = 0;  //新手引导-资讯
    int MESSAGE_COMMENT = 0;
    int MESSAGE_LIKE  = 1;
    /**
     * MESSAGE_FRIEND is 2 and MESSAGE_GROUP is 3, so by value the message codes run comment, like,
     * friend, group, not in the order they are declared.
     */
    int MESSAGE_GROUP = 3;
    int MESSAGE_FRIEND = 2;
    int CREATE_GROUP = 1;
    int HOT_24H = 1;
    int HOT_MUSIC = 0;
    int COLLECT_MUSIC = 1;

    //帖子评论（包括点赞）
    int COMMENT = 4;
    int REPLY = 5;
    int NOTICE_CHAT = 0;
    int NOTICE_COMMENT = 1;
    int NOTICE_LIKE = 2;
    int NOTICE_ATTENTION = 3;
    int NOTICE_DETAIL = 4;
    int REPLY_COMMENT = 0;
    int REPLY_REPLY = 1;
    int INFO_USER = 0;
    int INFO_COMPANY = 1;
    int INFO_GOVERMENT = 2;
    int GOVERMENT_INFO = 3;
    int SAMECITYAD = 3;
    int  SCAN_VIDEO_TIME = 3000;
}

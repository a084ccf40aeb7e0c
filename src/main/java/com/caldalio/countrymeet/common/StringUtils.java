/*
 * Formats comment, answer and like counts into short labels, showing any count above 10000 as 1w+.
 */
package com.caldalio.countrymeet.common;

public class StringUtils {

    public static String getLickAndTalk(int comment_count) {
        // Exactly 10000 still prints as 10000; 10001 becomes 1w+.
        return comment_count > 10000 ? "1w+" : String.valueOf(comment_count);
    }

    public static String getLickAndTalk(int comment_count, int like_count) {
        return "评论 " + getLickAndTalk(comment_count) + " · 点赞 " + getLickAndTalk(like_count);
    }

    public static String getAnswersLickNum(int comment_count, int like_count) {
        return "回答 " + (comment_count > 10000 ? "1w+" : String.valueOf(comment_count)) + " · 点赞 " + getLickAndTalk(like_count);
    }
}

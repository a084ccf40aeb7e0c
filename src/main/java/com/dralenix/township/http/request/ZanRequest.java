/*
 * Carries one like action: soucreId, userId, a long type, the String thumUpOfUserId and a postId,
 * all set by the single constructor. eventId and soucreUserId are not in the constructor and stay
 * 0 until their setters run. The zantype_ constants give type values 1 to 9 and 12. Because type
 * is a long, these int constants widen when passed in.
 */
package com.dralenix.township.http.request;

public class ZanRequest extends BaseRequest {
    private long soucreId;
    private long userId;
    private long type;
    private long eventId;
    private long postId;//帖子id
    private long soucreUserId;
    private String thumUpOfUserId;
    public ZanRequest(long soucreId, long userId, long type, String thumUpOfUserId,long postId)
    {
        this.soucreId = soucreId;
        this.userId = userId;
        this.type = type;
        this.thumUpOfUserId=thumUpOfUserId;
        this.postId=postId;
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

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }


    /**
     * eventId is a primitive long but is exposed as Long. The getter boxes it, and passing null to
     * the setter throws a NullPointerException on unboxing.
     */
    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }
    public long getSoucreUserId() {
        return soucreUserId;
    }

    public void setSoucreUserId(long soucreUserId) {
        this.soucreUserId = soucreUserId;
    }
    public String getThumUpOfUserId() {
        return thumUpOfUserId;
    }

    public void setThumUpOfUserId(String thumUpOfUserId) {
        this.thumUpOfUserId = thumUpOfUserId;
    }


    public static final int zantype_1 = 1;
    public static final int zantype_2 = 2;
    public static final int zantype_3 = 3;
    public static final int zantype_4 = 4;
    public static final int zantype_5 = 5;
    public static final int zantype_6 = 6;
    public static final int zantype_7 = 7;
    public static final int zantype_8 = 8;
    public static final int zantype_9 = 9;
    public static final int zantype_12 = 12;
}

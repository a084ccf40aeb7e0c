/*
 * Pairs a card id with a viewer id as a request body. Both are primitive longs, so an unset id
 * reads as 0 rather than null.
 */
package com.dralenix.township.http.request;

/**
 * The card of businessCardId as seen by userId.
 */
public class GetBusinessCardDetailRequest extends BaseRequest {
    private long businessCardId;
    private long userId;

    /**
     * The card id comes first and the viewer second. Both are longs, so swapping them still
     * compiles.
     */
    public GetBusinessCardDetailRequest(long businessCardId, long userId) {
        this.businessCardId = businessCardId;
        this.userId = userId;
    }

    public long getBusinessCardId() {
        return businessCardId;
    }

    public void setBusinessCardId(long businessCardId) {
        this.businessCardId = businessCardId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}

/*
 * Names an item by id and type code, plus a user id, for a mark request; the type is meant to be
 * one of the COLLECTIONTYPE_ constants.
 */
package com.dralenix.township.http.request;

public class AddMarkRequest extends BaseRequest{

    /*"collectionId": !!!传递过来
            "collectionType": !!!传递过来
            "userId": "!!!传递过来*/
    public static final long COLLECTIONTYPE_NEWS=1;
    public static final long COLLECTIONTYPE_GOVERNMENT=2;
    public static final long COLLECTIONTYPE_ATTRACT=3;
    public static final long COLLECTIONTYPE_SERVICE=4;
    public static final long COLLECTIONTYPE_POST=5;
    private long collectionId;
    private long collectionType;
    private long userId;

    /**
     * Any long is accepted as the type; nothing checks it against the constants.
     */
    public AddMarkRequest(long collectionId, long collectionType, long userId) {
        this.collectionId = collectionId;
        this.collectionType = collectionType;
        this.userId = userId;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public long getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(long collectionType) {
        this.collectionType = collectionType;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}

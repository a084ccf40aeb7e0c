package com.dralenix.township.http.response;

/**
 * @Path: com.dralenix.township.http.response
 * @Function: 返回数据的模板
 */
public class BaseApiResultData<T> extends BaseResponse {
    /**
     * Payload of one response; the type argument picks the shape and it stays null when the body
     * carries no data field.
     */
    private T data;
    /** The count of all items when the list is paged. */
    private int total;

    public T getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

}

/*
 * A paging-only request with no fields of its own.
 */
package com.dralenix.township.http.request;

public class GetJianBaoItemRequest extends BaseRequest {

    /**
     * Size comes before current here.
     */
    public GetJianBaoItemRequest(Integer size, Integer current) {
        super();
        this.current=current;
        this.size=size;
    }
}

/*
 * An empty subclass: everything it carries comes from BaseResponse.
 */
package com.dralenix.township.http.response;

public class GetUserFollowResponse extends BaseResponse {

}

/*
 * Has no fields of its own beyond whatever BaseResponse supplies.
 */
package com.dralenix.township.http.response;

public class GetUserCommentResponse extends BaseResponse {

}

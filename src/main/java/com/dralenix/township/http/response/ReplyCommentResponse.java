/*
 * Empty subclass of BaseResponse; it adds no fields or methods.
 */
package com.dralenix.township.http.response;

public class ReplyCommentResponse extends BaseResponse {

}

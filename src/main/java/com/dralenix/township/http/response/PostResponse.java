/*
 * Adds nothing to BaseResponse and carries only that class's fields.
 */
package com.dralenix.township.http.response;

public class PostResponse extends BaseResponse {

}

/*
 * Declares nothing beyond BaseResponse, so only its fields are filled.
 */
package com.dralenix.township.http.response;

public class AddOrDeleteFriendsResponse extends BaseResponse {

}

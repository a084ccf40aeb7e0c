/*
 * A server reply type that adds nothing to what BaseResponse carries.
 */
package com.dralenix.township.http.response;

public class DeleteMarkResponse extends BaseResponse {

}

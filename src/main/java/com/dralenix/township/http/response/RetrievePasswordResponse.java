/*
 * An empty subclass; all of its data comes from BaseResponse.
 */
package com.dralenix.township.http.response;

public class RetrievePasswordResponse extends BaseResponse {

}

/*
 * Carries no fields beyond those BaseResponse declares.
 */
package com.dralenix.township.http.response;

public class ZanResponse extends BaseResponse {

}

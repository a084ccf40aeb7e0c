/*
 * Declares no fields, so it carries only what BaseResponse provides.
 */
package com.dralenix.township.http.response;

public class GetRecomfriendsReponse extends BaseResponse {

}

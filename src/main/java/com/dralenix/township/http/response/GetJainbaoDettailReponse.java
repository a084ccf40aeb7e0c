/*
 * Adds no fields to BaseResponse, so it carries only what that class holds.
 */
package com.dralenix.township.http.response;

public class GetJainbaoDettailReponse extends BaseResponse {

}

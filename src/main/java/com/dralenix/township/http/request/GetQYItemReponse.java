/*
 * Adds no fields, so it carries only what BaseResponse holds.
 */
package com.dralenix.township.http.request;

import com.dralenix.township.http.response.BaseResponse;

public class GetQYItemReponse extends BaseResponse {

}

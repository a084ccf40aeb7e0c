/*
 * Adds no fields; only what BaseResponse holds is read back.
 */
package com.dralenix.township.http.response;

public class AddMarkResponse extends BaseResponse {

}

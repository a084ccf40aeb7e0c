/*
 * Adds no fields to BaseResponse; it carries only the inherited ones.
 */
package com.dralenix.township.http.response;

public class AgentReponse extends BaseResponse {

}

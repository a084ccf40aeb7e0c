/*
 * Carries no fields of its own beyond those of BaseRequest.
 */
package com.dralenix.township.http.request;

public class PutUserGPRSPutRequest extends BaseRequest {

}

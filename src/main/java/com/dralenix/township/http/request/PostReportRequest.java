/*
 * Declares no fields, so it sends only what BaseRequest holds.
 */
package com.dralenix.township.http.request;

public class PostReportRequest extends BaseRequest {

}

/*
 * Adds nothing to BaseRequest, so its body holds only current and size.
 */
package com.dralenix.township.http.request;

public class CancleZanRequest extends BaseRequest {

}

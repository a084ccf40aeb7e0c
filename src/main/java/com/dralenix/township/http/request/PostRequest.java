/*
 * Adds nothing to BaseRequest; the body is exactly its inherited fields.
 */
package com.dralenix.township.http.request;

public class PostRequest extends BaseRequest {

}

/*
 * Reuses all of UserInfo's fields and accessors as a request body and adds none.
 */
package com.dralenix.township.http.request;

import com.dralenix.township.bean.UserInfo;

public class CompleteUserinfoRequest extends UserInfo {
}

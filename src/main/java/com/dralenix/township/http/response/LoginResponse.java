/*
 * Adds no members, so a login result has the same members as UserInfo.
 */
package com.dralenix.township.http.response;

import com.dralenix.township.bean.UserInfo;

public class LoginResponse extends UserInfo {

}

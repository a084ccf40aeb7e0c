/*
 * Declares no fields or methods, so an instance carries no data beyond being Serializable.
 */
package com.dralenix.township.http.bean;

import java.io.Serializable;

public class UserCommentBean implements Serializable {

}

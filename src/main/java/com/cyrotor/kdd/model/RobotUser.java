/*
 * EaseUser whose username is lower-cased on construction; a null username throws.
 */
package com.cyrotor.kdd.model;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {

	public RobotUser(String username) {
		super(username.toLowerCase());
	}

}

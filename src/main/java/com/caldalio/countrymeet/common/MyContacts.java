/*
 * Name and phone number of one device contact, plus a follow flag. The flag is false until
 * setFollow is called.
 */
package com.caldalio.countrymeet.common;

/**
 * 说明：手机通讯录联系人
 */
public class MyContacts {
    /**
     * Fields are public and also have accessors, so either way reads and writes the same value.
     */
    public String name;
    public String phone;
    public boolean follow;

    public MyContacts(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}

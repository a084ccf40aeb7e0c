/*
 * Plain serializable pair of a name and a phone number, both Strings stored as given with no
 * format check.
 */
package com.dralenix.township.http.bean;

import java.io.Serializable;

/**
 * A contact read from the phone book.
 */
public class ContactData implements Serializable {
    private String name;
    private String phone;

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
}

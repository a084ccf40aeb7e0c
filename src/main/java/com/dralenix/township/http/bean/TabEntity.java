/*
 * Adapts a title string and a count string to the tab layout library's CustomTabEntity, which
 * reads the tab's title and icons through the overridden methods.
 */
package com.dralenix.township.http.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of the account page: its title followed by the count of items under it; no icons.
 */
public class TabEntity implements CustomTabEntity {
    private String count;
    private String title;

    public TabEntity(String count, String title) {
        this.count = count;
        this.title = title;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Joins title and count with one space: title "Posts" and count "12" give "Posts 12", and a
     * null count prints as "null".
     */
    @Override
    public String getTabTitle() {
        return title + " " + count;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}

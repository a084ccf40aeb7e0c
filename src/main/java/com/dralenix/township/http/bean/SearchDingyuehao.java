/*
 * Holds an id, a name and a head portrait for one SearchDingyuehao entry. Each field starts at its
 * default, 0 or null, until a setter or a deserializer fills it.
 */
package com.dralenix.township.http.bean;

import java.io.Serializable;

public class SearchDingyuehao implements Serializable {
    private long id;
    private String name;
    private String headPortrait;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}

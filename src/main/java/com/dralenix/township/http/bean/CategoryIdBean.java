/*
 * Wraps a list of category ids in one serializable object, storing the caller's list itself rather
 * than a copy.
 */
package com.dralenix.township.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The ids of the circle categories a user keeps.
 */
public class CategoryIdBean implements Serializable {
    private List<Long> ids;

    public CategoryIdBean(List<Long> ids) {
        this.ids = ids;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}

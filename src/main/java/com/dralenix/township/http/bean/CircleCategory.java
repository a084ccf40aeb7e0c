/*
 * Serializable category record that also implements the adapter library's MultiItemEntity, so
 * getItemType tells a multi-type adapter which row layout to use. Equality and hashing look only
 * at id.
 */
package com.dralenix.township.http.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * A circle category; itemType is the row type the channel adapters draw it with.
 */
public class CircleCategory implements MultiItemEntity, Serializable {
    private long id;
    private String categoryName;
    private String imagePath;
    private int supportType;
    /**
     * itemType is not derived from supportType. Whoever builds the list sets it, and otherwise it
     * stays 0.
     */
    private int itemType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getSupportType() {
        return supportType;
    }

    public void setSupportType(int supportType) {
        this.supportType = supportType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Two categories are the same when their ids are, so lists fetched apart can be compared.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCategory && ((CircleCategory) o).id == id;
    }
    
    /**
     * Hashes the same id that equals compares, so HashSet and HashMap lookups match by id; for
     * example, two objects with id 7 but different names count as one key.
     */
    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}

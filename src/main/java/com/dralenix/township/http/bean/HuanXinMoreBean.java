/*
 * Serializable entry built with all three values at once: an int id, a display name and an int
 * image id. Setters still allow each value to be changed later.
 */
package com.dralenix.township.http.bean;

import java.io.Serializable;

/**
 * One entry of the chat screen's "more" panel: its id picks the action.
 */
public class HuanXinMoreBean implements Serializable {
    private int id;
    private String name;
    private int imageId;

    public HuanXinMoreBean(int id, String name, int imageId) {
        this.id = id;
        this.name = name;
        this.imageId = imageId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}

/*
 * Pairs an image path with its slot number in the post's picture grid. Both values stay mutable,
 * so a tile can be moved or given another image after it is created.
 */
package com.dralenix.township.http.bean;

import java.io.Serializable;

/**
 * An image picked for a post; an empty path is the "add" tile.
 */
public class PostImgBean implements Serializable {
    private int position;
    private String path;

    public PostImgBean(int position, String path) {
        this.position = position;
        this.path = path;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

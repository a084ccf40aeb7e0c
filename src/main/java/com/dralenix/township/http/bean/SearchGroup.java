/*
 * Holds one group entry: its numeric id, name, head image and group number. groupNumber is kept as
 * a String apart from the long id, so it is carried as text and not parsed. Every field stays 0 or
 * null until set.
 */
package com.dralenix.township.http.bean;

import java.io.Serializable;

public class SearchGroup implements Serializable {
    private long id;
    private String groupName;
    private String groupHeadImage;
    private String groupNumber;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupHeadImage() {
        return groupHeadImage;
    }

    public void setGroupHeadImage(String groupHeadImage) {
        this.groupHeadImage = groupHeadImage;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }
}

/*
 * Pairs a display name and an int icon with a SHARE_MEDIA platform constant from the UMeng social
 * library. The one constructor sets all three, and setters can change each of them afterwards.
 */
package com.dralenix.township.http.bean;

import com.umeng.socialize.bean.SHARE_MEDIA;
import java.io.Serializable;

/**
 * A share target shown in the share dialogs.
 */
public class ShareEntity implements Serializable {
    private String name;
    private int icon;
    /**
     * Keeping the platform on the entry means the chosen row alone is enough to know which target
     * to share to.
     */
    private SHARE_MEDIA shareMedia;

    public ShareEntity(String name, int icon, SHARE_MEDIA shareMedia) {
        this.name = name;
        this.icon = icon;
        this.shareMedia = shareMedia;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public SHARE_MEDIA getSHAREMedia() {
        return shareMedia;
    }

    public void setSHAREMedia(SHARE_MEDIA shareMedia) {
        this.shareMedia = shareMedia;
    }
}

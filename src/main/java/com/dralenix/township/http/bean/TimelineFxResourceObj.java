/*
 * Holds an item's image, color and name, plus progress and selection flags.
 */
package com.dralenix.township.http.bean;

public class TimelineFxResourceObj {
    public int image;
    public int color;
    public String imageName;
    public boolean isShowWaitProgressBar = false;
    public boolean isSelected = false;
}

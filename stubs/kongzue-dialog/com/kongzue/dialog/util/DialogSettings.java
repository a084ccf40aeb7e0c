// Stand-in for Kongzue Dialog v3: the global dialog style (kept; the stand-in menu has one look)
package com.kongzue.dialog.util;

public class DialogSettings {

    public enum STYLE {
        STYLE_MATERIAL, STYLE_KONGZUE, STYLE_IOS
    }

    public static STYLE style = STYLE.STYLE_MATERIAL;
}

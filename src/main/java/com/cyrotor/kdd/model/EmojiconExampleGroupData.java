/*
 * Builds one big-expression emojicon group once, at class load, and hands out that same instance
 * through getData. Each icon is paired by index with a big icon, gets an empty name and gets a
 * sequential identity code.
 */
package com.cyrotor.kdd.model;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.Arrays;

public class EmojiconExampleGroupData {
    private static int[] icons = new int[]{

    };
    private static int[] bigIcons = new int[]{

    };

    private final static EaseEmojiconGroupEntity DATA = createData();

    /**
     * bigIcons must be at least as long as icons, or setBigIcon throws
     * ArrayIndexOutOfBoundsException during class initialisation.
     */
    private static EaseEmojiconGroupEntity createData(){
        EaseEmojiconGroupEntity emojiconGroupEntity = new EaseEmojiconGroupEntity();
        EaseEmojicon[] datas = new EaseEmojicon[icons.length];
        for(int i = 0; i < icons.length; i++){
            datas[i] = new EaseEmojicon(icons[i], null, EaseEmojicon.Type.BIG_EXPRESSION);
            datas[i].setBigIcon(bigIcons[i]);
            datas[i].setName("");
            // Codes start at 1001, so index 0 gives em1001 and index 1 gives em1002.
            datas[i].setIdentityCode("em"+(1000+i+1));
        }
        emojiconGroupEntity.setEmojiconList(Arrays.asList(datas));
        emojiconGroupEntity.setIcon(R.drawable.ee_2);
        emojiconGroupEntity.setType(EaseEmojicon.Type.BIG_EXPRESSION);
        return emojiconGroupEntity;
    }

    /**
     * Every caller shares this one entity, so any change to it is seen everywhere.
     */
    public static EaseEmojiconGroupEntity getData(){
        return DATA;
    }
}

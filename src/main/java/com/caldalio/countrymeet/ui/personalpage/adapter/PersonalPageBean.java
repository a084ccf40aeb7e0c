/*
 * A multi-type adapter list entry whose getItemType always reports view type 0.
 */
package com.caldalio.countrymeet.ui.personalpage.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PersonalPageBean implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 0;
    }
}

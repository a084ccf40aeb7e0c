/*
 * A partial-shadow popup from the XPopup library that inflates the friends-circle filter layout
 * and exposes its radio group.
 */
package com.caldalio.countrymeet.ui.friendscircle;

import android.content.Context;
import android.widget.RadioGroup;

import com.caldalio.countrymeet.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

// 朋友圈筛选界面
public class FriendsCircleScreenPopu extends PartShadowPopupView {


    public FriendsCircleScreenPopu( Context context) {
        super(context);
    }
    private RadioGroup mRadioGroup;
    @Override
    protected void onCreate() {
        super.onCreate();

    }

    /**
     * Looks up rg_screen anew on every call and stores it in mRadioGroup; the result depends on
     * the popup content having been inflated.
     */
    public RadioGroup getRadioGroup(){
        mRadioGroup  = findViewById(R.id.rg_screen);
        return mRadioGroup;
    }


    @Override
protected int getImplLayoutId() {
        // The layout must contain the rg_screen radio group that getRadioGroup looks up.
        return R.layout.popu_friends_circle_screen;
        }



        }

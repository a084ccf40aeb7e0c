/*
 * Inflates its layout into itself and has ButterKnife bind against this view. The click handler
 * looks for a view with the id navigation at the root of the hierarchy this panel sits in and
 * casts it to NavigationLayout. The panel therefore works only inside a screen that contains that
 * bar.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;

/**
 * The "no follows yet" panel of the township main screen: two message lines over a button that
 * opens the home tab.
 */
public class FocusRecomView extends LinearLayout {
    /**
     * These fields are not read anywhere in this class.
     */
    LinearLayout ll_no_focuse;
    TextView tv_no_data1;
    TextView tv_no_data2;

    public FocusRecomView(Context context) {
        this(context, null);
    }

    public FocusRecomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_focus_recom, this, true);
        // Must follow the inflate so the views exist when binding runs.
        ButterKnife.bind(this);
    }

    /** 去首页看看: the main screen's navigation bar moves to its home tab. */
    void onClick(View view) {
        ((NavigationLayout) getRootView().findViewById(R.id.navigation)).moveNavigationHome();
    }
}

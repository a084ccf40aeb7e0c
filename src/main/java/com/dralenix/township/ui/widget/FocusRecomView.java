package com.dralenix.township.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;

/**
 * The "no follows yet" panel: two message lines over a button that closes the panel.
 */
public class FocusRecomView extends LinearLayout {
    LinearLayout ll_no_focuse;
    TextView tv_no_data1;
    TextView tv_no_data2;

    public FocusRecomView(Context context) {
        this(context, null);
    }

    public FocusRecomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout panel = new LinearLayout(context);
        panel.setId(R.id.ll_no_focuse);
        panel.setOrientation(VERTICAL);
        panel.addView(line(context, R.id.tv_no_data1, "您还没有关注任何用户"));
        panel.addView(line(context, R.id.tv_no_data2, "为您精心推荐了一些用户"));
        addView(panel);
        addView(line(context, R.id.nav_item_home, "去首页看看"));
        ButterKnife.bind(this);
    }

    private static TextView line(Context context, int id, String text) {
        TextView tv = new TextView(context);
        tv.setId(id);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 8, 0, 8);
        tv.setText(text);
        return tv;
    }

    void onClick(View view) {
        setVisibility(GONE);
    }
}

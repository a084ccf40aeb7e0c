/*
 * Tab item view that inflates its own title and indicator layout into itself and switches between
 * a selected look and an unselected look. setSelect and setUnSelect each change the title color,
 * the text size and the indicator visibility together.
 */
package com.caldalio.countrymeet.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldalio.countrymeet.R;

public class HomeTableLayout extends RelativeLayout {

    private TextView mTitle;
    private ImageView mSelectPic;

    public HomeTableLayout(Context context) {
        this(context, null);
    }

    public HomeTableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated children to this layout, so the lookups
        // below find them.
        View inflate = inflate(context, R.layout.layout_home_tab, this);
        mTitle = (TextView) inflate.findViewById(R.id.txt_title);
        mSelectPic = (ImageView) inflate.findViewById(R.id.txt_select_pic);
    }

    public void setSelect() {
        mTitle.setTextColor(Color.parseColor("#F14042"));
        // setTextSize with a plain number uses sp units, so the selected title is 20sp against
        // 16sp when unselected.
        mTitle.setTextSize(20);
        mSelectPic.setVisibility(View.VISIBLE);
    }

    public void setUnSelect() {
        mTitle.setTextColor(Color.parseColor("#666666"));
        // INVISIBLE rather than GONE keeps the indicator's space, so the tab height does not
        // change when selection moves.
        mSelectPic.setVisibility(View.INVISIBLE);
        mTitle.setTextSize(16);

    }

    public void setText(String text) {
        mTitle.setText(text);
    }

    /**
     * Takes a resolved color int, not a resource id; a later setSelect or setUnSelect replaces it.
     */
    public void settextColor(int color) {
        mTitle.setTextColor(color);
    }
}

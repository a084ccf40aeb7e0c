/*
 * Adds shared helpers on top of the township base activity: a per-class log tag, a setter for the
 * shared title bar, an inflated empty-list view and two status-bar styles.
 */
package com.cyrotor.kdd.ui.base;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.caldalio.countrymeet.R;

/**
 * Base of the newer screens: the township base with the shared title bar and status bar styles.
 */
public abstract class BaseActivity extends com.dralenix.township.ui.activity.BaseActivity {

    /** Log tag; subclasses may set their own. */
    protected String TAG = getClass().getSimpleName();

    /** Sets the text of the shared title bar. */
    protected void setTitleName(String title) {
        TextView titleView = findViewById(R.id.title_name);
        // Screens whose layout lacks the shared title bar skip the call instead of failing.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /** The shared empty-list mark, for a list adapter's empty view. */
    public View getEmptyView() {
        // Inflated with no parent, so each call gives a new detached view that an adapter can
        // attach.
        return getLayoutInflater().inflate(R.layout.view_list_empty, null);
    }

    /** Dark status-bar icons on a white status bar, for the screens with a white header. */
    protected void setStausBarLight() {
        getWindow().setStatusBarColor(Color.WHITE);
        View decor = getWindow().getDecorView();
        // OR-ing keeps every other system UI flag and adds only the light-status-bar bit;
        // setStausBarDark clears just that bit with AND-NOT.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Light status-bar icons on a black status bar, for the screens with a dark page. */
    protected void setStausBarDark() {
        getWindow().setStatusBarColor(Color.BLACK);
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}

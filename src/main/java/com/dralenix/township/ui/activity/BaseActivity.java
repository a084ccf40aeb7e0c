/*
 * Gives screens a fixed start-up order and shared helpers. onCreate asks the subclass for a layout
 * id and sets it unless it is 0. It then creates the loading dialog and marks the screen active,
 * and only after that calls createdViewByBase, so subclass setup can already find views and use
 * the dialog. Every redirect ends in startActivity or startActivityForResult followed by
 * overridePendingTransition, entering with push_left_in (or a caller-given animation) and leaving
 * with push_center. The dialog lives until onDestroy closes it.
 */
package com.dralenix.township.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caldalio.countrymeet.R;
import com.dralenix.township.api.BaseActivityView;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.ui.widget.LoadingDialog;

/**
 * Base of the township screens: the subclass names its layout in getContentViewByBase and sets
 * up its views in createdViewByBase; starts other screens with a push transition and shows the
 * loading dialog for requests.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseActivityView, View.OnClickListener {

    /**
     * Created in onCreate before createdViewByBase runs; the dialog helpers check for null, so
     * calls made earlier do nothing.
     */
    protected LoadingDialog loadingDialog;
    /** True from creation until the screen is destroyed. */
    protected boolean isActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asked for before setContentView so a subclass returning 0 can install its own content;
        // the dialog and isActive are still set up in that case.
        int layoutId = getContentViewByBase(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        loadingDialog = new LoadingDialog(this);
        isActive = true;
        // Runs last, once the dialog exists and isActive is true.
        createdViewByBase(savedInstanceState);
    }

    /** The layout of the screen, or 0 when the subclass sets its own content. */
    public abstract int getContentViewByBase(Bundle savedInstanceState);

    /** Called once the layout is set. */
    public abstract void createdViewByBase(Bundle savedInstanceState);

    /** The title bar's back button; by default leaves the screen. */
    protected void onClickTitleBack() {
        goBackBySlowly();
    }

    /**
     * Empty so subclasses only handle clicks when they register this activity as a listener.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Fills the layout's title bar: the right-hand text (toolbar_right_tv) and the title
     * (title_name); its back button (toolbar_left_tv) calls onClickTitleBack.
     */
    protected void initToolBar(String rightText, String title) {
        View right = findViewById(R.id.toolbar_right_tv);
        // A missing view, a view that is not a TextView or an empty rightText leaves the
        // right-hand text as the layout had it; the title, by contrast, is set even when empty.
        if (right instanceof TextView && !TextUtils.isEmpty(rightText)) {
            ((TextView) right).setText(rightText);
        }
        View titleView = findViewById(R.id.title_name);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
        View back = findViewById(R.id.toolbar_left_tv);
        if (back != null) {
            // The lambda goes through onClickTitleBack, so a subclass changes back behaviour by
            // overriding that method rather than rewiring the button.
            back.setOnClickListener(v -> onClickTitleBack());
        }
    }

    /** Colours the shared title bar (the parent of title_name) with a colour resource. */
    protected void setToolBarBackground(int colorRes) {
        View titleView = findViewById(R.id.title_name);
        // The parent of title_name is treated as the bar; nothing happens when the title view is
        // absent.
        if (titleView != null && titleView.getParent() instanceof View) {
            ((View) titleView.getParent()).setBackgroundColor(getColor(colorRes));
        }
    }

    /** The extras the screen was started with, or null. */
    protected Bundle getBundle() {
        return getIntent() == null ? null : getIntent().getExtras();
    }

    /** Leaves the screen with the default transition. */
    protected void goBackBySlowly() {
        finish();
    }

    /** Leaves the screen with no transition. */
    protected void goBackByQuick() {
        finish();
        // Called after finish so the default closing animation is replaced by none (0, 0).
        overridePendingTransition(0, 0);
    }

    protected void redirectActivity(Class<? extends Activity> activity) {
        redirectActivity(activity, null, -1);
    }

    protected void redirectActivity(Class<? extends Activity> activity, Bundle bundle) {
        redirectActivity(activity, bundle, -1);
    }

    protected void redirectActivity(Class<? extends Activity> activity, int flag) {
        redirectActivity(activity, null, flag);
    }

    /** A flag of -1 or below sets no intent flags; a null bundle adds no extras. */
    protected void redirectActivity(Class<? extends Activity> activity, Bundle bundle, int flag) {
        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // -1 is what the shorter overloads pass; 0 passes this test but sets no flags on a new
        // Intent.
        if (flag > -1) {
            intent.setFlags(flag);
        }
        redirectActivity(intent);
    }

    protected void redirectActivity(Intent intent) {
        startActivity(intent);
        // Must follow startActivity, since the transition applies to the start just requested.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_center);
    }

    protected void redirectActivityForAnima(Class<? extends Activity> activity, Bundle bundle, int anima) {
        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Like redirectActivity except the entering animation comes from the caller and no intent
        // flags can be set.
        overridePendingTransition(anima, R.anim.push_center);
    }

    protected void redirectActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        // The result comes back to onActivityResult with this requestCode.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_center);
    }

    protected void redirectActivityForResult(Class<? extends Activity> activity, int requestCode) {
        redirectActivityForResult(new Intent(this, activity), requestCode);
    }

    @Override
    public void showLoadingDialog(boolean show) {
        showLoadingDialog(show, null);
    }

    @Override
    public void showLoadingDialog(boolean show, String showText) {
        // Covers calls made before onCreate has created the dialog.
        if (loadingDialog == null) {
            return;
        }
        if (show) {
            loadingDialog.showDailog(showText);
        } else {
            loadingDialog.closeDialog();
        }
    }

    /** Changes the text of the loading dialog while it shows. */
    protected void setLoadingDialogMsg(String msg) {
        // Only changes a dialog already on screen; it never opens one.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.showDailog(msg);
        }
    }

    /**
     * Empty by default; ApiSubscriber calls it after the request's own callback, so a subclass can
     * add shared error handling here.
     */
    @Override
    public void catchApiSubscriberError(ErrorResponse error) {
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so callbacks that arrive later can test isActive; the
        // dialog is closed so it is not left showing once the screen is gone.
        isActive = false;
        if (loadingDialog != null) {
            loadingDialog.closeDialog();
        }
        super.onDestroy();
    }
}

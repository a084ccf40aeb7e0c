/*
 * Shows the about screen. getContentViewByBase supplies the layout, and createdViewByBase binds
 * the views, sets the title and fills the version label with this app's installed versionName. The
 * title-bar back action and the toolbar_left_tv tap both leave through goBackBySlowly.
 */
package com.dralenix.township.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;

public class AboutUsActivity extends  BaseActivity{

    @BindView(R.id.title_name)
    TextView title_name;
    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }
    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        // Binding has to happen first, because title_name stays null until it does.
        ButterKnife.bind(this);
        title_name.setText(getResources().getString(R.string.about_us));
        // about_app_version is not a bound field, so it is looked up directly here.
        TextView version = (TextView) findViewById(R.id.about_app_version);
        version.setText("版本号:" + getVersion());
    }

    public String getVersion() {
        // Any exception from the lookup, such as the package not being found, is printed and "未知"
        // (unknown) is shown in place of the version.
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return "未知";
        }
    }
    @OnClick({R.id.toolbar_left_tv})
    protected void click() {
            goBackBySlowly();
    }
    /**
     * Left empty because taps reach click() through the binding listener.
     */
    @Override
    public void onClick(View v) {
    }
    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }
}

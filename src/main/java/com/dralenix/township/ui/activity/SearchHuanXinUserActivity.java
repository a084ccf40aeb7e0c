/*
 * Shows a search-users screen that hosts a BusinessCardFragment, switched into search mode, inside
 * the content container. The layout id comes from getContentViewByBase, and the views are set up
 * in createdViewByBase. Both the title back action and the toolbar's left text go back through
 * goBackBySlowly.
 */
package com.dralenix.township.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.fragment.BusinessCardFragment;

public class SearchHuanXinUserActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.search_huanxin_user_content)
    LinearLayout searchHuanxinUserContent;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_search_huanxin_user;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        // Binds the title and container fields before they are used below, and wires the toolbar
        // click to click().
        ButterKnife.bind(this);
        title_name.setText("搜索用户");
        // A recreated screen already holds its restored fragment, which gets the flag again (it is
        // not kept across recreation) and is not added a second time.
        BusinessCardFragment restored = (BusinessCardFragment) getSupportFragmentManager().findFragmentByTag("searchHaunXinUserFragmentFragment");
        BusinessCardFragment fragment = restored != null ? restored : new BusinessCardFragment();
        fragment.setSearchHuanXin(true);
        if (restored == null) {
            getSupportFragmentManager().beginTransaction().
                    add(R.id.search_huanxin_user_content,fragment,"searchHaunXinUserFragmentFragment")
                    .commit();
        }
    }

    /**
     * No click is handled here. The toolbar text reaches click() through the generated binding
     * instead.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }

    @OnClick(R.id.toolbar_left_tv)
    protected void click(){
        goBackBySlowly();
    }
}

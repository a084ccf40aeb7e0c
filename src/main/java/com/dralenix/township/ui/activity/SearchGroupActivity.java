/*
 * Shows a titled screen that hosts SearchGroupFragment in the search_group_content container and
 * closes with the slow back transition from either the title-bar callback or the bound title_back
 * click.
 */
package com.dralenix.township.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.ui.fragment.SearchGroupFragment;

/**
 * 联系人-->>搜索群组界面
 */
public class SearchGroupActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView title_name;
    private int type;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_search_group;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        title_name.setText("搜索群组");
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            SearchGroupFragment searchGroupFragment=new SearchGroupFragment();

            getSupportFragmentManager().beginTransaction().add(R.id.search_group_content,searchGroupFragment,"searchHaunXinUserFragmentFragment").commit();
        }



    }



    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Bound to the title_back view, with the same effect as onClickTitleBack.
     */
    @OnClick(R.id.title_back)
    protected  void click(){
        goBackBySlowly();
    }
}

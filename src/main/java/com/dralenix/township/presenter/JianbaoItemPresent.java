/*
 * Binds itself to the given view on construction, and start asks that view to initialise.
 */
package com.dralenix.township.presenter;

public class JianbaoItemPresent implements JianbaoItemContract.Precenter {
    JianbaoItemContract.View view;

    public JianbaoItemPresent(JianbaoItemContract.View view) {
        this.view = view;
        this.view.setmPresenter(this);
    }

    @Override
    public void start() {
        this.view.initView();
    }

    @Override
    public void getJianbaoItem() {

    }
}

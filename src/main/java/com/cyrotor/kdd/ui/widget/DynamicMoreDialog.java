package com.cyrotor.kdd.ui.widget;

import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.presenter.DynamicPresenter;

/**
 * The "more" dialog of a dynamic in the community list: collects it or cancels it.
 */
public class DynamicMoreDialog extends CollectMoreDialog {

    private DynamicPresenter presenter;

    public DynamicMoreDialog(DynamicPresenter presenter, RecommendVideoBean.Data data) {
        super(data.getCollectionFlag(), data.getDynamicId(), 0);
        this.presenter = presenter;
    }

    public DynamicMoreDialog() {
    }

    @Override
    protected void collect(CollectRequestBean bean) {
        presenter.collect(bean);
    }

    @Override
    protected void delCollection(DelCollectBean bean) {
        presenter.delCollection(bean);
    }
}

package com.cyrotor.kdd.ui.widget;

import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.presenter.SquarePresenter;

/**
 * The "more" dialog of a dynamic in the square lists: collects it or cancels it.
 */
public class DynamicListDialog extends CollectMoreDialog {

    private SquarePresenter presenter;

    public DynamicListDialog(SquarePresenter presenter, RecommendVideoBean.Data data) {
        super(data.getCollectionFlag(), data.getDynamicId(), 0);
        this.presenter = presenter;
    }

    public DynamicListDialog() {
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

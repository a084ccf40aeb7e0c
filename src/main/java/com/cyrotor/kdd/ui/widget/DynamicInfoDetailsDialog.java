package com.cyrotor.kdd.ui.widget;

import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.InfomationInfoBean;
import com.cyrotor.kdd.presenter.DynamicPresenter;

/**
 * The "more" dialog of the information detail screen: collects the information or cancels it.
 */
public class DynamicInfoDetailsDialog extends CollectMoreDialog {

    private DynamicPresenter presenter;

    public DynamicInfoDetailsDialog(DynamicPresenter presenter, InfomationInfoBean.Data data) {
        super(data.getCollectionFlag(), data.getInformationId(), 1);
        this.presenter = presenter;
    }

    public DynamicInfoDetailsDialog() {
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

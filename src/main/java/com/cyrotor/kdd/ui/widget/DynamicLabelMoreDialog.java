package com.cyrotor.kdd.ui.widget;

import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.ChoicenessInfomationsBean;
import com.cyrotor.kdd.presenter.InfomationPresenter;

/**
 * The "more" dialog of an information row under a label: collects it or cancels it.
 */
public class DynamicLabelMoreDialog extends CollectMoreDialog {

    private InfomationPresenter presenter;

    public DynamicLabelMoreDialog(InfomationPresenter presenter, ChoicenessInfomationsBean.Data data) {
        super(data.getCollectionFlag(), data.getInformationId(), 1);
        this.presenter = presenter;
    }

    public DynamicLabelMoreDialog() {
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

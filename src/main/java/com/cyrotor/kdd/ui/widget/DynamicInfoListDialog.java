package com.cyrotor.kdd.ui.widget;

import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.ChoicenessInfomationsBean;
import com.cyrotor.kdd.presenter.CustomizedPresenter;

/**
 * The "more" dialog of an information row in the customized list: collects it or cancels it.
 */
public class DynamicInfoListDialog extends CollectMoreDialog {

    private CustomizedPresenter presenter;

    public DynamicInfoListDialog(CustomizedPresenter presenter, ChoicenessInfomationsBean.Data data) {
        super(data.getCollectionFlag(), data.getInformationId(), 1);
        this.presenter = presenter;
    }

    public DynamicInfoListDialog() {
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

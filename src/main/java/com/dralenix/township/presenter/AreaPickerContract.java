/*
 * Pairs a presenter that requests the province list with a view that receives it as AddressBean
 * items.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.bean.AddressBean;

import java.util.List;

public class AreaPickerContract {
    public interface Presenter extends BasePresenter{
        void getProvinces();
    }
    public interface View extends BaseView<Presenter>{
        void getProvinces(List<AddressBean> addressBeanList);
    }
}

package com.base.tmvp.tmvp;

import com.base.core.base.IBaseView;

/**
 * PS: 基类View
 */
public interface BaseView extends IBaseView {

}

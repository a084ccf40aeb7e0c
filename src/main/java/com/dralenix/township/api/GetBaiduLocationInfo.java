package com.dralenix.township.api;

import com.baidu.location.BDLocation;

/**
 * 获取百度定位的回调接口
 */
public interface GetBaiduLocationInfo {
    /**
     * Desc 获取成功
     * Param [bdLocation]
     */
    void getLoaction(final BDLocation bdLocation);

    /**
     * Desc 获取失败
     * Param [errorInfo]
     */
    void getLoactionError(String errorInfo);
}

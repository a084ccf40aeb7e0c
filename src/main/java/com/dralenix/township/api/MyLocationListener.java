/*
 * Adapts Baidu location SDK results to a GetBaiduLocationInfo callback. GPS, network and offline
 * fixes pass the whole BDLocation to getLoaction. Server errors, network exceptions and permission
 * failures call getLoactionError with a message.
 */
package com.dralenix.township.api;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

/**
 * 系统定位SDK 的监听
 */
public class MyLocationListener extends BDAbstractLocationListener {
    /**
     * Every recognised location type calls this, so a null value throws on the first such result.
     */
    private GetBaiduLocationInfo locattionInfo;

    public MyLocationListener(GetBaiduLocationInfo locattionInfo) {
        this.locattionInfo = locattionInfo;
    }

    /**
     * 定位请求回调函数 这里面会得到定位信息
     *
     * @param bdLocation 定位结果
     */
    @Override
    public void onReceiveLocation(final BDLocation bdLocation) {
        bdLocation.getAddrStr();
        bdLocation.getBuildingName();
        int locationType = bdLocation.getLocType();

        // A location type that matches none of these branches calls neither callback, so the
        // caller gets no answer for that result.
        if (locationType == BDLocation.TypeGpsLocation) {
            locattionInfo.getLoaction(bdLocation);
            //定位结果为GPS定位
        } else if (locationType == BDLocation.TypeNetWorkLocation) {
            //定位结果为网络定位
            locattionInfo.getLoaction(bdLocation);
        } else if (locationType == BDLocation.TypeOffLineLocation) {
            //定位结果为离线定位
            locattionInfo.getLoaction(bdLocation);
        } else if (locationType == BDLocation.TypeServerError) {
            //定位失败
            locattionInfo.getLoactionError("定位失败");
        } else if (locationType == BDLocation.TypeNetWorkException) {
            //定位网络定位失败，请检查手机是否开启网络
            locattionInfo.getLoactionError("网络定位失败");
        } else if (locationType == BDLocation.TypeCriteriaException) {
            //定位失败，定位权限受限，请在手机上允许定位所需的授权
            locattionInfo.getLoactionError("定位失败，请在手机上允许定位所需的授权");
        }
    }
}

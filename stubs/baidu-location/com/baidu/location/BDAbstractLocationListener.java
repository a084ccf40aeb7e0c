// Stand-in for Baidu Location SDK: receives the position a LocationClient reports
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}

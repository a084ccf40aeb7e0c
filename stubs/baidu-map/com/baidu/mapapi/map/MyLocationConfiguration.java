// Stand-in for Baidu Map SDK: how the map shows the user's own position
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    /**
     * Only NORMAL; Baidu also has FOLLOWING and COMPASS.
     */
    public enum LocationMode {NORMAL}

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode locationMode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = locationMode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}

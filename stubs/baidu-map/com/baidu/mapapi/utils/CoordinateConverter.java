// Stand-in for Baidu Map SDK: converts a common (GCJ-02) coordinate to Baidu's BD-09 with the usual formula
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
    public enum CoordType {COMMON}

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private LatLng coord;

    /**
     * Ignores the type, and only COMMON exists; Baidu also converts from GPS.
     */
    public CoordinateConverter from(CoordType coordType) {
        return this;
    }

    public CoordinateConverter coord(LatLng coord) {
        this.coord = coord;
        return this;
    }

    public LatLng convert() {
        if (coord == null) {
            return null;
        }
        double x = coord.longitude;
        double y = coord.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}

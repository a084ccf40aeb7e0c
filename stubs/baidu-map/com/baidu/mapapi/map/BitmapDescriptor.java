// Stand-in for Baidu Map SDK: a marker image given by a drawable resource
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    /**
     * Only the id; Baidu's holds a decoded bitmap.
     */
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}

// Stand-in for Baidu Map SDK: a plain view holding a BaiduMap that draws nothing
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new BaiduMap(null);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Lifecycle calls are empty; Baidu's drive map rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}

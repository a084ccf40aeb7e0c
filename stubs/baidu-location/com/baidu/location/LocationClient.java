// Stand-in for Baidu Location SDK: on start() reports the configured position (see BDLocation) to the registered listeners on the main thread, again every scan span
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports come from a main-thread Handler with no positioning service behind them, unlike the
 * Baidu SDK's client.
 */
public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption locOption = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = new BDLocation(locOption.isNeedAddress());
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && locOption.getScanSpan() >= 1000) {
                handler.postDelayed(this, locOption.getScanSpan());
            }
        }
    };

    /**
     * The context is ignored here, whereas the Baidu SDK's client uses it to run its location
     * service.
     */
    public LocationClient(Context context) {
    }

    public LocationClientOption getLocOption() {
        return locOption;
    }

    public void setLocOption(LocationClientOption locOption) {
        this.locOption = locOption == null ? new LocationClientOption() : locOption;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    /** Only a started client restarts. */
    public void restart() {
        if (started) {
            stop();
            start();
        }
    }
}

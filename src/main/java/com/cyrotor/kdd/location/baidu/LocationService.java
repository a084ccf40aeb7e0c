/*
 * Wraps one Baidu LocationClient built on the application context, so holding the service does not
 * keep a screen's context alive. Listeners are added and removed through it, and start and stop
 * drive the one client that all of them share.
 */
package com.cyrotor.kdd.location.baidu;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One location client for the whole app: screens register a listener, start it and stop it.
 */
public class LocationService {

    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context.getApplicationContext());
    }

    /**
     * Returns false and registers nothing for a null listener, so callers can tell whether it
     * took.
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /** Applied before the next start; a running client is restarted with it. */
    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        client.setLocOption(option);
        if (client.isStarted()) {
            // A running client picks up the new option only on restart; a stopped one uses it at
            // its next start().
            client.restart();
        }
        return true;
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }

    public boolean isStart() {
        return client.isStarted();
    }
}

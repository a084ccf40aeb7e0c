/*
 * Thin wrappers over the default EventBus, guarding register and unregister so repeat calls do
 * nothing.
 */
package com.base.core.common;

import org.greenrobot.eventbus.EventBus;

/**
 * PS: EventBus封装
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        // EventBus throws when a subscriber is registered twice, so the check makes repeat
        // registration harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        // The check lets teardown code call this even if register never ran.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}

/*
 * A single no-argument callback; the implementer decides how the reload is done.
 */
package com.cyrotor.kdd.ui.widget;

/**
 * Asks the message screen to reload its group messages after one was handled.
 */
public interface ICallBackRefreshMessage {
    void onCallBackRefreshGroupMessage();
}

/*
 * Carries a single refresh flag from a news detail page to whoever listens for the event. The
 * constructor sets the flag, and the setter can still change it later.
 */
package com.dralenix.township.http.bean;

import java.io.Serializable;

/**
 * Posted when a news detail page changed something the list must refresh.
 */
public class NewsDetailEventBus implements Serializable {
    private boolean refresh;

    public NewsDetailEventBus(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}

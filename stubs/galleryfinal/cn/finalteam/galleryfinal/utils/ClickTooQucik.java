// Stand-in for GalleryFinal (fork): tells a tap that follows the previous one too closely
package cn.finalteam.galleryfinal.utils;

import android.os.SystemClock;

public class ClickTooQucik {

    private static final long MIN_INTERVAL = 500;
    private static long sLastClick = Long.MIN_VALUE / 2;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // a clock set back (a new run of the app on the test clock) makes no tap too quick
        boolean fast = now >= sLastClick && now - sLastClick < MIN_INTERVAL;
        sLastClick = now;
        return fast;
    }
}

package com.sydadex;

import android.util.Log;

/**
 * The screen events that SplashActivity tracks. While enabled, each is written to the log with
 * the session's level; no analytics service is named here.
 */
abstract class AnalyticsEvents {
    static final String START = "start";
    static final String RESUME = "resume";
    static final String PAUSE = "pause";
    static final String STOP = "stop";
    static final String DESTROY = "destroy";
    static final String BACK_PRESSED = "back pressed";
    static boolean enabled;
    static int sessionLevel;

    static void track(String event) {
        if (enabled) Log.d("TAG1 = ", "event : " + event + " (level " + sessionLevel + ")");
    }
}

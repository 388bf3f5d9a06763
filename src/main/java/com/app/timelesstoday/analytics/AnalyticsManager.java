/*
 * Holds one instance per process, created on the first getInstance call under its synchronized
 * lock. Both sendEvent forms end in the varargs one, which builds a single line and logs it at
 * info level under the AnalyticsManager tag.
 */
package com.app.timelesstoday.analytics;

import android.content.Context;
import android.util.Log;

import androidx.core.util.Pair;

/**
 * Records analytics events. No analytics service is bundled, so every event is written to the log.
 */
public class AnalyticsManager {
    private static final String TAG = "AnalyticsManager";
    private static AnalyticsManager instance;

    private AnalyticsManager(Context context) {
    }

    public static synchronized AnalyticsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsManager(context.getApplicationContext());
        }
        return instance;
    }

    public void sendEvent(String eventName, String paramName, String paramValue) {
        sendEvent(eventName, Pair.create(paramName, paramValue));
    }

    @SafeVarargs
    public final void sendEvent(String eventName, Pair<String, String>... params) {
        // Each pair adds ", key=value", so sendEvent("play", "id", "7") logs play, id=7. With no
        // pairs, only the name is logged.
        StringBuilder event = new StringBuilder(eventName);
        for (Pair<String, String> param : params) {
            event.append(", ").append(param.first).append("=").append(param.second);
        }
        Log.i(TAG, event.toString());
    }
}

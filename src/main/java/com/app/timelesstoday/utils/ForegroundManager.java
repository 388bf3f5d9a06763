/*
 * Tracks whether any of the app's activities is started and tells listeners when the app moves
 * between foreground and background. One shared instance owns a lifecycle callback that counts
 * started activities; the count changes only after the Application registers the object returned
 * by getLifecycleListener. When the count goes from 0 to 1 or from 1 to 0, isForeground flips and
 * listeners are notified in registration order.
 */
package com.app.timelesstoday.utils;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.app.timelesstoday.base.EmptyLifecycleCallbacks;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ForegroundManager {

    private static final String TAG = "ForegroundManager";

    private final static ForegroundManager INSTANCE = new ForegroundManager();

    /**
     * Keeps insertion order, so listeners hear events in the order they were added, and a listener
     * added twice is kept once. Listeners must not add or remove listeners inside a callback,
     * because the set is iterated directly.
     */
    private final Set<ForegroundListener> listeners = new LinkedHashSet<>();
    /**
     * False until the first activity starts.
     */
    private boolean isForeground;

    private ForegroundManager() {
    }

    public static ForegroundManager getInstance() {
        return INSTANCE;
    }

    private void onWentBackground() {
        Log.d(TAG, "onWentBackground");

        isForeground = false;
        for (ForegroundListener l : listeners) {
            l.onWentBackground();
        }
    }

    private void onWentForeground() {
        Log.d(TAG, "onWentForeground");

        isForeground = true;
        for (ForegroundListener l : listeners) {
            l.onWentForeground();
        }
    }

    public void addForegroundListener(final ForegroundListener listener) {
        listeners.add(listener);
    }

    public void clearForegroundListeners() {
        listeners.clear();
    }

    private Application.ActivityLifecycleCallbacks lifecycleListener = new EmptyLifecycleCallbacks() {

        private int numActivities = 0;

        @Override
        public void onActivityStarted(Activity activity) {
            // The post-increment compares the old count, so only the first started activity
            // signals foreground. For example: A starts (count 1, foreground), B starts (2), A
            // stops (1), B stops (0, background).
            boolean wasBackground = numActivities++ == 0;
            if (wasBackground) {
                dispatchWentForeground(ForegroundManager.this);
            }
        }

        @Override
        public void onActivityStopped(final Activity activity) {
            // The pre-decrement compares the new count, so only the last stop signals background.
            boolean isBackground = --numActivities == 0;
            if (isBackground) {
                dispatchWentBackground(ForegroundManager.this);
            }
        }

    };

    public Application.ActivityLifecycleCallbacks getLifecycleListener() {
        return lifecycleListener;
    }

    public boolean isBackground() {
        return !isForeground();
    }

    public boolean isForeground() {
        return isForeground;
    }

    public void removeForegroundListener(ForegroundListener listener) {
        listeners.remove(listener);
    }

    public interface ForegroundListener {
        void onWentBackground();

        void onWentForeground();
    }

    /**
     * Called from the lifecycle callback to run the private background handler.
     */
    static void dispatchWentBackground(ForegroundManager manager) {
        manager.onWentBackground();
    }

    static void dispatchWentForeground(ForegroundManager manager) {
        manager.onWentForeground();
    }

}

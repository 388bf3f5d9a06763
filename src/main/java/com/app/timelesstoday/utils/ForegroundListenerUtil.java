/*
 * Static hooks to add or remove a ForegroundListener; both bodies are empty, so calls do nothing.
 */
package com.app.timelesstoday.utils;

public final class ForegroundListenerUtil {

    public static void addForegroundListener(ForegroundManager.ForegroundListener listener) {
    }

    public static void removeForegroundListener(ForegroundManager.ForegroundListener listener) {
    }
}

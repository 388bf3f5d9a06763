/*
 * Mirrors the three SeekBar change events (progress changed, tracking started, tracking stopped)
 * for an OnSeekBarChangeListenerAdapter; all three bodies are empty, so nothing is forwarded.
 */
package com.app.timelesstoday.utils;

import android.widget.SeekBar;

public final class SeekBarChangeDispatcher {

    public static void dispatchProgressChanged(OnSeekBarChangeListenerAdapter listener, SeekBar seekBar, int progress, boolean fromUser) {
    }

    public static void dispatchStartTrackingTouch(OnSeekBarChangeListenerAdapter listener, SeekBar seekBar) {
    }

    public static void dispatchStopTrackingTouch(OnSeekBarChangeListenerAdapter listener, SeekBar seekBar) {
    }
}

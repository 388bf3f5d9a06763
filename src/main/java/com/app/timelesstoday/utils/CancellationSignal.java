/*
 * Single-method interface; each implementation defines what cancel() does.
 */
package com.app.timelesstoday.utils;

public interface CancellationSignal{
    public void cancel();
}

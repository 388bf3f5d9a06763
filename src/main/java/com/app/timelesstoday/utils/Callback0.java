/*
 * Single-method callback invoked on completion, carrying no result value.
 */
package com.app.timelesstoday.utils;

public interface Callback0 {
    public void onResult();
}

/*
 * Single-method callback that delivers one result value of type T.
 */
package com.app.timelesstoday.utils;

public interface Callback<T> {
    public void onResult(T result);
}

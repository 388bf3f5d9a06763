/*
 * Takes a RetrofitCallback with a failed call or a response; both bodies are empty, so the
 * callback is never invoked.
 */
package com.app.timelesstoday.utils;

import retrofit2.Call;

import retrofit2.Response;

public final class RetrofitCallbackDispatcher {
    public static void notifyFailure(RetrofitCallback callback, Call call, Throwable t) {
    }

    public static void notifyResponse(RetrofitCallback callback, Call call, Response response) {
    }
}

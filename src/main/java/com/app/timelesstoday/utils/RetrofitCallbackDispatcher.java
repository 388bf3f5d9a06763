package com.app.timelesstoday.utils;

import pc.a_2;

import retrofit2.q_2;

/**
 * Both methods return without calling the callback or reading their arguments.
 */
public final class RetrofitCallbackDispatcher {
    public static void notifyFailure(RetrofitCallback callback, a_2 call, Throwable t) {
    }

    public static void notifyResponse(RetrofitCallback callback, a_2 call, q_2 response) {
    }
}

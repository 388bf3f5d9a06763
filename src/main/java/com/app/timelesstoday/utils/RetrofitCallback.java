package com.app.timelesstoday.utils;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

/**
 * Gives both callbacks a default body that hands over to RetrofitCallbackDispatcher, so
 * implementers override only the ones they need.
 */
public interface RetrofitCallback<T> extends Callback<T> {
  @Override
  default void onResponse(Call<T> call, Response<T> response) {
    RetrofitCallbackDispatcher.notifyResponse(this, call, response);
  }

  @Override
  default void onFailure(Call<T> call, Throwable throwable) {
    RetrofitCallbackDispatcher.notifyFailure(this, call, throwable);
  }

}

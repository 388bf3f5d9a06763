package com.app.timelesstoday.utils;

import pc.a_2;
import pc.b_2;

import retrofit2.Response;

/**
 * Re-declares both callbacks so implementers can write them against this interface.
 */
public interface RetrofitCallback<T> extends b_2<T> {
  @Override
  void onResponse(a_2<T> call, Response<T> response);

  @Override
  void onFailure(a_2<T> call, Throwable throwable);

}

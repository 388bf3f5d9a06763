/*
 * Turns Retrofit's callbacks into LiveData updates, so the wrapped Callback hears of a result only
 * through an observer bound to a lifecycle. onResponse and onFailure each pair the call with its
 * response or throwable, wrap the pair in a Response holder and set it on the LiveData. The
 * observer registered in the constructor unpacks the holder and calls the wrapped callback's
 * method of the same name.
 */
package com.app.timelesstoday.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import androidx.core.util.Pair;

import retrofit2.Call;
import retrofit2.Callback;

class RetrofitToLiveDataAdapter<T> implements Callback<T> {
  /**
   * LiveData keeps only its latest value, so if two results arrive while the owner is inactive,
   * only the last one is forwarded.
   */
  private final MutableLiveData<Response<Pair<Call<T>, retrofit2.Response<T>>, Pair<Call<T>, Throwable>>> mutableLiveData = new MutableLiveData<>();

  RetrofitToLiveDataAdapter(Callback<T> callback, LifecycleOwner lifecycleOwner) {
    // deliver the result to the callback only while the owner is active
    mutableLiveData.observe(lifecycleOwner, tResponse -> {
      // Response.data always gets a non-null Pair, so a holder without data can only have come
      // from onFailure.
      if (tResponse.hasData()) {
        Pair<Call<T>, retrofit2.Response<T>> data = tResponse.getData();
        callback.onResponse(data.first, data.second);
      } else {
        Pair<Call<T>, Throwable> error = tResponse.getError();
        callback.onFailure(error.first, error.second);
      }
    });
  }

  @Override
  public void onFailure(Call<T> call, Throwable t) {
    // setValue must run on the main thread; Retrofit's default Android callback executor delivers
    // callbacks there.
    mutableLiveData.setValue(Response.error(Pair.create(call, t)));
  }

  @Override
  public void onResponse(Call<T> call, retrofit2.Response<T> response) {
    mutableLiveData.setValue(Response.data(Pair.create(call, response)));
  }

  static class Response<D, E> {

    private final D data;
    private final E error;

    private Response(D data, E error) {
      this.data = data;
      this.error = error;
    }

    public static <D, E> Response<D, E> data(D data) {
      return new Response<>(data, null);
    }

    public static <D, E> Response<D, E> error(E error) {
      return new Response<>(null, error);
    }

    public D getData() {
      return data;
    }

    public E getError() {
      return error;
    }

    public boolean hasData() {
      return data != null;
    }

    public boolean hasError() {
      return error != null;
    }
  }
}

package com.app.timelesstoday.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import j0.d_2;

import pc.a_2;
import pc.b_2;

class RetrofitToLiveDataAdapter<T> implements b_2<T> {
  /**
   * LiveData keeps only the latest value. If several results arrive while the owner is inactive,
   * the callback sees just the last one.
   */
  private final MutableLiveData<Response<d_2<a_2<T>, retrofit2.Response<T>>, d_2<a_2<T>, Throwable>>> mutableLiveData = new MutableLiveData<>();

  /**
   * The observer is bound to lifecycleOwner and is removed when that owner is destroyed.
   */
  RetrofitToLiveDataAdapter(b_2<T> callback, LifecycleOwner lifecycleOwner) {
    // deliver the result to the callback only while the owner is active
    mutableLiveData.observe(lifecycleOwner, tResponse -> {
      if (tResponse.hasData()) {
        d_2<a_2<T>, retrofit2.Response<T>> data = tResponse.getData();
        callback.onResponse(data.a, data.b);
      } else {
        d_2<a_2<T>, Throwable> error = tResponse.getError();
        callback.onFailure(error.a, error.b);
      }
    });
  }

  @Override
  public void onFailure(a_2<T> call, Throwable t) {
    // LiveData.setValue must run on the main thread, so this callback has to be delivered there.
    mutableLiveData.setValue(Response.error(d_2.a(call, t)));
  }

  @Override
  public void onResponse(a_2<T> call, retrofit2.Response<T> response) {
    mutableLiveData.setValue(Response.data(d_2.a(call, response)));
  }

  /**
   * The factories set exactly one of data or error. hasData picks the branch in the observer.
   */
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

package com.app.timelesstoday.unsafeokhttpclient;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

import t2.b_2;

import yb.e0_2;

public class UnsafeOkHttpGlideModule implements b_2 {

    @Override
    public void applyOptions(Context context, d_2 builder) {
    }

    @Override
    public void registerComponents(Context context, c_2 glide, Registry registry) {
        e0_2 okHttpClient = UnsafeOkHttpClient.getUnsafeOkHttpClient();
        new com.bumptech.glide.integration.okhttp3.b_2.a_2(okHttpClient);
    }

}

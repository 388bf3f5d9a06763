/*
 * Registers a Glide module that sends Glide's URL image loads through the OkHttpClient built by
 * UnsafeOkHttpClient instead of Glide's default network loader.
 */
package com.app.timelesstoday.unsafeokhttpclient;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class UnsafeOkHttpGlideModule implements GlideModule {

    /**
     * Left empty, so Glide's builder defaults stay in force.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient okHttpClient = UnsafeOkHttpClient.getUnsafeOkHttpClient();
        // replace drops the loaders already registered for GlideUrl to InputStream, so URL fetches
        // go through this client.
        registry.replace(GlideUrl.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(okHttpClient));
    }

}

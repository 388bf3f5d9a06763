/*
 * Extends Glide's RequestManager so that every request builder it hands out is a GlideRequest and
 * every options object it stores is a GlideOptions. The superclass builds each request through
 * as(), which is overridden here, and the asX(), download and load overloads only narrow the
 * return type of the superclass result with a cast. setRequestOptions wraps plain RequestOptions
 * before storing them, and the default-option methods return this manager typed as GlideRequests
 * so calls can be chained.
 */
package com.app.timelesstoday.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.UiThread;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * RequestManager that creates {@link GlideRequest} builders and wraps request options in
 * {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(
      @NonNull Glide glide,
      @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode requestManagerTreeNode,
      @NonNull Context context) {
    // Hands everything to RequestManager, which registers this manager with the given lifecycle
    // and tree node.
    super(glide, lifecycle, requestManagerTreeNode, context);
  }

  @NonNull
  @CheckResult
  @Override
  public <ResourceType> GlideRequest<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // Binds each new builder to this manager and its context. The casts in the methods below hold
    // because the superclass creates their builders through this method.
    return new GlideRequest<>(glide, /*requestManager=*/ this, resourceClass, context);
  }

  /**
   * @inheritDoc
   */
  @SuppressLint("CheckResult")
  @UiThread
  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    // Options that are already GlideOptions are stored as they are. Any other RequestOptions are
    // copied into a new GlideOptions through apply(), so the stored options are always a
    // GlideOptions.
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  @NonNull
  public GlideRequest<Bitmap> asBitmap() {
    // Holds because super.asBitmap() builds its request through the overridden as(), so the object
    // really is a GlideRequest.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @SuppressWarnings("deprecation")
  @Override
  @NonNull
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @SuppressWarnings("deprecation")
  @NonNull
  @Override
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @NonNull
  @Override
  public GlideRequest<File> asFile() {
    // Same narrowing as asBitmap(); the File builder also comes from as().
    return (GlideRequest<File>) super.asFile();
  }

  @SuppressWarnings("deprecation")
  @NonNull
  @Override
  public GlideRequest<File> download(@Nullable Object model) {
    // Narrows the File request that the superclass builds for the given model.
    return (GlideRequest<File>) super.download(model);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> downloadOnly() {
    // Returns the superclass's File builder with no model set, narrowed to GlideRequest.
    return (GlideRequest<File>) super.downloadOnly();
  }

  // The load() overloads below narrow the return type to GlideRequest.

  @SuppressWarnings("RedundantMethodOverride")
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
    // Each load overload below goes through the superclass's Drawable builder, which comes from
    // as(), so every cast is to GlideRequest<Drawable>.
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  @SuppressWarnings("RedundantMethodOverride")
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  @SuppressWarnings("RedundantMethodOverride")
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @SuppressWarnings("RedundantMethodOverride")
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @SuppressWarnings("RedundantMethodOverride")
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @SuppressWarnings({
      "RedundantMethodOverride",
      "CheckResult"
  })
  @NonNull
  @Override
  public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
    // The Integer is a raw or drawable resource id, as its annotations state.
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  @SuppressWarnings({
      "RedundantMethodOverride",
      "CheckResult",
      "deprecation"
  })
  @Override
  @Deprecated
  public GlideRequest<Drawable> load(@Nullable URL url) {
    // Kept only to narrow the deprecated superclass overload that takes a URL.
    return (GlideRequest<Drawable>) super.load(url);
  }

  @SuppressWarnings({
      "RedundantMethodOverride",
      "CheckResult"
  })
  @NonNull
  @Override
  public GlideRequest<Drawable> load(@Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @SuppressWarnings("CheckResult")
  @NonNull
  @Override
  public GlideRequest<Drawable> load(@Nullable Object model) {
    // Catch-all overload for any model type that has no typed overload above.
    return (GlideRequest<Drawable>) super.load(model);
  }

    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions requestOptions)
    {
        // Merges the given options into the defaults; the superclass returns this manager, so the
        // cast only restores the subclass type for chaining.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    public synchronized GlideRequests setDefaultRequestOptions(RequestOptions requestOptions)
    {
        // Replaces the defaults rather than merging; the result is cast like
        // applyDefaultRequestOptions.
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener)
    {
        // Adds a listener that applies to requests from this manager, then returns this manager
        // for chaining.
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }
}

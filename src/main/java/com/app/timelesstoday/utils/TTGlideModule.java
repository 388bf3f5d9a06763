package com.app.timelesstoday.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

import i2.g_2;
import i2.i_2;

import t2.a_2;

public class TTGlideModule extends a_2 {

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    //Change amount of screens for caching
    i_2 calculator = new i_2.a_2(context)
        .b(2.0F)
        .a();

    // The computed size is passed to the builder unchanged.
    int customMemoryCacheSize = calculator.d();

    builder.b(new g_2(customMemoryCacheSize));
  }

  @Override
  public boolean isManifestParsingEnabled() {
    // Glide modules declared in the manifest are ignored, so options come only from this class.
    return false;    //Disable manifest parsing
  }
}

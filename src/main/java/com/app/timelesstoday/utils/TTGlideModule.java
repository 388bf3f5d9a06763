/*
 * Sets Glide's in-memory LRU resource cache to the size MemorySizeCalculator computes for two
 * screens of images on this device.
 */
package com.app.timelesstoday.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;

public class TTGlideModule extends AppGlideModule {

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    //Change amount of screens for caching
    MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
        .setMemoryCacheScreens(2.0F)
        .build();

    int customMemoryCacheSize = calculator.getMemoryCacheSize();

    builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));
  }

  @Override
  public boolean isManifestParsingEnabled() {
    // Glide then loads no modules declared in the manifest and uses only this module's options.
    return false;    //Disable manifest parsing
  }
}

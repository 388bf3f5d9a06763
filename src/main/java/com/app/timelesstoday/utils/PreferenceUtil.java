/*
 * Every read and write goes to one private preferences file; each save opens its own editor and
 * applies it, which updates memory at once and writes to disk in the background.
 */
package com.app.timelesstoday.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences store behind PrefMgr. Missing keys read as "", 0, false and 1.0f.
 */
public class PreferenceUtil {
    private static final String PREF_NAME = "app_preferences";

    private final SharedPreferences mPreferences;

    public PreferenceUtil(Context context) {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void save(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public void save(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void save(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void save(String key, float value) {
        mPreferences.edit().putFloat(key, value).apply();
    }

    public String getStringValue(String key) {
        return mPreferences.getString(key, "");
    }

    public int getIntValue(String key) {
        return mPreferences.getInt(key, 0);
    }

    public boolean getBooleanValue(String key) {
        return mPreferences.getBoolean(key, false);
    }

    /**
     * Lets a caller pick the fallback for a missing key instead of false.
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    /**
     * Font scale; 1.0f when never set.
     */
    public Float getFloatValue(String key) {
        // Returns a boxed Float that is never null, since a missing key yields the 1.0f default.
        return mPreferences.getFloat(key, 1.0f);
    }

    public void clearAll() {
        // Removes every key, so all reads fall back to their defaults afterwards.
        mPreferences.edit().clear().apply();
    }
}

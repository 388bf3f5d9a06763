/*
 * Sets up process-wide services at startup: language, Firebase with offline database persistence,
 * Glide, Crashlytics with an installation id, foreground tracking and vector drawables. Keeps
 * static state other classes read: the singleton instance, a visibility flag toggled by
 * BaseActivity, and the selected theme's detail entity loaded from ThemeDao by
 * setThemeColorsEntity. onConfigurationChanged reapplies the saved language after system
 * configuration changes.
 */
package com.app.timelesstoday.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.app.timelesstoday.analytics.AnalyticsConstants;
import com.app.timelesstoday.db.ThemeDao;
import com.app.timelesstoday.fragments.SearchFragment;
import com.app.timelesstoday.models.respmodels.ThemeResponse;
import com.app.timelesstoday.utils.ForegroundManager;
import com.app.timelesstoday.utils.LanguageManager;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.bumptech.glide.Glide;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Locale;
import java.util.UUID;

public class TTApplication extends MultiDexApplication {

    private static final String TAG = TTApplication.class.getName();
    /**
     * Written by BaseActivity's onResume and onPause and read through isActivityVisible.
     */
    private static boolean activityVisible = false;

    /**
     * Null until onCreate runs.
     */
    private static TTApplication mAppInstance;
    private static ThemeResponse.ThemeDetailEntity themeDetailEntity;

    public static void activityPaused() {
        activityVisible = false;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static TTApplication getInstance() {
        return mAppInstance;
    }

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    private static void handleUncaughtException(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, Thread thread, Throwable e) {
        Log.e(TAG, "uncaughtException", e);
        // The error is logged first, then forwarded to the previous handler when one exists, so
        // normal crash handling still happens.
        if (uncaughtExceptionHandler != null) uncaughtExceptionHandler.uncaughtException(thread, e);
    }

    private void obtainInstallationId() {
        // The callback runs once the asynchronous lookup finishes, so the analytics id stays unset
        // until then.
        FirebaseInstallations.getInstance().getId().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                String id = task.getResult();
                Lg.d(TAG, "FirebaseInstallations id = " + id);
                AnalyticsConstants.Value.FIREBASE_INSTANCE_ID = id;
            } else {
                PrefMgr mgr = PrefMgr.get();
                String savedUUId = mgr.getInstallationId();
                // When Firebase gives no id, a random UUID is made once and saved, so later failed
                // launches reuse the same id.
                if (TextUtils.isEmpty(savedUUId)) {
                    savedUUId = UUID.randomUUID().toString();
                    mgr.saveInstallationId(savedUUId);
                    AnalyticsConstants.Value.FIREBASE_INSTANCE_ID = savedUUId;
                    Lg.d(TAG, "Failed to get FirebaseInstallationsID. New UUID = " + savedUUId);
                } else {
                    AnalyticsConstants.Value.FIREBASE_INSTANCE_ID = savedUUId;
                    Lg.d(TAG, "Failed to get FirebaseInstallationsID. Saved UUID = " + savedUUId);
                }

            }
            // Runs on both paths so the Crashlytics user is set after the id is known.
            NonFatalError.logUserOnCrashlytics();
        });
    }

    public static void setThemeColorsEntity(Context context) {
        ThemeResponse themeResponse = ThemeDao.getInstance(context).getSelectedTheme(PrefMgr.get().getSelectedTheme());
        // Falls back to an empty entity when no saved theme matches the selected one.
        themeDetailEntity = new ThemeResponse.ThemeDetailEntity();
        if (themeResponse != null) themeDetailEntity = themeResponse.getThemeDetail();
    }

    public ThemeResponse.ThemeDetailEntity getThemeColorsEntity() {
        // Never returns null, even before setThemeColorsEntity has run.
        if (themeDetailEntity == null) themeDetailEntity = new ThemeResponse.ThemeDetailEntity();
        return themeDetailEntity;
    }

    @SuppressWarnings("ConstantConditions")
    public void initializeFirebase() {
        // Initialised only when no Firebase app exists yet; without resource options the default
        // initialisation is used.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseOptions options = FirebaseOptions.fromResource(this);
            if (options == null) FirebaseApp.initializeApp(this);
            else FirebaseApp.initializeApp(this, options);
        }

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(configSettings);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A system configuration change would reset the locale, so the saved app language is
        // applied again.
        String lang = PrefMgr.get().getSelectedAppLanguage(); // your language code
        Resources res = getBaseContext().getResources();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = res.getConfiguration();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
            config.locale = locale;
        else
            config.setLocale(locale);
        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            config.setLayoutDirection(config.locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance works for everything started below.
        mAppInstance = this;

        LanguageManager.changeAppLanguage(getResources());

        initializeFirebase();

        //Enable Real-time database to work in offline
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);


        Glide.get(this);

        new Thread(() -> {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            // PrefMgr is initialised on this thread before obtainInstallationId, whose failure
            // path reads it.
            PrefMgr.init(getApplicationContext());

            obtainInstallationId();
            // Called here as well as in the id callback, so the user is set even before the id
            // lookup finishes.
            NonFatalError.logUserOnCrashlytics();
        }).start();


        //for handling the foreground and background of the app
        registerActivityLifecycleCallbacks(ForegroundManager.getInstance().getLifecycleListener());

        // Resets this static flag each time the process starts.
        SearchFragment.showSearchData = false;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Only below Lollipop is the security provider updated; a failure is printed and
                // shown as a long toast.
                ProviderInstaller.installIfNeeded(this);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this , "" + e  , Toast.LENGTH_LONG).show();
            }
        }

        //For Vector Image Drawable
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);


    }
}

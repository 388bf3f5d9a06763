package com.app.timelesstoday;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Looper;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import com.app.timelesstoday.api.ApiClient;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubserver.StubServer;

/** Test helpers: the stand-in server, the app's launcher activity, and running the main looper. */
public final class AppRun {

    private static StubServer server;

    private AppRun() {
    }

    /** Starts the stand-in server once for the whole test run. */
    public static synchronized void server() throws IOException {
        if (server == null) server = StubServer.start();
    }

    /** The launcher activity that the manifest names, started as the home screen would start it. */
    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(app, info.activityInfo.name);
        Class<Activity> type = (Class<Activity>) Class.forName(info.activityInfo.name);
        return Robolectric.buildActivity(type, main).setup();
    }

    /** Runs the main looper until the condition holds or ten seconds pass; returns the condition. */
    public static boolean until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /**
     * Runs the main looper until no call of the app's two API clients and no AsyncTask (the app's database writes) is
     * queued or running, and none is started by an answer that the looper hands on: the app's requests have all been
     * answered and its writes made before a test taps, types or moves the clock on.
     */
    public static void settled() {
        until(() -> noWork() && noWork());
    }

    private static boolean noWork() {
        shadowOf(Looper.getMainLooper()).idle();
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        int busy = tasks.getActiveCount() + tasks.getQueue().size();
        for (ApiClient<?> client : new ApiClient<?>[]{ApiClient.getClient(), ApiClient.getPeakClient()}) {
            Object apis = Proxy.getInvocationHandler(client.getApis());
            for (Field f : apis.getClass().getDeclaredFields()) {
                if (f.getType() != Retrofit.class) continue;
                f.setAccessible(true);
                try {
                    Dispatcher d = ((OkHttpClient) ((Retrofit) f.get(apis)).callFactory()).dispatcher();
                    busy += d.runningCallsCount() + d.queuedCallsCount();
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return busy == 0;
    }

    /**
     * Forgets the singletons that an earlier test's Application left in static fields (preferences, databases, API
     * client, event bus, media router, cast context, Firebase database, theme, snackbar queue, count of started screens), which
     * Robolectric does not reset: each test starts as a fresh install.
     */
    public static void forgetSingletons() throws Exception {
        for (String name : ("utils.PrefMgr utils.AppUpdateManager analytics.AnalyticsManager api.ApiClient db.DatabaseHelper db.BannersDao"
                + " db.CategoryDao db.DetailDao db.DownloadedContentDao db.EventFilterDao db.EventProductDetailDao db.GetSubscriptionDao"
                + " db.GiftsDao db.GiftsRegisterDao db.LatestDao db.ProfileDetailDao db.ThemeDao").split(" ")) {
            Class<?> type = Class.forName("com.app.timelesstoday." + name);
            for (Field f : type.getDeclaredFields())
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getType() == type) set(type, null, f.getName(), null);
        }
        set(org.greenrobot.eventbus.EventBus.class, null, "defaultInstance", null);
        set(androidx.mediarouter.media.MediaRouter.class, null, "sGlobal", null);
        set(com.google.android.gms.cast.framework.CastContext.class, null, "sharedInstance", null);
        set(com.google.firebase.database.FirebaseDatabase.class, null, "instance", null);
        set(com.app.timelesstoday.base.TTApplication.class, null, "themeDetailEntity", null);
        set(Class.forName("com.google.android.material.snackbar.SnackbarManager"), null, "snackbarManager", null);
        Object started = com.app.timelesstoday.utils.ForegroundManager.getInstance().getLifecycleListener();
        set(started.getClass(), started, "numActivities", 0);
    }

    /** A test class's rule: each test runs as a fresh install against the stand-in server, its singletons forgotten before and after. */
    public static TestRule freshInstall() {
        return (base, description) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                server();
                forgetSingletons();
                try {
                    base.evaluate();
                } finally {
                    forgetSingletons();
                }
            }
        };
    }

    static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    /** The next activity that the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next activity that the app starts; its intent. */
    public static Intent started() {
        Intent[] next = new Intent[1];
        if (!until(() -> (next[0] = nextStarted()) != null)) throw new AssertionError("no activity started");
        return next[0];
    }

    /** Waits for the next activity that the app starts, which must be of the given type; its intent. */
    public static Intent started(Class<?> type) {
        Intent next = started();
        if (!type.getName().equals(next.getComponent().getClassName())) throw new AssertionError(type.getName() + " expected, started: " + next);
        return next;
    }

    /** The next activity that the app starts, built from the app's intent and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() throws ClassNotFoundException {
        Intent intent = started();
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** The next activity that the app starts, which must be of the given type, built from the app's intent and shown. */
    public static <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }
}

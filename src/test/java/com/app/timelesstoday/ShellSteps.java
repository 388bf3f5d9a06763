package com.app.timelesstoday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.timelesstoday.activities.ChoosePreferredLanguageActivity;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.TutorialsActivity;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.models.reqmodels.SmsAuthorizationReq;
import com.app.timelesstoday.models.respmodels.SmsVerificationReq;
import com.app.timelesstoday.models.respmodels.SmsVerificationResp.CustomerLoginResponse;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.db.BannersDao;
import com.app.timelesstoday.db.CategoryDao;
import com.app.timelesstoday.db.DatabaseHelper;
import com.app.timelesstoday.db.DetailDao;
import com.app.timelesstoday.db.DownloadedContentDao;
import com.app.timelesstoday.db.EventFilterDao;
import com.app.timelesstoday.db.EventProductDetailDao;
import com.app.timelesstoday.db.GetSubscriptionDao;
import com.app.timelesstoday.db.GiftsDao;
import com.app.timelesstoday.db.GiftsRegisterDao;
import com.app.timelesstoday.db.LatestDao;
import com.app.timelesstoday.db.ProfileDetailDao;
import com.app.timelesstoday.db.ThemeDao;
import com.app.timelesstoday.utils.AppUpdateManager;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.PrefMgr;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.CastContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Steps of the onboarding, home and settings tests: the screens the app starts, taps, messages, sign-in. */
final class ShellSteps {

    private ShellSteps() {
    }

    /**
     * A new install: the app's singletons (preferences, tables, theme colours) keep the previous
     * test's application in static fields, which Robolectric does not reset. Run before and after
     * each test, so neither this test nor the next sees another's state.
     */
    static void freshApp() throws Exception {
        for (Class<?> type : new Class<?>[]{PrefMgr.class, CategoryDao.class, ThemeDao.class, EventFilterDao.class, LatestDao.class,
                DetailDao.class, EventProductDetailDao.class, GiftsDao.class, GiftsRegisterDao.class, GetSubscriptionDao.class,
                ProfileDetailDao.class, DownloadedContentDao.class, BannersDao.class, DatabaseHelper.class, AppUpdateManager.class, CastContext.class})
            for (Field field : type.getDeclaredFields())
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
        for (Field field : new Field[]{TTApplication.class.getDeclaredField("themeDetailEntity"), MediaRouter.class.getDeclaredField("sGlobal")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Runs the clock on through a view's animation (the frames Robolectric does not draw). */
    static void settle(View view) {
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            view.computeScroll();
        }
    }

    /** The intent the app started next. */
    static Intent started() {
        Intent[] next = new Intent[1];
        assertTrue("nothing started", AppRun.until(() -> (next[0] = AppRun.nextStarted()) != null));
        return next[0];
    }

    /** The screen the app started next, of the given class, built from the app's intent. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = started();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** From the launcher, as a new user: language chooser, Continue, tutorial, Get started. */
    static HomeActivity startToHome() throws Exception {
        AppRun.launch();
        ChoosePreferredLanguageActivity chooser = next(ChoosePreferredLanguageActivity.class);
        AppRun.until(() -> chooser.findViewById(R.id.txt_continue).isEnabled());
        chooser.findViewById(R.id.txt_continue).performClick();
        next(TutorialsActivity.class).findViewById(R.id.txt_get_started).performClick();
        return next(HomeActivity.class);
    }

    /** The matching view, the latest added first (the newest snackbar, the top fragment). */
    static View find(View root, Predicate<View> match) {
        if (match.test(root)) return root;
        if (root instanceof ViewGroup)
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) return found;
            }
        return null;
    }

    static View withText(View root, String text) {
        return find(root, v -> v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Taps the shown text, or the nearest parent that listens for taps. */
    static void tap(View root, String text) {
        View view = withText(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        AppRun.until(() -> true);
    }

    /** The text of the snackbar shown by the activity, waiting for it. */
    static String snackbar(Activity activity) {
        View[] bar = new View[1];
        AppRun.until(() -> (bar[0] = find(activity.getWindow().getDecorView(), v -> v.getId() == R.id.snackbar_text)) != null);
        return bar[0] == null ? null : ((TextView) bar[0]).getText().toString();
    }

    /** Taps OK (or Cancel) in the app's latest dialog. */
    static void dialog(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        AppRun.until(() -> true);
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Signs in by phone on the stand-in server with the code it texts; the server's login answer. */
    static CustomerLoginResponse login(String phone) {
        Apis apis = (Apis) ApiClient.getClient().getApis();
        String[] token = new String[1];
        AppUtils.getSmsToken(t -> token[0] = t);
        assertTrue(AppRun.until(() -> token[0] != null));
        PrintStream out = System.out;
        ByteArrayOutputStream texts = new ByteArrayOutputStream();
        System.setOut(new PrintStream(texts, true));
        try {
            apis.sendSmsVerification(token[0], new SmsAuthorizationReq("+91", phone)).execute();
            Matcher code = Pattern.compile("code is (\\d+)").matcher(texts.toString());
            assertTrue(code.find());
            SmsVerificationReq req = new SmsVerificationReq().setCountryCode("+91").setPhoneNumber(phone).setSmsCode(code.group(1));
            return apis.authorizeWithSms(req).execute().body().getResponse().getCustomerLoginResponse();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            System.setOut(out);
        }
    }

    /** Signs in and hands the login to Home as the app's SMS screen does. */
    static void signIn(HomeActivity home, String phone) throws Exception {
        home.onLoggedIn(login(phone));
        home.openHomeScreen();
        AppRun.until(() -> true);
    }
}

package com.app.timelesstoday;

import static com.app.timelesstoday.AppRun.next;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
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
import com.app.timelesstoday.utils.AppUtils;



import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Steps of the onboarding, home and settings tests: the screens the app starts, taps, messages, sign-in. */
final class ShellSteps {

    private ShellSteps() {
    }

    /** Runs the clock on through a view's animation (the frames Robolectric does not draw). */
    static void settle(View view) {
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            view.computeScroll();
        }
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

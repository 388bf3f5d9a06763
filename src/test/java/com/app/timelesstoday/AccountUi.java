package com.app.timelesstoday;

import java.time.Duration;

import android.os.Looper;

import static com.app.timelesstoday.AppRun.next;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.timelesstoday.activities.ChoosePreferredLanguageActivity;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.LoginActivity;
import com.app.timelesstoday.activities.TutorialsActivity;
import com.app.timelesstoday.services.apiservices.TokenIntService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Account screens: the way in from the app's start, taps, typing, messages, and the mails and texts the server prints. */
final class AccountUi {

    static final String API = "http://127.0.0.1:18085/api/";
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private static boolean copying;

    private AccountUi() {
    }

    /** Starts the server and keeps a copy of what it prints (the mails and texts it "sends"). */
    static synchronized void server() throws Exception {
        AppRun.server();
        AppRun.forgetSingletons();
        if (!copying) {
            copying = true;
            PrintStream out = System.out;
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    out.write(b);
                    synchronized (printed) {
                        printed.write(b);
                    }
                }
            }, true));
        }
    }

    /** The first group of the last line the server printed to this address that matches (waits for one). */
    static String printed(String to, String pattern) {
        Pattern p = Pattern.compile("\\[(?:mail|sms|gift) (?:to|for) " + Pattern.quote(to) + "] " + pattern);
        String[] found = new String[1];
        assertTrue("nothing printed for " + to, AppRun.until(() -> {
            Matcher m;
            synchronized (printed) {
                m = p.matcher(printed.toString());
            }
            while (m.find()) found[0] = m.group(1);
            return found[0] != null;
        }));
        return found[0];
    }

    /** A call to the server as another device (or a browser) would make it. */
    static JsonObject http(String verb, String url, String token, String json, String... header) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url.startsWith("http") ? url : API + url).openConnection();
        c.setRequestMethod(verb);
        for (int i = 0; i < header.length; i += 2) c.setRequestProperty(header[i], header[i + 1]);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** An e-mail account whose owner clicked the activation link. */
    static void account(String email, String password) throws Exception {
        http("POST", "v3/UserApi/Signup", null, "{\"email\":\"" + email + "\",\"password\":\"" + password + "\",\"first_name\":\"Kim\",\"last_name\":\"Ray\"}");
        http("GET", printed(email, "Activate your account: (\\S+)"), null, null);
    }

    static JsonObject signIn(String email, String password) throws Exception {
        return http("POST", "v3/UserApi/Signin", null, "{\"Email\":\"" + email + "\",\"Password\":\"" + password + "\"}");
    }

    /** The first run: language chooser, then the tutorial. */
    static Activity tutorial() throws Exception {
        server();
        AppRun.launch();
        Activity lang = next(ChoosePreferredLanguageActivity.class);
        AppRun.until(() -> lang.findViewById(R.id.txt_continue).isEnabled());
        tap(lang, R.id.txt_continue);
        return next(TutorialsActivity.class);
    }

    static HomeActivity home() throws Exception {
        tap(tutorial(), R.id.txt_get_started);
        return next(HomeActivity.class);
    }

    static LoginActivity login() throws Exception {
        tap(tutorial(), R.id.txt_signup_login);
        return next(LoginActivity.class);
    }
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the TokenIntService requests the app started (Robolectric runs no services itself). */
    static void services() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (TokenIntService.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildIntentService(TokenIntService.class, intent).create().handleIntent();
            }
        }
        AppRun.until(() -> true);
    }

    /** The view, once the screen shows it. */
    static View view(Activity a, int id) {
        assertTrue("no view " + a.getResources().getResourceEntryName(id), AppRun.until(() -> a.findViewById(id) != null));
        return a.findViewById(id);
    }

    static void tap(Activity a, int id) {
        view(a, id).performClick();
        AppRun.until(() -> true);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) view(a, id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shown view with the text that is drawn on top (the last one), or null. */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        View found = root instanceof TextView && ((TextView) root).getText().toString().contains(text) ? root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) found = v;
            }
        }
        return found;
    }

    /** Taps the shown text (or the row holding it) in the window. */
    static void tapText(View window, String text) {
        View v = find(window, text);
        assertNotNull("nothing shows " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppRun.until(() -> true);
    }

    /** Waits until the window shows the text (a message, a field, a title). */
    static void shows(View window, String text) {
        // the clock moves on, so that a message queued behind an earlier snackbar gets its turn
        assertTrue("not shown: " + text, AppRun.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return find(window, text) != null;
        }));
    }

    static void shows(Activity a, String text) {
        shows(a.getWindow().getDecorView(), text);
    }

    static void shows(Activity a, int res) {
        shows(a, a.getString(res));
    }

    /** The dialog on top, once one shows with the text. */
    static Dialog dialog(String text) {
        assertTrue("no dialog with " + text, AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null));
        return ShadowDialog.getLatestDialog();
    }
}

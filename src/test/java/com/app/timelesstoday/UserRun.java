package com.app.timelesstoday;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.services.apiservices.TokenIntService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Test helpers for a user's way from the app's start: the first-run screens, signing in by email, the home screen. */
final class UserRun {

    private UserRun() {
    }

    /** The controller of the activity opened last. */
    static ActivityController<? extends Activity> controller;

    /** Starts the activity of an intent that the app started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> started = Robolectric.buildActivity(type, intent).setup();
        controller = started;
        return started.get();
    }

    /** Waits for the next activity that the app starts and opens it. */
    static <T extends Activity> T next() throws ClassNotFoundException {
        return open(AppRun.started());
    }

    /** Taps the view once the app's calls and writes are done. */
    static void tap(Activity a, int id) {
        AppRun.settled();
        View v = a.findViewById(id);
        assertNotNull("view " + a.getResources().getResourceEntryName(id), v);
        assertTrue(v.performClick());
    }

    /** From the launcher through the language chooser to the tutorial. */
    static Activity tutorial() throws Exception {
        AppRun.forgetSingletons();
        AppRun.server();
        AppRun.launch();
        Activity language = next();
        assertTrue(AppRun.until(() -> language.findViewById(R.id.txt_continue).isEnabled()));
        tap(language, R.id.txt_continue);
        return next();
    }

    /** The home screen of a guest, who taps "get started" on the tutorial. */
    static HomeActivity guest() throws Exception {
        tap(tutorial(), R.id.txt_get_started);
        return next();
    }

    /** Signs in by email from the tutorial, with a new free account; the home screen. */
    static HomeActivity signIn(String email) throws Exception {
        return signIn(email, null);
    }

    /**
     * Signs in by email from the tutorial; the home screen. The account is made as its owner would
     * (sign-up and the activation link); a plan (a Google Play product id) is bought on the server
     * through the purchase call that the app makes after a purchase, as a paying user would.
     */
    static HomeActivity signIn(String email, String plan, int... wishes) throws Exception {
        AccountUi.server();
        AccountUi.account(email, "secret12");
        String token = AccountUi.signIn(email, "secret12").getAsJsonObject("Result").get("TokenValue").getAsString();
        if (plan != null) AccountUi.http("POST", "v2/BuyGoogleSubscription", token,
                "{\"SubscriptionId\":\"" + plan + "\",\"PurchaseToken\":\"" + email + "\"}");
        for (int product : wishes) AccountUi.http("POST", "AddToWishlist", token, "{\"Dto\":{\"product_id\":" + product + "}}");
        tap(tutorial(), R.id.txt_signup_login);
        FragmentActivity login = next();
        tap(login, R.id.btn_email);
        AppRun.until(() -> login.findViewById(R.id.btnLogin) != null);
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.edttxtPswd)).setText("secret12");
        tap(login, R.id.btnLogin);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("the login service is started", service);
        Robolectric.buildIntentService(TokenIntService.class, service).create().handleIntent();
        return next();
    }

    /** The fragment shown in the home screen's main container, once the calls that it made are answered. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(HomeActivity home, Class<T> type) {
        Fragment[] f = new Fragment[1];
        assertTrue(type.getSimpleName() + " shown", AppRun.until(() -> type.isInstance(f[0] = home.getSupportFragmentManager().findFragmentById(home.mBinder.content.mainContainer.getId()))));
        AppRun.settled();
        return (T) f[0];
    }

    /** Whether the view or one below it shows the text. */
    static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The row of the list that shows the text, scrolled into view (scrolling on loads further pages), once the app's calls and writes are done. */
    static View row(RecyclerView list, String text) {
        AppRun.settled();
        View[] found = new View[1];
        assertTrue("a row shows " + text, AppRun.until(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && shows(holder.itemView, text)) return (found[0] = holder.itemView) != null;
            }
            return false;
        }));
        return found[0];
    }

    /** Opens the drawer from the bottom bar's More tab and taps a row of its fixed part (0 sign in/out, 1 playlists, 2 downloads, 3 favourites, 4 profile). */
    static void drawer(HomeActivity home, int row) {
        tap(home, R.id.tab_more);
        RecyclerView items = home.findViewById(R.id.rv_fixed_drawer_item);
        assertTrue(AppRun.until(() -> items.findViewHolderForAdapterPosition(row) != null));
        assertTrue(items.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll_drawer_list_row_view).performClick());
    }

    /**
     * Waits, letting the clock run, for a snackbar (or any view of the window) showing the text; then lets
     * the snackbar time out, so that the next one of the same text is a new one.
     */
    static void snack(Activity a, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!shows(a.getWindow().getDecorView(), text)) {
            assertTrue("shows " + text, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** Accepts the app's OK/Cancel dialog that shows the message. */
    static void accept(String message) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("dialog " + message, d != null && d.isShowing() && shows(d.getWindow().getDecorView(), message));
        assertTrue(d.findViewById(R.id.button_accept).performClick());
    }
}

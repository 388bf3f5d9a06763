package com.app.timelesstoday;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.models.reqmodels.GiftToken;
import com.app.timelesstoday.models.reqmodels.SmsAuthorizationReq;
import com.app.timelesstoday.models.reqmodels.VerifyGiftPurchaseReq;
import com.app.timelesstoday.models.reqmodels.VerifySubscriptionPurchaseReq;
import com.app.timelesstoday.models.respmodels.SmsVerificationReq;
import com.app.timelesstoday.utils.LoginHelper;
import com.app.timelesstoday.utils.PrefMgr;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Helpers of the store and gifting tests: the server's mail log, signing in, screens, taps, billing. */
final class ShopRun {

    private static final ByteArrayOutputStream MAIL = new ByteArrayOutputStream();

    private ShopRun() {
    }

    /** Starts the server and keeps a copy of what it prints (its texts and mails). */
    static synchronized void server() throws Exception {
        if (!(System.out instanceof Tee)) System.setOut(new Tee(System.out));
        AppRun.server();
    }

    /** The last match of the pattern in the server's texts and mails. */
    static MatchResult mail(String regex) {
        String log;
        synchronized (MAIL) {
            log = new String(MAIL.toByteArray(), StandardCharsets.UTF_8);
        }
        MatchResult last = null;
        for (Matcher m = Pattern.compile(regex).matcher(log); m.find(); ) last = m.toMatchResult();
        if (last == null) throw new AssertionError("not sent: " + regex);
        return last;
    }

    /** Launches the app (its splash loads the start data), the way every test here begins. */
    static void start() throws Exception {
        AppRun.forgetSingletons();
        owned().clear();
        // What the manifest's startup provider does when the process starts (Robolectric starts no
        // providers); the WorkManager of an earlier test's Application, and its network tracker,
        // are dropped first.
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Trackers.setInstance(null);
        // Android names the app's process after its package; Robolectric leaves the name unset,
        // which WorkManager would take for a secondary process that runs no work.
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = RuntimeEnvironment.getApplication().getPackageName();
        online(true);
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        AppRun.launch();
        AppRun.until(() -> AppRun.nextStarted() != null);
    }

    /** Takes the device off the network or back on, telling the app's network listeners as Android does. */
    static void online(boolean on) {
        network(on, on);
    }

    /** The network state; a connected network that Android has not validated yet is not enough for background work. */
    static void network(boolean on, boolean validated) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(on ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, on ? State.CONNECTED : State.DISCONNECTED));
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        if (validated) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(network, capabilities);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(manager).getNetworkCallbacks())) {
            if (on) callback.onCapabilitiesChanged(network, capabilities);
            else callback.onLost(network);
        }
    }

    /** Signs in by phone as the app's SMS login does: sends the code, reads the text, verifies it, stores the account. */
    static void signIn(String countryCode, String phone, String first, String last) throws Exception {
        Apis apis = ApiClient.getClient().getApis();
        apis.sendSmsVerification("local-sms-token", new SmsAuthorizationReq(countryCode, phone)).execute();
        String code = mail("\\[sms to \\+" + countryCode + phone + "\\] Your verification code is (\\d+)").group(1);
        SmsVerificationReq req = new SmsVerificationReq().setSmsCode(code).setCountryCode(countryCode).setPhoneNumber(phone)
                .setFirstName(first).setLastName(last).setAppVersion("1.9.12");
        LoginHelper.getInstance().handleLogin(RuntimeEnvironment.getApplication(),
                apis.authorizeWithSms(req).execute().body().getResponse().getCustomerLoginResponse());
    }

    /** A new valid mobile number (UK, without the country code 44). */
    static String phone() {
        return "74" + (10_000_000 + (System.nanoTime() / 1000) % 90_000_000);
    }

    /**
     * A gift bought on another device: the sender signs in and registers it; returns the link the
     * server sends the recipient. The app is left signed in as the sender.
     */
    static String gift(String senderPhone, String name, String countryCode, String phone, String email) throws Exception {
        signIn("44", senderPhone, "Sid", "Sender");
        String token = "gift-" + System.nanoTime();
        GiftToken gift = new GiftToken().setFullName(name).setNote("For you").setCurrencyCode("USD").setAmount(9.99);
        if (email == null) gift.setCountryCode(countryCode).setCarrierNumber(phone);
        else gift.setEmail(email);
        ApiClient.getClient().getApis().verifyGiftPurchase(new VerifyGiftPurchaseReq(VerifySubscriptionPurchaseReq.createFromPurchase(
                purchase("gift_option_one_month", token), PrefMgr.get().getUserId()), gift)).execute();
        return mail("\\[gift for " + name + "\\] Open your gift: (\\S+)").group(1);
    }

    /** The activity of the intent, built and shown. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T show(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
    /** The shown view with exactly this text, once it is there (or null). */
    static View find(Activity activity, String text) {
        View[] found = new View[1];
        AppRun.until(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown dialog's view with exactly this text, once it is there (or null). */
    static View dialog(String text) {
        View[] found = new View[1];
        AppRun.until(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && (found[0] = find(dialog.getWindow().getDecorView(), text)) != null;
        });
        return found[0];
    }

    /** Taps the shown text (or the row that holds it). */
    static void tap(Activity activity, String text) {
        View view = find(activity, text);
        if (view == null) throw new AssertionError("not shown: " + text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        AppRun.until(() -> true);
    }

    /** Types into the field. */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Opens the drawer's row (the drawer does not slide under Robolectric, which draws nothing). */
    static void drawer(Activity home, String row) {
        home.findViewById(R.id.menu_container).setVisibility(View.VISIBLE);
        tap(home, row);
    }

    /** The billing stand-in's owned purchases (test code alone touches them). */
    @SuppressWarnings("unchecked")
    static List<Purchase> owned() {
        try {
            Field field = BillingClient.class.getDeclaredField("ownedPurchases");
            field.setAccessible(true);
            return (List<Purchase>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The work enqueued under this unique name. */
    static List<WorkInfo> work(String name) {
        try {
            return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(name).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether all the work of this unique name has run to success. */
    static boolean workDone(String name) {
        return !work(name).isEmpty() && work(name).stream().allMatch(w -> w.getState() == WorkInfo.State.SUCCEEDED);
    }

    /** The user pays for the product: the billing stand-in owns an unacknowledged purchase of it. */
    static void pays(String sku, String token) throws Exception {
        owned().add(purchase(sku, token));
    }

    private static Purchase purchase(String sku, String token) throws Exception {
        return new Purchase("{\"orderId\":\"GPA." + token + "\",\"packageName\":\"com.app.timelesstoday\",\"productId\":\"" + sku
                + "\",\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseToken\":\"" + token
                + "\",\"autoRenewing\":" + sku.endsWith("monthly") + ",\"acknowledged\":false}", "");
    }

    /** Passes the output on and keeps the server's texts and mails (its lines that start with "["). */
    private static final class Tee extends PrintStream {
        Tee(PrintStream out) {
            super(new OutputStream() {
                private final ByteArrayOutputStream line = new ByteArrayOutputStream();

                @Override
                public synchronized void write(byte[] b, int off, int len) {
                    out.write(b, off, len);
                    for (int i = off; i < off + len; i++) keep(b[i]);
                }

                @Override
                public synchronized void write(int b) {
                    out.write(b);
                    keep(b);
                }

                private void keep(int b) {
                    line.write(b);
                    if (b != '\n') return;
                    byte[] bytes = line.toByteArray();
                    line.reset();
                    if (bytes.length == 0 || bytes[0] != '[') return;
                    synchronized (MAIL) {
                        MAIL.write(bytes, 0, bytes.length);
                    }
                }
            }, true);
        }
    }
}

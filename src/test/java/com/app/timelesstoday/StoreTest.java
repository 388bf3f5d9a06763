/*
 * Exercises the store inside HomeActivity through the ShopRun and AppRun helpers, and judges
 * results by the views shown, the intents started and the log lines captured by Robolectric's
 * ShadowLog. Each test calls ShopRun.start, usually signs a user in, opens the home screen with
 * show(homeIntent()) and walks from the drawer's Store entry to the plan list. Tests make a
 * purchase go through by calling pays(product, token) before tapping; a tap with nothing set up is
 * expected to end as USER_CANCELED in the Crashlytics log. Tokens end in System.nanoTime(), so
 * they differ between purchases and between runs.
 */
package com.app.timelesstoday;

import static com.app.timelesstoday.ShopRun.drawer;
import static com.app.timelesstoday.ShopRun.find;
import static com.app.timelesstoday.ShopRun.pays;
import static com.app.timelesstoday.ShopRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.LoginActivity;
import com.app.timelesstoday.activities.SubscriptionsDetailFromProductDetailActivity;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.models.reqmodels.VerifySubscriptionPurchaseReq;
import com.app.timelesstoday.utils.PrefMgr;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The store, subscription plans and purchases, the subscription detail screen. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * ShopRun.server runs once for the whole class, ahead of every test's ShopRun.start.
     */
    @BeforeClass
    public static void server() throws Exception {
        ShopRun.server();
    }

    private static HomeActivity home(Intent intent) throws Exception {
        return ShopRun.show(intent);
    }

    private static Intent homeIntent() {
        return HomeActivity.getStartIntent(RuntimeEnvironment.getApplication());
    }

    /**
     * Scans every line captured for the tag. A line matches when its message contains the text, or
     * when it carries a throwable whose message contains the text. String.valueOf makes a null
     * message read as "null" instead of throwing. Because && binds tighter than ||, the throwable
     * branch is tried only when a throwable is present.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (String.valueOf(item.msg).contains(text) || item.throwable != null && String.valueOf(item.throwable.getMessage()).contains(text)) return true;
        }
        return false;
    }

    private static void upgrade(Activity home) {
        // The button is looked up inside my_subscription because the same id also sits under
        // update_to_premier, which the purchase test checks on its own.
        home.findViewById(R.id.my_subscription).findViewById(R.id.btn_upgrade_to_premier).performClick();
        AppRun.until(() -> true);
    }

    /**
     * A guest sees both store sections and the plan prices that billing supplies. Tapping Purchase
     * or Gift now starts LoginActivity instead of billing, and the choice rides in the target
     * bundle extra: subscription_type classic, or a gifting_type key.
     */
    @Test
    public void storeShowsPlansPricedByBillingAndSendsGuestsToLogin() throws Exception {
        ShopRun.start();
        HomeActivity home = home(homeIntent());
        drawer(home, "Store");
        assertNotNull(find(home, "Subscriptions"));
        assertNotNull(find(home, "Gifting"));
        tap(home, "Open subscriptions");
        assertNotNull(find(home, "Choose Your Subscription"));
        assertEquals("$9.99 monthly", ((TextView) home.findViewById(R.id.btn_purchase_classic)).getText().toString());
        assertEquals("$14.99 monthly", ((TextView) home.findViewById(R.id.btn_purchase_premier)).getText().toString());
        tap(home, "Purchase");
        // nextStarted is read straight after the tap, without until, so the login intent is
        // expected to be queued already when tap returns.
        Intent login = AppRun.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("classic", login.getBundleExtra("target").getString("subscription_type"));

        // Back leaves the plan list for the store's two sections before gifting is opened.
        tap(home, "Back");
        tap(home, "Open gifting");
        tap(home, "Gift now");
        login = AppRun.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBundleExtra("target").containsKey("gifting_type"));
    }

    /**
     * A signed-in user is first logged to analytics as subscription_basic. Once classic_monthly is
     * paid, the active-plan card shows the plan, a Google Play renewal line and an upgrade button.
     * Upgrading launches billing but keeps Classic until premier_monthly is paid as well, after
     * which the profile reads Premier.
     */
    @Test
    public void paidPurchaseRegistersAndClassicIsOfferedTheUpgrade() throws Exception {
        ShopRun.start();
        ShopRun.signIn("44", ShopRun.phone(), "Sam", "Buyer");
        HomeActivity home = home(homeIntent());
        assertTrue(AppRun.until(() -> logged("AnalyticsManager", "subscription, subscription_type=subscription_basic")));
        drawer(home, "Store");
        tap(home, "Open subscriptions");
        tap(home, "Purchase");
        assertTrue(AppRun.until(() -> logged("FirebaseCrashlytics", "Purchase updated: responseCode = USER_CANCELED")));
        // Both lines come from the same cancelled purchase, so once the first has arrived this one
        // is checked without waiting.
        assertTrue(logged("FirebaseCrashlytics", "Subscription type unknown, code = USER_CANCELED"));
        assertNotNull(find(home, "Choose Your Subscription"));

        pays("classic_monthly", "classic-" + System.nanoTime());
        tap(home, "Purchase");
        assertNotNull(find(home, "Classic Monthly, USD9.99 per month"));
        assertTrue(((TextView) home.findViewById(R.id.tv_active_subscription_info)).getText().toString().startsWith("Purchased through Google Play\nRenews on "));
        // This button is checked under update_to_premier, while upgrade() clicks the one under
        // my_subscription.
        assertTrue(home.findViewById(R.id.update_to_premier).findViewById(R.id.btn_upgrade_to_premier).isShown());
        upgrade(home);
        // The billing flow opens with OK, yet the plan below still reads Classic, since no
        // premier_monthly purchase has been set up with pays at this point.
        assertTrue(AppRun.until(() -> logged("FirebaseCrashlytics", "Perform upgrade of premier_monthly: launchBillingFlow (responseCode = OK)")));
        assertNotNull(find(home, "Classic Monthly, USD9.99 per month"));

        pays("premier_monthly", "premier-" + System.nanoTime());
        upgrade(home);
        assertNotNull(find(home, "Premier Monthly, USD14.99 per month"));
        tap(home, "Back");
        tap(home, "Back");
        drawer(home, "My Profile");
        assertNotNull(find(home, "Premier  (month)"));
    }

    @Test
    public void classicBoughtOnAnotherDeviceCannotBeUpgradedHere() throws Exception {
        ShopRun.start();
        ShopRun.signIn("44", ShopRun.phone(), "Cleo", "Classic");
        // execute() runs the verify call synchronously before the home screen opens, so the
        // store's first load already sees Classic. That Classic plan is tied to a token that the
        // device's billing never produced, and the upgrade tap is expected to leave it unchanged.
        ApiClient.getClient().getApis().verifySubscriptionPurchase(new VerifySubscriptionPurchaseReq().setSubscriptionId("classic_monthly")
                .setPurchaseToken("elsewhere-" + System.nanoTime()).setUserId(PrefMgr.get().getUserId())).execute();
        HomeActivity home = home(homeIntent());
        drawer(home, "Store");
        tap(home, "Open subscriptions");
        assertNotNull(find(home, "Classic Monthly, USD9.99 per month"));
        upgrade(home);
        assertNotNull(find(home, "Classic Monthly, USD9.99 per month"));
    }

    @Test
    public void purchaseMadeOfflineIsRegisteredByTheBackgroundWork() throws Exception {
        ShopRun.start();
        ShopRun.signIn("44", ShopRun.phone(), "Olly", "Offline");
        HomeActivity home = home(homeIntent());
        drawer(home, "Store");
        tap(home, "Open subscriptions");
        // While the app is offline, the paid purchase is not registered: two work entries are
        // expected for its token, and the plan list stays on screen.
        ShopRun.online(false);
        String token = "offline-" + System.nanoTime();
        pays("classic_monthly", token);
        tap(home, "Purchase");
        assertEquals(2, ShopRun.work(token).size());
        assertNotNull(find(home, "Choose Your Subscription"));

        ShopRun.online(true);
        // Back online, the test waits for ShopRun.workDone. It then expects the Classic plan and
        // notification 3, whose android.title extra (the notification's title) reads Subscription
        // activated.
        assertTrue(AppRun.until(() -> ShopRun.workDone(token)));
        assertNotNull(find(home, "Classic Monthly, USD9.99 per month"));
        NotificationManager notifications = home.getSystemService(NotificationManager.class);
        assertEquals("Subscription activated", shadowOf(notifications).getNotification(3).extras.getString("android.title"));
    }

    /**
     * A subscription_type extra on the home intent asks for a plan at start. basic with no plan
     * linked gets an explaining dialog, and premier starts the premier_monthly purchase. Once that
     * is paid, a repeated premier request shows the plan, while a classic request gets the
     * already-linked dialog.
     */
    @Test
    public void planRequestedAtLoginIsBoughtOrExplained() throws Exception {
        ShopRun.start();
        ShopRun.signIn("44", ShopRun.phone(), "Rae", "Request");
        HomeActivity home = home(homeIntent().putExtra("subscription_type", "basic"));
        assertNotNull(ShopRun.dialog("No subscription is linked to this account."));
        home = home(homeIntent().putExtra("subscription_type", "premier"));
        assertTrue(AppRun.until(() -> logged("FirebaseCrashlytics", "Perform purchase of premier_monthly")));
        pays("premier_monthly", "premier-" + System.nanoTime());
        home = home(homeIntent().putExtra("subscription_type", "premier"));
        assertNotNull(find(home, "Premier Monthly, USD14.99 per month"));
        home = home(homeIntent().putExtra("subscription_type", "classic"));
        assertNotNull(ShopRun.dialog("A subscription is already linked to this account."));
    }

    @Test
    public void subscriptionDetailShowsThePlan() throws Exception {
        ShopRun.start();
        // The detail screen for product 2 is opened directly; this test signs no one in, and the
        // current-plan label is expected to stay hidden.
        Activity detail = ShopRun.show(SubscriptionsDetailFromProductDetailActivity.getStartIntent(RuntimeEnvironment.getApplication(), 2));
        assertNotNull(find(detail, "Classic Subscription"));
        assertEquals("Classic", ((TextView) detail.findViewById(R.id.tv_subscription_name)).getText().toString());
        // The store sells Classic at $9.99 a month (the billing stand-in); the server gives the same price.
        assertEquals("9.99", ((TextView) detail.findViewById(R.id.tv_p_months)).getText().toString());
        assertEquals("49.99", ((TextView) detail.findViewById(R.id.tv_p_year)).getText().toString());
        assertEquals("1999", ((TextView) detail.findViewById(R.id.tv_inr_p_year)).getText().toString());
        assertNotNull(find(detail, "Full Classic library"));
        assertFalse(detail.findViewById(R.id.tv_your_current_subs).isShown());
    }
}

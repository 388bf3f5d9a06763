/*
 * Tests push handling and incoming links end to end. Each push is built as RemoteMessage data and
 * handed to a newly created AppFirebaseMessagingService, after checking that the manifest routes
 * the messaging event to that service. Each link is resolved through the package manager to
 * DeeplinkActivity. The tests then follow the intents the app records (a notification's content
 * intent, or the next activity start from AppRun.started), launch them with start(), and check the
 * visible screen or PrefMgr. Singletons and the paused flag are reset before and after every test,
 * and some tests call the local server directly, as a second device would.
 */
package com.app.timelesstoday;

import static com.app.timelesstoday.AppRun.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.timelesstoday.activities.DeeplinkActivity;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.SplashActivity;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.fragments.DetailFragment;
import com.app.timelesstoday.fragments.GiftRedeemFragment;
import com.app.timelesstoday.services.AppFirebaseMessagingService;
import com.app.timelesstoday.services.apiservices.TokenIntService;
import com.app.timelesstoday.utils.PrefMgr;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Push messages as Firebase delivers them to the app's messaging service, links opened from other apps, and where both lead. */
@RunWith(RobolectricTestRunner.class)
public class PushLinkTest {

    @BeforeClass
    public static void server() throws Exception {
        // Starts the local server once for the whole class. The app's calls and api() both go to
        // it.
        AppRun.server();
    }

    /**
     * Runs both before and after each test, so no test inherits singleton state or leaves any
     * behind.
     */
    @Before
    @After
    public void fresh() throws Exception {
        freshApp();
    }

    /** The app's singletons outlive each test's Application: start as a first run with no screen visible. */
    static void freshApp() throws Exception {
        // Puts the app's screen tracking into the background state, which decides how a push is
        // handled.
        TTApplication.activityPaused();
        AppRun.forgetSingletons();
    }

    /** The host's part: Firebase hands a data message to the service the manifest declares. */
    static void push(String... kv) {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app().getPackageName());
        // Fails unless the manifest's first match for the messaging action is
        // AppFirebaseMessagingService, the same lookup the system would do.
        assertEquals(AppFirebaseMessagingService.class.getName(), app().getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name);
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        // Arguments alternate key and value, so the count must be even. An odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) message.addData(kv[i], kv[i + 1]);
        // Each push gets a newly created service instance, and only onMessageReceived is called.
        Robolectric.buildService(AppFirebaseMessagingService.class).create().get().onMessageReceived(message.build());
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The notification the app shows under this id, or null. */
    static Notification posted(int id) {
        // Reads the shadow NotificationManager by id. A later post under the same id replaces the
        // earlier one, which the tests use to read the newest.
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /** Signs in through the app's own sign-in service (a Google account). */
    static void signIn(String email) {
        // The user id before signing in. The wait below needs it to change, so a login left from
        // an earlier session cannot satisfy it.
        int before = PrefMgr.get().getUserId();
        // Builds the service from the app's social sign-up intent and delivers that intent once.
        // The wait then requires the result to be stored in PrefMgr.
        Robolectric.buildService(TokenIntService.class,
                TokenIntService.getSocialSignUpStartIntent(app(), "Ann Lee", email, false, 1, email)).create().startCommand(0, 1);
        assertTrue(AppRun.until(() -> PrefMgr.get().isLoggedIn() && PrefMgr.get().getUserId() != before));
    }

    /** A user past the first-run screens (as TutorialsActivity leaves the preferences). */
    static void returningUser() {
        // Sets the three preferences that mark the first-run screens as done.
        PrefMgr.get().hideWelcome(true);
        PrefMgr.get().updateAppVersion("1.9.12");
        PrefMgr.get().setLanguageFromSplash(true);
    }

    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() drives the activity through create, start, resume and visible, so it is fully on
        // screen when returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    static boolean shows(View view, String text) {
        // A matching TextView counts only if it and all its ancestors are visible. A hidden match
        // returns false for that branch.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.isShown();
        // Searches depth-first through the children, and the first shown match ends the search.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    static boolean shown(FragmentActivity activity, Class<? extends Fragment> type) {
        // True when any attached fragment of the type is visible. A hidden instance does not
        // count.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.isVisible()) return true;
        return false;
    }

    /** The server's Result for a POST (json) or GET (null) call made from another device. */
    static JsonElement api(String path, String token, String json) throws Exception {
        // Uses the same server as the app. The bearer header is sent even with an empty token, as
        // in sign-up.
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:18085/api/" + path).header("Authorization", "Bearer " + token);
        // A JSON body makes the request a POST. With null the builder stays a GET.
        if (json != null) request.post(RequestBody.create(json, MediaType.get("application/json")));
        // Parses the whole response body and returns its Result member. Any response that is not a
        // JSON object throws here.
        return JsonParser.parseString(new OkHttpClient().newCall(request.build()).execute().body().string()).getAsJsonObject().get("Result");
    }

    /** Gus Giver, on his own phone, buys a Premier month for this e-mail address. */
    static void giveGift(String email) throws Exception {
        // Signs up a separate giver account whose email and social id are derived from the
        // recipient's. Each run's random address therefore gives a new giver, whose token pays for
        // the gift.
        String giver = api("v3/UserApi/SocialSignup", "", "{'email':'giver-" + email + "','socialId':'g-" + email + "','socialIdType':1,'first_name':'Gus','last_name':'Giver'}")
                .getAsJsonObject().get("TokenValue").getAsString();
        // Buys a one-month gift addressed to the recipient's email. The purchase token is derived
        // from that address as well, so it is unique per run.
        api("v2/BuyGoogleGift", giver, "{'TransactionParams':{'SubscriptionId':'gift_option_one_month','PurchaseToken':'p-" + email + "'},'Model':{'Email':'" + email + "'}}");
    }

    @Test
    public void newProductPushOpensTheProductFromTheSplash() throws Exception {
        returningUser();
        push("pushType", "2", "alert", "A new talk is out", "ProductId", "101", "ProductTypeId", "5", "MenuTypeId", "3");

        // A new-product push is posted under id 0 on the authorization channel, with the alert as
        // its text.
        Notification n = posted(0);
        assertEquals("com.app.timelesstoday.CHANNEL_AUTHORIZATION", n.getChannelId());
        assertEquals("A new talk is out", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intent inside the PendingIntent is what a tap would launch. It targets the
        // splash and carries GroupedProductTypeId -1.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(-1, tap.getIntExtra("GroupedProductTypeId", 0));

        start(tap);
        // The splash forwards to Home with the pushed product id, and launching that intent shows
        // the product's detail.
        Intent home = started();
        assertEquals(101, home.getIntExtra("ProductId", 0));
        HomeActivity screen = start(home);
        assertTrue(AppRun.until(() -> shown(screen, DetailFragment.class) && shows(screen, "The Art of Listening")));

        // in the background again, the next new product's notification opens that product, not the earlier one
        TTApplication.activityPaused();
        // The second push reuses id 0, so posted(0) is now the newer notification. Its intent must
        // carry 104, not 101.
        push("pushType", "2", "alert", "Another talk is out", "ProductId", "104", "ProductTypeId", "5", "MenuTypeId", "3");
        assertEquals(104, shadowOf(posted(0).contentIntent).getSavedIntent().getIntExtra("ProductId", 0));
    }

    @Test
    public void plainPushesShowTheirTextAndATapOpensTheApp() throws Exception {
        AppRun.launch();
        // This form sends the whole payload as JSON under one notification key instead of flat
        // keys. The tests below use both forms.
        push("notification", "{\"pushType\":0,\"alert\":\"Welcome back\"}");
        Notification n = posted(0);
        assertEquals("com.app.timelesstoday", n.getChannelId());
        assertEquals("Welcome back", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        // A plain push's tap opens Home without the create_event extra.
        assertFalse(tap.hasExtra("create_event"));

        // a logout push for a guest is a notification with nothing to open; a broken type posts nothing
        push("pushType", "1", "alert", "Signed out");
        // Same id 0, so this reads the notification that replaced the plain one.
        assertNull(posted(0).contentIntent);
        push("pushType", "two", "alert", "Broken");
        // The unparsable type leaves id 0 holding the previous text.
        assertEquals("Signed out", posted(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void forcedLogoutSignsOutWithANewTempTokenAndTellsWhy() throws Exception {
        // A random address per run keeps the account new on the shared server.
        signIn("push-logout-" + UUID.randomUUID() + "@example.com");
        String session = PrefMgr.get().getToken();
        // Home is set up and left resumed, so this push arrives while a screen is in front.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.getStartIntent(app())).setup();

        push("pushType", "1", "alert", "You signed in on another device");
        // In the foreground, the push starts the splash, drops the login and stores a different
        // non-empty token in place of the session's.
        Intent splash = started();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertFalse(PrefMgr.get().isLoggedIn());
        assertFalse(PrefMgr.get().getToken().isEmpty());
        assertNotEquals(session, PrefMgr.get().getToken());
        Activity screen = start(splash);
        assertTrue(AppRun.until(() -> shows(screen, "You signed in on another device")));

        // in the background the same push signs out at once, with no new token
        signIn("push-logout-" + UUID.randomUUID() + "@example.com");
        // Pausing Home moves the app to the background. The push text must then reach the started
        // activity as forcelogoutmessage.
        home.pause();
        push("notification", "{\"pushType\":1,\"alert\":\"Signed out by the server\"}");
        assertEquals("Signed out by the server", AppRun.nextStarted().getStringExtra("forcelogoutmessage"));
        assertFalse(PrefMgr.get().isLoggedIn());
    }

    @Test
    public void subscriptionPushRefreshesTheSubscriptionAndRestartsHome() throws Exception {
        signIn("push-sub-" + UUID.randomUUID() + "@example.com");
        // A paid plan is stored first so the push's effect is visible: afterwards the type id must
        // be 1 and the name Basic.
        PrefMgr.get().setUserSubscriptionTypeId(3);
        PrefMgr.get().saveSubscriptionName("Premier");
        Robolectric.buildActivity(HomeActivity.class, HomeActivity.getStartIntent(app())).setup();

        push("notification", "{\"pushType\":3,\"alert\":\"Your subscription has expired\"}");
        Intent home = started();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home is restarted with CLEAR_TASK. Masking the flags allows other flags to be set too.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The alert text appears as a toast.
        assertEquals("Your subscription has expired", ShadowToast.getTextOfLatestToast());
        assertEquals(1, PrefMgr.get().getUserSubscriptionTypeId());
        assertEquals("Basic", PrefMgr.get().getSubscriptionName());

        // the flat form of a subscription change does the same
        PrefMgr.get().setUserSubscriptionTypeId(3);
        // The type was set back to 3 just above, so the wait below passes only once this second
        // push's refresh lands.
        push("pushType", "5", "alert", "Your subscription has changed");
        assertEquals(HomeActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(AppRun.until(() -> PrefMgr.get().getUserSubscriptionTypeId() == 1));
    }

    @Test
    public void giftPushPostsTheGiftAndItsTapOpensTheRedeemScreen() throws Exception {
        String email = "push-gift-" + UUID.randomUUID() + "@example.com";
        signIn(email);
        // Any AsyncTask the push starts now runs at once on the calling thread, so idling the
        // looper is enough to see its outcome.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        push("notification", "{\"pushType\":6,\"alert\":\"Gift\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // Before any gift exists, the gift push posts nothing under id 4.
        assertNull(posted(4));

        giveGift(email);

        // With a gift bought for this address, the same push posts under id 4 on the other
        // channel, naming the giver and the plan.
        push("notification", "{\"pushType\":6,\"alert\":\"Gift\"}");
        assertTrue(AppRun.until(() -> posted(4) != null));
        Notification n = posted(4);
        assertEquals("com.app.timelesstoday.CHANNEL_OTHER", n.getChannelId());
        assertEquals("Gus Giver has sent you a gift: Premier", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Launching the notification's saved intent opens Home on the gift redeem screen.
        HomeActivity home = start(shadowOf(n.contentIntent).getSavedIntent());
        assertTrue(AppRun.until(() -> shown(home, GiftRedeemFragment.class)));
    }

    /** The host's part: the link is tapped in another app and Android picks the activity the manifest names. */
    static Intent open(String link) {
        // With BROWSABLE added, only activities whose filters declare that category match, as for
        // a link tapped in another app.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Takes the first resolved activity and fails unless it is DeeplinkActivity. The intent is
        // returned explicit so start() can read its component.
        String target = app().getPackageManager().queryIntentActivities(view, 0).get(0).activityInfo.name;
        assertEquals(DeeplinkActivity.class.getName(), target);
        return view.setClassName(app(), target);
    }

    @Test
    public void sharedProductLinkOpensHomeOnThatProduct() throws Exception {
        returningUser();
        AppRun.launch();
        // Consumes the start recorded by launch, so the next started() returns the one the link
        // causes.
        started();
        start(open("https://www.example.com/ShareDetails?parentId=104"));
        HomeActivity screen = start(started());
        assertTrue(AppRun.until(() -> shown(screen, DetailFragment.class) && shows(screen, "Notes on Simplicity")));

        // a product the server no longer has
        start(open("https://www.example.com/ShareDetails?parentId=9999"));
        // An id the server lacks still reaches Home, which shows the generic error and no detail
        // screen.
        HomeActivity other = start(started());
        assertTrue(AppRun.until(() -> shows(other, "Something went wrong. Please try again.")));
        assertFalse(shown(other, DetailFragment.class));
    }

    @Test
    public void giftDynamicLinkOpensTheGiftForItsRecipientOnly() throws Exception {
        String email = "link-gift-" + UUID.randomUUID() + "@example.com";
        signIn(email);
        giveGift(email);
        int user = PrefMgr.get().getUserId();
        // Reads this user's record from the server and takes the first gift's token, which is the
        // gift bought just above.
        String giftToken = api("v2/customersbyid?id=" + user, PrefMgr.get().getToken(), null).getAsJsonObject().getAsJsonArray("customers").get(0).getAsJsonObject()
                .getAsJsonArray("Gifts").get(0).getAsJsonObject().get("Token").getAsString();
        // The real destination is URL-encoded into the dynamic link's link parameter, together
        // with the gift token and the recipient's user id.
        String link = "https://example.page.link/?link=" + Uri.encode("https://www.example.com/gift?giftToken=" + giftToken + "&customerId=" + user);

        start(open(link));
        Intent home = started();
        // A positive gift_id on the Home intent shows the token was resolved to a gift.
        assertTrue(home.getLongExtra("gift_id", -1) > 0);
        HomeActivity screen = start(home);
        assertTrue(AppRun.until(() -> shown(screen, GiftRedeemFragment.class)));

        // someone else signed in on this device: Home tells them the gift is not theirs
        signIn("other-" + email);
        start(open(link));
        start(started());
        // getLatestDialog can be null until Home shows its dialog, so both the dialog and its
        // not-yours text are waited for.
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "This gift was sent to a different account.")));

        // an unknown gift, and a dynamic link to no gift, just open Home
        start(open("https://example.page.link/?link=" + Uri.encode("https://www.example.com/gift?giftToken=nope")));
        // An unknown token still opens Home, but without gift_id.
        assertFalse(started().hasExtra("gift_id"));
        start(open("https://example.page.link/?link=" + Uri.encode("https://www.example.com/about")));
        assertEquals(HomeActivity.class.getName(), started().getComponent().getClassName());
    }
}

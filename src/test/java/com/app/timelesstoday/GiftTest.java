/*
 * Robolectric tests of gifting: buying a gift, the form's validation, registering it again from
 * background work, and the recipient's side through the gift link. A test server is started once
 * per class, and each test resets the app with ShopRun.start, signs in and reaches screens with
 * ShopRun.show or AppRun.next; purchases succeed only after ShopRun.pays has prepared a result for
 * a product and token. Links come from ShopRun.gift and enter the app as view intents aimed at
 * DeeplinkActivity, so the tests cover signed-out, wrong-account, redeemed-later and free-plan
 * cases through that one entry.
 */
package com.app.timelesstoday;

import static com.app.timelesstoday.ShopRun.dialog;
import static com.app.timelesstoday.ShopRun.find;
import static com.app.timelesstoday.ShopRun.pays;
import static com.app.timelesstoday.ShopRun.phone;
import static com.app.timelesstoday.ShopRun.tap;
import static com.app.timelesstoday.ShopRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.work.WorkInfo;

import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.LoginActivity;
import com.app.timelesstoday.activities.SignupActivity;
import com.app.timelesstoday.db.GiftsRegisterDao;
import com.app.timelesstoday.utils.PrefMgr;
import com.hbb20.CountryCodePicker;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sending a gift, its background registration, receiving it through its link and redeeming it. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    /**
     * One server serves every test in the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        ShopRun.server();
    }

    /** Signed in as a new user, on the gift screen the way Home opens it after a login from gifting. */
    private static HomeActivity giftScreen(String phone) throws Exception {
        ShopRun.start();
        ShopRun.signIn("44", phone, "Gina", "Giver");
        // The extra is put with a null value, so the intent carries the key but no gifting type.
        return ShopRun.show(HomeActivity.getStartIntent(RuntimeEnvironment.getApplication()).putExtra("gifting_type", (String) null));
    }

    private static void fillForm(Activity home, String countryCode, String phone) {
        type(home, R.id.et_recipient_name, "Rita Receiver");
        ((CountryCodePicker) home.findViewById(R.id.ccp_code_picker)).setCountryForNameCode(countryCode);
        type(home, R.id.et_phone_number, phone);
        type(home, R.id.et_phone_number_repeat, phone);
        ((CompoundButton) home.findViewById(R.id.cb_have_read_and_agree)).setChecked(true);
        type(home, R.id.et_gifting_note, "Enjoy!");
    }

    private static Activity openLink(String link) throws Exception {
        // The class is set by name so the link goes straight to DeeplinkActivity as an ACTION_VIEW
        // with the link as its data.
        return ShopRun.show(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClassName(RuntimeEnvironment.getApplication(), "com.app.timelesstoday.activities.DeeplinkActivity"));
    }

    @Test
    public void giftBoughtInTheStoreEndsOnItsReceipt() throws Exception {
        ShopRun.start();
        ShopRun.signIn("44", phone(), "Gina", "Giver");
        HomeActivity home = ShopRun.show(HomeActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        ShopRun.drawer(home, "Store");
        tap(home, "Open gifting");
        assertNotNull(find(home, "The recipient receives a message with a link to the gift."));
        tap(home, "Gift now");
        assertNotNull(find(home, "1 month\n$9.99"));
        assertNotNull(find(home, "3 months\n$27.99"));
        assertNotNull(find(home, "12 months\n$99.99"));
        // The one-month option is preselected.
        assertTrue(((CompoundButton) home.findViewById(R.id.grb_one_month)).isChecked());
        // A nanoTime suffix keeps the recipient's address new on each run.
        String email = "rita." + System.nanoTime() + "@example.com";
        // No phone is typed, since delivery is switched to e-mail next.
        fillForm(home, "GB", "");
        tap(home, "E-mail");
        type(home, R.id.et_email, email);
        type(home, R.id.et_email_repeat, email);
        // No purchase result is prepared yet, so the billing dialog closes without paying and the
        // form stays with its Pay button.
        tap(home, "Pay");
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing()));
        assertNotNull(find(home, "Pay"));

        // Prepares a successful purchase of the three-month product with a unique token.
        pays("gift_option_three_months", "gift-" + System.nanoTime());
        tap(home, "3 months\n$27.99");
        tap(home, "Pay");
        assertNotNull(find(home, "Three-month subscription"));
        assertNotNull(find(home, "Rita Receiver"));
        assertNotNull(find(home, email));
        // The gift's message reaches the mail store with a link after the fixed subject.
        assertTrue(ShopRun.mail("\\[gift for Rita Receiver\\] Open your gift: \\S+").group().length() > 0);
        // Once registered, the purchase is consumed and no unconsumed gift is left in the local
        // register.
        assertTrue(AppRun.until(() -> ShopRun.owned().isEmpty()));
        assertTrue(AppRun.until(() -> GiftsRegisterDao.getInstance(home).getUnconsumedGifts().isEmpty()));
    }

    @Test
    public void giftFormShowsTheAppMessages() throws Exception {
        String own = phone();
        HomeActivity home = giftScreen(own);
        // With an empty form the first failing check is the recipient's name.
        tap(home, "Pay");
        assertEquals(home.getString(R.string.gift_purchase_validation_recipients_name), ShadowToast.getTextOfLatestToast());
        // A two-digit number fails the phone check.
        fillForm(home, "GB", "12");
        tap(home, "Pay");
        assertEquals(home.getString(R.string.invalid_phone_number_retry), ShadowToast.getTextOfLatestToast());
        fillForm(home, "GB", own);
        // A different number in the repeat field fails the match check.
        type(home, R.id.et_phone_number_repeat, phone());
        tap(home, "Pay");
        assertEquals(home.getString(R.string.gift_purchase_validation_phones_match), ShadowToast.getTextOfLatestToast());
        tap(home, "E-mail");
        // A malformed address fails before the repeat field is compared.
        type(home, R.id.et_email, "rita@");
        tap(home, "Pay");
        assertEquals(home.getString(R.string.valid_email), ShadowToast.getTextOfLatestToast());
        type(home, R.id.et_email, "rita@example.com");
        type(home, R.id.et_email_repeat, "rita@example.org");
        tap(home, "Pay");
        assertEquals(home.getString(R.string.gift_purchase_validation_emails_match), ShadowToast.getTextOfLatestToast());
        // Switching back to phone delivery makes the phone fields the ones validated again.
        tap(home, "Phone");
        fillForm(home, "GB", own);
        ((CompoundButton) home.findViewById(R.id.cb_have_read_and_agree)).setChecked(false);
        tap(home, "Pay");
        assertEquals(home.getString(R.string.agree_to_term_conditions), ShadowToast.getTextOfLatestToast());
        fillForm(home, "GB", own);
        // A note of only spaces counts as empty.
        type(home, R.id.et_gifting_note, "  ");
        tap(home, "Pay");
        assertEquals(home.getString(R.string.gift_purchase_validation_note), ShadowToast.getTextOfLatestToast());
        fillForm(home, "GB", own);
        tap(home, "Pay");
        // A fully valid form to the sender's own number passes the app's checks but is refused
        // with a dialog.
        assertNotNull(dialog("You cannot send a gift to yourself."));
    }

    @Test
    public void giftIsRegisteredAgainAndConsumedInTheBackground() throws Exception {
        HomeActivity home = giftScreen(phone());
        fillForm(home, "GB", phone());
        // Under this network setting the registration can't finish at once, so its work is left
        // ENQUEUED.
        ShopRun.network(true, false);
        String token = "gift-" + System.nanoTime();
        pays("gift_option_one_month", token);
        tap(home, "Pay");
        assertNotNull(find(home, "One-month subscription"));
        assertEquals(WorkInfo.State.ENQUEUED, ShopRun.work(token).get(0).getState());

        // Sending another gift enqueues a second work item for the same purchase token.
        tap(home, "Send another gift");
        assertTrue(AppRun.until(() -> ShopRun.work(token).size() == 2));
        // Back online, the queued work completes.
        ShopRun.online(true);
        assertTrue(AppRun.until(() -> ShopRun.workDone(token)));
        NotificationManager notifications = home.getSystemService(NotificationManager.class);
        // The confirmation notification's id is the absolute value of the token's hash code.
        assertEquals("Gift sent", shadowOf(notifications).getNotification(Math.abs(token.hashCode())).extras.getString("android.title"));
        assertTrue(ShopRun.owned().isEmpty());
        assertTrue(GiftsRegisterDao.getInstance(home).getUnconsumedGifts().isEmpty());
    }

    @Test
    public void recipientOpensTheLinkSeesTheGiftAndRedeemsItFromTheProfile() throws Exception {
        ShopRun.start();
        String rita = phone();
        ShopRun.signIn("44", rita, "Rita", "Receiver");
        // The gift is created from another account's number to the signed-in recipient; the call
        // returns its link.
        String link = ShopRun.gift(phone(), "Rita Receiver", "44", rita, null);
        ShopRun.signIn("44", rita, "Rita", "Receiver");
        openLink(link);
        HomeActivity home = AppRun.next();
        assertNotNull(find(home, "Sid Sender has sent you a gift: Premier"));
        // Deferring leaves the gift unredeemed, so the next open of the link goes to the profile.
        tap(home, "Redeem later");

        openLink(link);
        HomeActivity profile = AppRun.next();
        assertTrue(profile.getIntent().hasExtra("profile_details"));
        ViewGroup gifts = profile.findViewById(R.id.ll_gifts_container);
        // The gift row appears once the profile has loaded its gifts, its text ending in the
        // redeem prompt.
        assertTrue(AppRun.until(() -> gifts.getChildCount() > 0 && ((TextView) gifts.getChildAt(0)).getText().toString().endsWith("Redeem now")));
        gifts.getChildAt(0).performClick();
        assertNotNull(dialog("Do you want to redeem your Premier gift now?"));
        // Confirming with the platform's yes string redeems the gift and empties the list.
        dialog(profile.getString(android.R.string.yes)).performClick();
        assertNotNull(dialog("Gift redeemed"));
        assertNotNull(find(profile, "You have no gifts."));

        openLink(link);
        // A third open of the same link finds the gift used.
        assertNotNull(dialog("This gift has already been redeemed."));
    }

    @Test
    public void linkOpenedSignedOutOrOnAnotherAccount() throws Exception {
        ShopRun.start();
        String bob = phone(), otto = phone(), sid = phone();
        ShopRun.signIn("44", otto, "Otto", "Other");
        String toBob = ShopRun.gift(sid, "Bob Builder", "44", bob, null);
        String toOtto = ShopRun.gift(sid, "Otto Other", "44", otto, null);
        // Clearing preferences signs the user out before the links are opened.
        PrefMgr.get().clearAll();
        openLink(toBob);
        Activity signup = AppRun.next();
        assertTrue(signup instanceof SignupActivity);
        // A signed-out open of a link leads to signup filled in with the gift's recipient, its
        // phone number locked.
        assertEquals("Bob", ((TextView) signup.findViewById(R.id.etFirstName)).getText().toString());
        assertEquals("Builder", ((TextView) signup.findViewById(R.id.etLastName)).getText().toString());
        assertEquals("44" + bob, ((CountryCodePicker) signup.findViewById(R.id.ccp_code_picker)).getFullNumber());
        assertFalse(signup.findViewById(R.id.etPhoneNumber).isEnabled());

        // With nobody signed in, the other recipient's link asks for a login, and OK starts
        // LoginActivity.
        openLink(toOtto);
        dialog("Please log in with the account that received the gift.");
        dialog("OK").performClick();
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());

        ShopRun.signIn("44", otto, "Otto", "Other");
        // Signed in as a different recipient, the first link is refused.
        openLink(toBob);
        AppRun.next();
        assertNotNull(dialog("This gift was sent to a different account."));
    }

    @Test
    public void redeemScreenRedeemsOnlyOnTheFreePlan() throws Exception {
        ShopRun.start();
        String rita = phone(), sid = phone();
        ShopRun.signIn("44", rita, "Rita", "Receiver");
        String first = ShopRun.gift(sid, "Rita Receiver", "44", rita, null);
        String second = ShopRun.gift(sid, "Rita Receiver", "44", rita, null);
        ShopRun.signIn("44", rita, "Rita", "Receiver");
        openLink(first);
        HomeActivity home = AppRun.next();
        tap(home, "Accept gift");
        // The first gift redeems while the account is on the free plan.
        assertNotNull(dialog("Gift redeemed"));
        openLink(second);
        home = AppRun.next();
        tap(home, "Accept gift");
        // After the first redemption the second gift is refused with the app's cannot-redeem
        // message.
        assertNotNull(dialog(home.getString(R.string.profile_details_gift_cant_redeem)));
    }
}

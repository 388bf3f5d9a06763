package com.app.timelesstoday;

import static com.app.timelesstoday.AppRun.next;
import static com.app.timelesstoday.AccountUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.timelesstoday.activities.ConfirmPasswordActivity;
import com.app.timelesstoday.activities.ForgotPasswordActivity;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.ResetPasswordActivity;
import com.app.timelesstoday.utils.PrefMgr;
import com.google.android.gms.auth.api.credentials.HintPickerActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Log in (e-mail, phone, Google), passwords and the profile. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @After
    public void forget() throws Exception {
        // PrefMgr and the other services are reached through static accessors, so without this
        // reset a login from one test would still count in the next.
        AppRun.forgetSingletons();
    }

    /** Opens the menu (the drawer) and taps one of its rows. */
    private static void menu(HomeActivity home, String row) {
        // The menu button is tapped first. The drawer is then forced open without animation, so
        // its rows are laid out and can be tapped at once.
        tap(home, R.id.lnrMenu);
        // the slide-in animation does not run here: end it
        ((DrawerLayout) home.findViewById(R.id.layout_drawer)).openDrawer(GravityCompat.START, false);
        // The row is found by its visible text anywhere in the window, not by id.
        tapText(home.getWindow().getDecorView(), row);
    }

    /** Home, then the menu's "Log In / Sign Up": the choice of login method. */
    private static HomeActivity loginMethods() throws Exception {
        HomeActivity home = home();
        menu(home, home.getString(R.string.login_and_signup));
        return home;
    }

    private static void emailLogin(Activity a, String email, String password) {
        type(a, R.id.etEmail, email);
        type(a, R.id.edttxtPswd, password);
        tap(a, R.id.btnLogin);
        // services() runs after the submit and before callers check the result, which they read
        // immediately afterwards.
        services();
    }

    private static HomeActivity loggedIn(String email) throws Exception {
        HomeActivity home = loginMethods();
        tap(home, R.id.btn_email);
        emailLogin(home, email, "secret1");
        // Waits for the login state rather than a screen, since the screens shown after login can
        // differ.
        assertTrue(AppRun.until(() -> PrefMgr.get().isLoggedIn()));
        return home;
    }

    /** A phone account made on another device (texted code, no name yet); answers its session token. */
    private static String phoneAccount(String number) throws Exception {
        // The SMS token is read from the local remote-config JSON and passed to
        // SendSmsForAuthorization under the name smstoken.
        String sms = http("GET", "http://127.0.0.1:18085/rtdb/remoteconfig.json", null, null).get("sms_token").getAsString();
        http("POST", "v2/SendSmsForAuthorization", null, "{\"countryCode\":\"+1\",\"phoneNumber\":\"" + number + "\"}", "smstoken", sms);
        // printed picks the code out of the text printed for that number through the regex's
        // group, four digits here.
        String code = printed("+1" + number, "Your verification code is (\\d{4})");
        // The session token sits at Result.CustomerLoginResponse.TokenValue in the AuthorizeViaSms
        // answer.
        return http("POST", "v2/AuthorizeViaSms", null, "{\"CountryCode\":\"+1\",\"PhoneNumber\":\"" + number + "\",\"SmsCode\":\"" + code + "\"}")
                .getAsJsonObject("Result").getAsJsonObject("CustomerLoginResponse").get("TokenValue").getAsString();
    }

    /** Types into one of the screen's password fields (an EditText inside PasswordEditText). */
    private static void password(Activity a, int id, String text) {
        ((EditText) view(a, id).findViewById(R.id.et_password)).setText(text);
    }

    private static void phone(Activity a, String number) {
        ((CountryCodePicker) a.findViewById(R.id.ccp_code_picker)).setFullNumber(number);
        // The number goes in through the picker's setFullNumber, so the country code and the
        // national number are split by the picker.
        tap(a, R.id.btnContinue);
    }

    private static void code(Activity a, String number) {
        // The first PIN field is looked up first, so the PIN screen is showing before the printed
        // code is read.
        view(a, R.id.etPin1);
        String code = printed(number, "Your verification code is (\\d{4})");
        int[] pins = {R.id.etPin1, R.id.etPin2, R.id.etPin3, R.id.etPin4};
        // Each digit goes to its own field: for example, code "4821" puts "4" in etPin1, "8" in
        // etPin2, "2" in etPin3 and "1" in etPin4.
        for (int i = 0; i < 4; i++) type(a, pins[i], code.substring(i, i + 1));
        tap(a, R.id.btnContinue);
    }

    @Test
    public void emailLoginFromTheMenuKeepsTheSession() throws Exception {
        server();
        account("lea.j12@example.com", "secret1");
        HomeActivity home = loginMethods();
        tap(home, R.id.btn_email);
        // Submitting with both fields empty must give the empty-email error before any request is
        // made.
        tap(home, R.id.btnLogin);
        shows(home, R.string.empty_email);
        // A wrong password must show the server's message and leave the user logged out.
        emailLogin(home, "lea.j12@example.com", "wrong1");
        shows(home, "The email address or password is incorrect.");
        assertFalse(PrefMgr.get().isLoggedIn());
        emailLogin(home, "lea.j12@example.com", "secret1");
        assertTrue(PrefMgr.get().isLoggedIn());
        assertEquals("lea.j12@example.com", PrefMgr.get().getUserEmail());
        // A new account is expected to be on "Basic", with a non-empty saved token.
        assertEquals("Basic", PrefMgr.get().getSubscriptionName());
        assertFalse(PrefMgr.get().getToken().isEmpty());
        shows(home, R.string.signout);
    }

    @Test
    public void phoneLoginByTextAsksForTheNameTheFirstTime() throws Exception {
        server();
        // The returned token is not needed here. The account exists but has no name, which is why
        // the name screen appears after the code.
        phoneAccount("2025550131");
        HomeActivity home = loginMethods();
        tap(home, R.id.btn_phone_number);
        tap(home, R.id.btnContinue);
        shows(home, R.string.enter_phone_number_please);
        // the number picker asks for the device's phone number, which fills the field
        Activity picker = next(HintPickerActivity.class);
        // The picker's result goes back under the request code of the last IntentSender request,
        // so the field is filled as it would be after the user picks a number.
        ShadowActivity.IntentSenderRequest ask = shadowOf(home).getLastIntentSenderRequest();
        shadowOf(home).callOnActivityResult(ask.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("12025550123", ((CountryCodePicker) home.findViewById(R.id.ccp_code_picker)).getFullNumber());
        phone(home, "+12025550139");
        // An unknown number gets the can't-find dialog, which is dismissed so the next number can
        // be tried on the same screen.
        dialog(home.getString(R.string.cant_find_account_phone_number)).dismiss();
        phone(home, "+12025550131");
        code(home, "+12025550131");
        view(home, R.id.etFullName);
        // The user already counts as logged in before the name is given, so skipping the name
        // screen would leave an account without a name.
        assertTrue(PrefMgr.get().isLoggedIn());
        tap(home, R.id.btnContinue);
        shows(home, R.string.error_enter_your_name);
        type(home, R.id.etFullName, "Pat Doe");
        tap(home, R.id.btnContinue);
        // The name is saved asynchronously. The server then stores it split, "Pat" as first name
        // and "Doe" as last.
        assertTrue(AppRun.until(() -> "Pat Doe".equals(PrefMgr.get().getUserName())));
        JsonObject me = http("GET", "v2/customersbyid?id=" + PrefMgr.get().getUserId(), PrefMgr.get().getToken(), null)
                .getAsJsonObject("Result").getAsJsonArray("customers").get(0).getAsJsonObject();
        assertEquals("Pat", me.get("first_name").getAsString());
        assertEquals("Doe", me.get("last_name").getAsString());
    }

    @Test
    public void aPhoneUserSetsAPasswordLogsOutAndLogsInWithIt() throws Exception {
        server();
        // The name is set through the API first, so this phone login goes straight home without
        // the name screen.
        http("POST", "v2/UpdateFirstLastName", phoneAccount("2025550132"), "{\"FullName\":\"Ike Po\"}");
        HomeActivity home = loginMethods();
        tap(home, R.id.btn_phone_number);
        AppRun.started(HintPickerActivity.class); // the number picker, which the user closes
        phone(home, "+12025550132");
        code(home, "+12025550132");
        // signed in once the free-subscription check has led back to the home screen
        assertTrue(AppRun.until(() -> PrefMgr.get().isLoggedIn() && home.getSupportFragmentManager().getBackStackEntryCount() == 0));

        menu(home, home.getString(R.string.my_profile));
        // The profile shows the number as country code, a dash and the national number. It offers
        // "set password" because no password exists yet.
        shows(home, "+1-2025550132");
        shows(home, home.getString(R.string.set_password));
        tap(home, R.id.et_account_password);
        ResetPasswordActivity set = next(ResetPasswordActivity.class);
        password(set, R.id.new_password_et, "12345");
        tap(set, R.id.tv_submit_password);
        // A five-character password must be refused with the minimum-length message.
        shows(set, R.string.passwords_must_be_at_least);
        password(set, R.id.new_password_et, "secret2");
        tap(set, R.id.tv_submit_password);
        shows(set, "Your password has been set.");
        assertTrue(AppRun.until(set::isFinishing));
        // Setting the password must finish the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());

        // log out from the menu
        menu(home, home.getString(R.string.signout));
        tapText(dialog(home.getString(R.string.do_you_want_to_logout)).getWindow().getDecorView(), home.getString(R.string.ok));
        // Logging out starts a new HomeActivity, and the rest of the test drives that one.
        HomeActivity out = next(HomeActivity.class);
        assertFalse(PrefMgr.get().isLoggedIn());

        menu(out, out.getString(R.string.login_and_signup));
        tap(out, R.id.btn_phone_number);
        phone(out, "+12025550132");
        // Now that the account has a password, the phone login asks for it and offers the SMS
        // option instead of sending a code.
        view(out, R.id.tv_login_with_sms);
        tap(out, R.id.btnContinue);
        shows(out, R.string.empty_pswd);
        type(out, R.id.et_password, "secret9");
        tap(out, R.id.btnContinue);
        shows(out, "The phone number or password is incorrect.");
        type(out, R.id.et_password, "secret2");
        tap(out, R.id.btnContinue);
        assertTrue(AppRun.until(() -> PrefMgr.get().isLoggedIn()));
        assertEquals("Ike Po", PrefMgr.get().getUserName());
    }

    @Test
    public void googleLoginOpensTheAccountOfItsAddress() throws Exception {
        server();
        account("gail.j12@example.com", "secret1");
        HomeActivity home = loginMethods();
        tap(home, R.id.btn_email);
        // Builds a signed-in Google account from its JSON form and hands it to the home screen as
        // the result for request code 2000, so the Google screens are never shown.
        GoogleSignInAccount google = GoogleSignInAccount.zab("{\"id\":\"g-gail\",\"email\":\"gail.j12@example.com\",\"displayName\":\"Gail\","
                + "\"expirationTime\":\"9999999999\",\"obfuscatedIdentifier\":\"g-gail\",\"grantedScopes\":[]}");
        shadowOf(home).callOnActivityResult(2000, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", google));
        services();
        assertTrue(PrefMgr.get().isLoggedIn());
        // A Google login must be marked social and open the existing account with that address.
        assertTrue(PrefMgr.get().getIsSocial());
        assertEquals("gail.j12@example.com", PrefMgr.get().getUserEmail());
        shows(home, R.string.signout);
    }

    @Test
    public void forgottenPasswordMailsATemporaryOne() throws Exception {
        server();
        account("fay.j12@example.com", "secret1");
        HomeActivity home = loginMethods();
        tap(home, R.id.btn_email);
        tap(home, R.id.sign_in_forgot_password);
        ForgotPasswordActivity forgot = next(ForgotPasswordActivity.class);
        // The checks run in order: empty, then malformed, then unknown address, then a registered
        // one, which opens ConfirmPasswordActivity.
        tap(forgot, R.id.tv_forgot_password);
        shows(forgot, R.string.empty_email);
        type(forgot, R.id.content_signin_email_et, "fay.j12@");
        tap(forgot, R.id.tv_forgot_password);
        shows(forgot, R.string.valid_email);
        type(forgot, R.id.content_signin_email_et, "nobody.j12@example.com");
        tap(forgot, R.id.tv_forgot_password);
        shows(forgot, "No account is registered with this email address.");
        type(forgot, R.id.content_signin_email_et, "fay.j12@example.com");
        tap(forgot, R.id.tv_forgot_password);
        next(ConfirmPasswordActivity.class);
        // The temporary password is taken from the printed mail and entered on the home screen's
        // e-mail form, which is still open behind.
        emailLogin(home, "fay.j12@example.com", printed("fay.j12@example.com", "Your temporary password is (\\w+)"));
        assertTrue(PrefMgr.get().isLoggedIn());
    }

    @Test
    public void changingThePasswordChecksTheFields() throws Exception {
        server();
        account("cam.j12@example.com", "secret1");
        HomeActivity home = loggedIn("cam.j12@example.com");
        menu(home, home.getString(R.string.my_profile));
        shows(home, home.getString(R.string.change_password));
        tap(home, R.id.et_account_password);
        ResetPasswordActivity change = next(ResetPasswordActivity.class);
        // Each row holds the current password, the new one, the re-entered one and the expected
        // message. The rows run in order on one screen, and only the last succeeds. The failed
        // rows leave "secret1" in place, so the last row can still use it.
        String[][] cases = {{"", "secret2", "secret2", change.getString(R.string.empty_current_pass)},
                {"secret1", "secret1", "secret1", change.getString(R.string.current_and_new_pass_diff)},
                {"secret1", "12345", "12345", change.getString(R.string.passwords_must_be_at_least)},
                {"secret1", "secret2", "secret3", change.getString(R.string.new_and_reenter_pass_same)},
                {"wrong11", "secret2", "secret2", "The current password is incorrect."},
                {"secret1", "secret2", "secret2", "Your password has been changed."}};
        for (String[] c : cases) {
            password(change, R.id.currentPasswordEt, c[0]);
            password(change, R.id.new_password_et, c[1]);
            password(change, R.id.re_enter_password_et, c[2]);
            tap(change, R.id.tv_submit_password);
            shows(change, c[3]);
        }
        assertTrue(AppRun.until(change::isFinishing));
        // Signing in with the new password must answer AccountStatus 3, which shows that the
        // change reached the server.
        assertEquals(3, signIn("cam.j12@example.com", "secret2").getAsJsonObject("Result").get("AccountStatus").getAsInt());
    }

    @Test
    public void theProfileShowsTheAccountRedeemsAGiftAndLogsOut() throws Exception {
        server();
        account("rue.j12@example.com", "secret1");
        account("ben.j12@example.com", "secret1");
        // A second account signs in and buys the gift for the first, using its own token and
        // naming the first's address.
        String giver = signIn("ben.j12@example.com", "secret1").getAsJsonObject("Result").get("TokenValue").getAsString();
        http("POST", "v2/BuyGoogleGift", giver, "{\"TransactionParams\":{\"SubscriptionId\":\"gift_option_three_months\",\"PurchaseToken\":\"j12-rue\"},"
                + "\"Model\":{\"FullName\":\"Rue\",\"Email\":\"rue.j12@example.com\"}}");
        HomeActivity home = loggedIn("rue.j12@example.com");
        menu(home, home.getString(R.string.my_profile));
        shows(home, "Kim Ray");
        shows(home, "rue.j12@example.com - " + home.getString(R.string.verified));
        shows(home, "Basic " + home.getString(R.string.free_caps));
        tapText(home.getWindow().getDecorView(), home.getString(R.string.profile_details_redeem_now));
        // The redeem prompt is accepted. The success dialog must appear, and the subscription must
        // change to "Premier" on screen and in PrefMgr.
        tapText(dialog(home.getString(R.string.profile_details_gift_redeem_prompt_title)).getWindow().getDecorView(), home.getString(android.R.string.yes));
        dialog(home.getString(R.string.gift_details_success_title));
        shows(home, "Premier");
        shows(home, home.getString(R.string.gifts_none));
        assertEquals("Premier", PrefMgr.get().getSubscriptionName());

        // a logout the server refuses closes its progress and says why
        String token = PrefMgr.get().getToken();
        // A stale token makes the server refuse the logout. The message must show and the progress
        // dialog must be closed; the real token is then put back for a logout that succeeds.
        PrefMgr.get().saveToken("stale");
        tap(home, R.id.tv_logout);
        shows(home, "Please sign in to continue.");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        PrefMgr.get().saveToken(token);
        tap(home, R.id.tv_logout);
        next(HomeActivity.class);
        assertFalse(PrefMgr.get().isLoggedIn());
    }

    /** Deletes the account from the profile: Home restarts logged out, the account is gone. */
    private static void deleteAccount(String email, boolean peak) throws Exception {
        // With peak set, the account first enrols in PEAK, so the deletion also has a workbook to
        // remove.
        server();
        account(email, "secret1");
        HomeActivity home = loggedIn(email);
        if (peak) {
            // The PEAK row is found by its literal text.
            menu(home, "PEAK");
            // the first visit enrols: agree, then begin
            shows(home, "Enroll to keep your journal");
            tapText(home.getWindow().getDecorView(), "Agree and continue");
            shows(home, "Welcome to PEAK");
            tapText(home.getWindow().getDecorView(), "Begin");
            assertTrue(AppRun.until(() -> home.getSupportFragmentManager().findFragmentByTag("HomeListPeakFragment") != null));
            // Enrolling must set the workbook status before the account is deleted.
            assertTrue(PrefMgr.get().isWorkBookStatus());
        }
        menu(home, home.getString(R.string.my_profile));
        tap(home, R.id.tv_delete_account);
        tapText(dialog(home.getString(R.string.delete_account_confirmation)).getWindow().getDecorView(), home.getString(R.string.ok));
        next(HomeActivity.class); // with a workbook: started once the workbook is deleted too
        assertFalse(PrefMgr.get().isLoggedIn());
        // After deletion, signing in with the old password must answer the unknown-account
        // message.
        assertEquals("No account is registered with this email address.", signIn(email, "secret1").get("Message").getAsString());
    }

    @Test
    public void deletingTheAccountReturnsHomeLoggedOut() throws Exception {
        // Deletes an account that has no PEAK workbook.
        deleteAccount("dot.j12@example.com", false);
    }

    @Test
    @Config(qualifiers = "h1200dp") // the menu's categories get room below its fixed rows
    public void deletingTheAccountAlsoDeletesItsPeakWorkbook() throws Exception {
        // Deletes an account after it has enrolled in PEAK.
        deleteAccount("del.j12@example.com", true);
    }
}

/*
 * Drives the sign-up, login and activation screens under Robolectric against the server, then
 * checks the results through shown text, the next started activity and the server's own answers.
 * Each test makes its own accounts, phone numbers and gifts, and forget() resets the singletons
 * after each one. fill() is the common step: it types the form, sets the agreement box and taps
 * sign up, so every check that follows applies to that one submit.
 */
package com.app.timelesstoday;

import static com.app.timelesstoday.AppRun.next;
import static com.app.timelesstoday.AccountUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;

import com.app.timelesstoday.activities.ActivateAccountActivity;
import com.app.timelesstoday.activities.ActivateYourAccountActivity;
import com.app.timelesstoday.activities.CheckYourEmailActivity;
import com.app.timelesstoday.activities.DeeplinkActivity;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.LoginActivity;
import com.app.timelesstoday.activities.SignupActivity;
import com.app.timelesstoday.utils.PrefMgr;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign up with e-mail, phone and Google, and the activation screens. */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobsTest {

    @After
    public void forget() throws Exception {
        // Runs after every test, passing or failing, so singletons set up by one test do not carry
        // into the next.
        AppRun.forgetSingletons();
    }

    /**
     * A null email or password leaves that field untouched, so the phone form and the gift form,
     * whose email is preset and disabled, can use the same step; the agreement box is always set,
     * checked or not.
     */
    private static void fill(Activity s, String first, String last, String email, String password, boolean agree) {
        type(s, R.id.etFirstName, first);
        type(s, R.id.etLastName, last);
        if (email != null) type(s, R.id.etEmail, email);
        if (password != null) type(s, R.id.etNewPassword, password);
        ((CheckBox) s.findViewById(R.id.have_read_and_agree_cb)).setChecked(agree);
        tap(s, R.id.tvSignUp);
    }

    @Test
    public void emailSignUpWaitsForTheActivationLink() throws Exception {
        tap(login(), R.id.llSignUp);
        SignupActivity s = next(SignupActivity.class);
        tap(s, R.id.rbEmail);
        fill(s, "Ann", "Lee", "ann.j12@example.com", "secret1", true);
        services();
        ActivateYourAccountActivity wait = next(ActivateYourAccountActivity.class);
        shows(wait, R.string.activate_your_account);
        // next() has already taken the activation screen's intent, so any further started intent
        // would be a second screen.
        assertNull(AppRun.nextStarted()); // one activation screen, not a second from the login screen
        // The status before the link is opened; the same sign-in after the link must give a
        // different value, 3.
        assertEquals(6, signIn("ann.j12@example.com", "secret1").getAsJsonObject("Result").get("AccountStatus").getAsInt());

        // back: the sign-up form again, filled in as the user left it
        tap(wait, R.id.txtvwMenu);
        // Back starts a new SignupActivity, and the three field checks show the entered values
        // came back with it.
        SignupActivity again = next(SignupActivity.class);
        assertEquals("Ann", text(again, R.id.etFirstName));
        assertEquals("Lee", text(again, R.id.etLastName));
        assertEquals("ann.j12@example.com", text(again, R.id.etEmail));

        // the user clicks the link of the mail: the account signs in
        http("GET", printed("ann.j12@example.com", "Activate your account: (\\S+)"), null, null);
        // Opening the mailed link is all that changes between the two sign-ins, so the new status
        // comes from that GET.
        assertEquals(3, signIn("ann.j12@example.com", "secret1").getAsJsonObject("Result").get("AccountStatus").getAsInt());
    }

    @Test
    public void theFormChecksItsFieldsAndShowsTheServersMessage() throws Exception {
        // Starts the server and opens the form directly, without the login screen.
        server();
        account("taken.j12@example.com", "secret1");
        SignupActivity s = open(SignupActivity.class, SignupActivity.getStartIntent(RuntimeEnvironment.getApplication(), false));
        tap(s, R.id.rbEmail);
        // Each fill breaks one rule at a time so that each message matches one check: empty first
        // name, an address with no domain, a five-character password, an unchecked box, and last
        // an address that account() has already registered, which only the server can refuse.
        fill(s, "", "Lee", "bob.j12@example.com", "secret1", true);
        shows(s, R.string.empty_name);
        fill(s, "Bob", "Lee", "bob.j12@", "secret1", true);
        shows(s, R.string.valid_email);
        fill(s, "Bob", "Lee", "bob.j12@example.com", "12345", true);
        shows(s, R.string.passwords_must_be_at_least);
        fill(s, "Bob", "Lee", "bob.j12@example.com", "secret1", false);
        shows(s, R.string.select_privacy_policy);
        fill(s, "Bob", "Lee", "taken.j12@example.com", "secret1", true);
        services();
        shows(s, "An account with this email address already exists.");

        tap(s, R.id.rbPhone);
        type(s, R.id.etPhoneNumber, "12");
        // Phone mode with the number "12"; the nulls skip email and password, which this mode does
        // not ask for.
        fill(s, "Bob", "Lee", null, null, true);
        shows(s, R.string.invalid_phone_number_retry);
    }

    @Test
    public void aGiftLinkOpensTheSignUpAndItsTokenRidesAlong() throws Exception {
        server();
        account("giver.j12@example.com", "secret1");
        // The giver's token from sign-in authorizes the gift purchase posted next.
        String token = signIn("giver.j12@example.com", "secret1").getAsJsonObject("Result").get("TokenValue").getAsString();
        http("POST", "v2/BuyGoogleGift", token, "{\"TransactionParams\":{\"SubscriptionId\":\"gift_option_one_month\",\"PurchaseToken\":\"j12-gift\"},"
                + "\"Model\":{\"FullName\":\"Gia Tan\",\"Email\":\"gia.j12@example.com\"}}");
        // The group keeps only the giftToken value of the mailed link; [\w-]+ ends at the first
        // character that is not a letter, digit, underscore or hyphen.
        String gift = printed("Gia Tan", "Open your gift: \\S*giftToken=([\\w-]+)");

        // A link that carries only the token; the form that opens must fill in "Gia" from the full
        // name "Gia Tan" and lock the recipient's email.
        open(DeeplinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/gift?giftToken=" + gift)));
        SignupActivity s = next(SignupActivity.class);
        assertEquals("Gia", text(s, R.id.etFirstName));
        assertEquals("gia.j12@example.com", text(s, R.id.etEmail));
        assertFalse(s.findViewById(R.id.etEmail).isEnabled());
        shows(s, "Redeem your gift");
        // No email is passed because the field is already filled in and disabled.
        fill(s, "Gia", "Tan", null, "secret1", true);
        services();
        next(ActivateYourAccountActivity.class);
        JsonObject info = http("GET", "v2/GetGift?token=" + gift, null, null).getAsJsonObject("Result");
        // A non-zero RecipientId after sign-up shows that the gift's token reached the server with
        // the new account.
        assertNotEquals(0, info.get("RecipientId").getAsInt());
    }

    @Test
    public void phoneSignUpTextsACodeAndWelcomesWithTheFreeSubscription() throws Exception {
        tap(login(), R.id.llSignUp);
        SignupActivity s = next(SignupActivity.class);
        ((CountryCodePicker) s.findViewById(R.id.ccp_code_picker)).setFullNumber("+12025550120");
        fill(s, "Pia", "Moss", null, null, true);
        String code = printed("+12025550120", "Your verification code is (\\d{4})");
        // A wrong first digit on purpose: (d + 1) % 10 turns code 4821 into 5 and wraps 9 to 0, so
        // it never equals the real digit.
        type(s, R.id.etPin1, "" + (code.charAt(0) - '0' + 1) % 10);
        type(s, R.id.etPin2, code.substring(1, 2));
        type(s, R.id.etPin3, code.substring(2, 3));
        type(s, R.id.etPin4, code.substring(3));
        tap(s, R.id.btnContinue);
        shows(s, R.string.invalid_sms_code);
        // Only the first box is retyped; the other three still hold the right digits.
        type(s, R.id.etPin1, code.substring(0, 1));
        tap(s, R.id.btnContinue);
        // The welcome string is formatted with "@" and cut at it, so the check matches the fixed
        // text before the date, whatever date the server gives.
        shows(s, s.getString(R.string.welcome_premier_subscription_date, "@").split("@")[0]);
        assertTrue(PrefMgr.get().isLoggedIn());
        tap(s, R.id.btnContinue);
        next(HomeActivity.class);

        // the same number again: already registered
        SignupActivity other = open(SignupActivity.class, SignupActivity.getStartIntent(s, false));
        ((CountryCodePicker) other.findViewById(R.id.ccp_code_picker)).setFullNumber("+12025550120");
        // The number that was just registered, submitted again from a fresh form, must be refused.
        fill(other, "Pia", "Moss", null, null, true);
        shows(other, R.string.phone_already_registered);
    }

    @Test
    public void googleSignUpAsksForThePrivacyPolicyFirst() throws Exception {
        server();
        SignupActivity s = open(SignupActivity.class, SignupActivity.getStartIntent(RuntimeEnvironment.getApplication(), false));
        // Builds the signed-in Google account from JSON, so no Google service takes part; the
        // expiration time lies far in the future.
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"g-j12\",\"email\":\"gus.j12@example.com\",\"displayName\":\"Gus Ng\","
                + "\"expirationTime\":\"9999999999\",\"obfuscatedIdentifier\":\"g-j12\",\"grantedScopes\":[]}");
        // Hands the account to the screen as an activity result with request code 2000 and
        // RESULT_OK.
        shadowOf(s).callOnActivityResult(2000, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        services();
        Dialog consent = dialog("I agree");
        // Agreeing before the box is checked must show the privacy-policy message, and the dialog
        // stays open for the second tap.
        consent.findViewById(R.id.tv_agree).performClick();
        shows(s, R.string.select_privacy_policy);
        ((CheckBox) consent.findViewById(R.id.have_read_and_agree_cb)).setChecked(true);
        consent.findViewById(R.id.tv_agree).performClick();
        services();
        next(HomeActivity.class);
        assertTrue(PrefMgr.get().isLoggedIn());
        assertEquals("gus.j12@example.com", PrefMgr.get().getUserEmail());
    }

    @Test
    public void anAccountNotYetActivatedResendsTheMailOrContactsCustomerCare() throws Exception {
        server();
        // Creates the account on the server directly and never opens its mail, so the login that
        // follows must lead to the activation screen.
        http("POST", "v3/UserApi/Signup", null, "{\"email\":\"cy.j12@example.com\",\"password\":\"secret1\",\"first_name\":\"Cy\",\"last_name\":\"Oz\"}");
        LoginActivity login = open(LoginActivity.class, LoginActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        tap(login, R.id.btn_email);
        type(login, R.id.etEmail, "cy.j12@example.com");
        type(login, R.id.edttxtPswd, "secret1");
        tap(login, R.id.btnLogin);
        services();
        ActivateAccountActivity activate = next(ActivateAccountActivity.class);
        shows(activate, "cy.j12@example.com");

        tap(activate, R.id.contact_customer_care);
        // Contact customer care starts an outside mail intent, with the mailto scheme, and no
        // screen of the app.
        Intent mail = AppRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        // The first link is read before the resend, so the link read after it can be compared with
        // it.
        String first = printed("cy.j12@example.com", "Activate your account: (\\S+)");
        tap(activate, R.id.tv_resend_account_activation_email);
        shows(next(CheckYourEmailActivity.class), "cy.j12@example.com");
        String link = printed("cy.j12@example.com", "Activate your account: (\\S+)");
        assertNotEquals(first, link);
        // Opening only the resent link must be enough to get status 3.
        http("GET", link, null, null);
        assertEquals(3, signIn("cy.j12@example.com", "secret1").getAsJsonObject("Result").get("AccountStatus").getAsInt());
    }
}

/*
 * Tests each Settings row from a fresh install. settings() goes from the app's start to Home,
 * signs in with a phone number when one is given, opens the drawer from the More tab and taps the
 * Settings label, then returns the SettingsFragment's view for the test to click through. Child
 * screens are taken with AppRun.next, and server-side effects are read back through
 * ShellSteps.login. When a child screen restarts after a change, rebuilt() builds Home from the
 * parent intent and replaces the home field before Settings is opened again. The class-level
 * qualifiers fix the screen size for every test.
 */
package com.app.timelesstoday;

import static com.app.timelesstoday.ShellSteps.dialog;
import static com.app.timelesstoday.ShellSteps.login;
import static com.app.timelesstoday.AppRun.next;
import static com.app.timelesstoday.ShellSteps.offline;
import static com.app.timelesstoday.ShellSteps.settle;
import static com.app.timelesstoday.ShellSteps.signIn;
import static com.app.timelesstoday.ShellSteps.snackbar;
import static com.app.timelesstoday.ShellSteps.startToHome;
import static com.app.timelesstoday.AppRun.started;
import static com.app.timelesstoday.ShellSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.activities.ChangeLanguageActivity;
import com.app.timelesstoday.activities.ColorThemeActivity;
import com.app.timelesstoday.activities.FeedbackActivity;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.LoginActivity;
import com.app.timelesstoday.activities.WebViewActivity;
import com.app.timelesstoday.fragments.SettingsFragment;
import com.app.timelesstoday.utils.PrefMgr;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The rows of Settings, opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h914dp")
public class SettingsTest {

    /**
     * The Home in use. rebuilt() results replace it, so later helpers act on the newer Home.
     */
    private HomeActivity home;

    /**
     * Gives every test a fresh install through AppRun's rule.
     */
    @Rule
    public final TestRule freshInstall = AppRun.freshInstall();

    /** From the app's start to Home (signed in with the phone, unless null), then the drawer's Settings. */
    private View settings(String phone) throws Exception {
        home = startToHome();
        if (phone != null) signIn(home, phone);
        return settings();
    }

    private View settings() {
        View drawer = home.findViewById(R.id.layout_drawer);
        // The More tab opens the drawer, and settle waits for it before the Settings label is
        // tapped.
        home.findViewById(R.id.tab_more).performClick();
        settle(drawer);
        tap(drawer, home.getString(R.string.lbl_setting));
        // Waits until the main container holds SettingsFragment, then returns that fragment's root
        // view.
        assertTrue(AppRun.until(() -> home.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof SettingsFragment));
        return home.getSupportFragmentManager().findFragmentById(R.id.main_container).getView();
    }

    /** The parent screen that back rebuilds, from the intent the app builds for it. */
    private static HomeActivity rebuilt(Activity child) {
        // Builds Home from the parent intent NavUtils derives for the child, as back from a
        // restarted screen would.
        return Robolectric.buildActivity(HomeActivity.class, NavUtils.getParentActivityIntent(child)).setup().get();
    }

    private static void press(View toggle) {
        // The switch is marked pressed during the click, as a real touch would leave it, for code
        // that tells a user press from a programmatic change.
        toggle.setPressed(true);
        toggle.performClick();
        toggle.setPressed(false);
    }

    @Test
    public void notificationsOffAndOn() throws Exception {
        View settings = settings("9000017001");
        SwitchCompat notifications = settings.findViewById(R.id.cb_notification);
        // Notifications start on for a newly signed-in member.
        assertTrue(notifications.isChecked());
        press(notifications);
        assertEquals("Notifications are off.", snackbar(home));
        // The local preference turns off at once, before the server is checked.
        assertFalse(PrefMgr.get().getNotificationData());
        assertFalse(login("9000017001").isNotificationOn()); // sent before the message
        press(notifications);
        // Turning notifications back on is confirmed asynchronously, so the test waits for it.
        assertTrue(AppRun.until(() -> PrefMgr.get().getNotificationData()));
        offline();
        // Offline, the toggle shows the network error and the saved preference stays on.
        press(notifications);
        assertEquals(home.getString(R.string.network_error), snackbar(home));
        assertTrue(PrefMgr.get().getNotificationData());
    }

    @Test
    public void aGuestTurningNotificationsOffIsAskedToLogIn() throws Exception {
        SwitchCompat notifications = settings(null).findViewById(R.id.cb_notification);
        press(notifications);
        // A guest's switch stays checked, and accepting the dialog starts LoginActivity.
        assertTrue(notifications.isChecked());
        dialog(R.id.button_accept);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void appLanguage() throws Exception {
        View settings = settings("9000017002");
        // back before a change leaves the screen
        settings.findViewById(R.id.ll_languages).performClick();
        // Back with no change just finishes the language screen.
        ChangeLanguageActivity unchanged = next(ChangeLanguageActivity.class);
        unchanged.onBackPressed();
        assertTrue(unchanged.isFinishing());
        settings.findViewById(R.id.ll_languages).performClick();
        ChangeLanguageActivity languages = next(ChangeLanguageActivity.class);
        RecyclerView list = languages.findViewById(R.id.language_rcyclr_vw);
        // Two languages are listed once the list has loaded.
        assertTrue(AppRun.until(() -> list.getChildCount() == 2));
        tap(list, "हिन्दी");
        // Accepting saves language id 2 and starts a new language screen while the old one
        // finishes.
        dialog(R.id.button_accept);
        ChangeLanguageActivity restarted = next(ChangeLanguageActivity.class);
        assertTrue(languages.isFinishing());
        assertEquals(2, PrefMgr.get().getSelectedLanguageId());
        // The choice also reaches the server for this account.
        assertTrue(AppRun.until(() -> login("9000017002").getLanguageId() == 2));
        // back now rebuilds Home (its task; Robolectric does not record it), where Settings names the language
        AppRun.until(() -> restarted.findViewById(R.id.loader).getVisibility() == View.GONE);
        // Back is pressed after waiting for the loader to hide (that wait is not asserted). The
        // rebuilt Home then shows Hindi in Settings.
        restarted.onBackPressed();
        home = rebuilt(restarted);
        View again = settings();
        assertEquals(home.getString(R.string.hindi), ((TextView) again.findViewById(R.id.txtvw_language_name)).getText().toString());
    }

    @Test
    public void colourTheme() throws Exception {
        settings("9000017003").findViewById(R.id.ll_color_theme).performClick();
        ColorThemeActivity themes = next(ColorThemeActivity.class);
        // Picking DARK and accepting stores theme 2 and restarts the colour screen, where the
        // parent of the list takes the new background.
        tap(themes.findViewById(R.id.theme_rcyclr_vw), "DARK");
        dialog(R.id.button_accept);
        assertEquals(2, PrefMgr.get().getSelectedTheme());
        ColorThemeActivity restarted = next(ColorThemeActivity.class);
        View screen = (View) restarted.findViewById(R.id.theme_rcyclr_vw).getParent();
        assertEquals(Color.parseColor("#121212"), ((ColorDrawable) screen.getBackground()).getColor());
        // The theme choice also reaches the server for this account.
        assertTrue(AppRun.until(() -> login("9000017003").getThemeId() == 2));
        restarted.onBackPressed();
        home = rebuilt(restarted);
        // the colours applied across the app: Home's bars and toolbar, the Settings screen
        View settings = settings();
        // The bottom bar, the toolbar and the Settings view are read back as ColorDrawables. Each
        // cast fails if a background is some other drawable.
        assertEquals(Color.parseColor("#283593"), ((ColorDrawable) home.mBinder.bottomBar.getBackground()).getColor());
        assertEquals(Color.parseColor("#1A237E"), ((ColorDrawable) home.mBinder.toolBar.getRoot().getBackground()).getColor());
        assertEquals(Color.parseColor("#121212"), ((ColorDrawable) settings.getBackground()).getColor());
        assertEquals("DARK", ((TextView) settings.findViewById(R.id.txtvw_theme_name)).getText().toString());
    }

    @Test
    public void aGuestLeavesTheColourThemesWithBack() throws Exception {
        settings(null).findViewById(R.id.ll_color_theme).performClick();
        ColorThemeActivity themes = next(ColorThemeActivity.class);
        // A guest can open the themes and leave with back.
        themes.onBackPressed();
        assertTrue(themes.isFinishing());
    }

    @Test
    public void fontsAndVersion() throws Exception {
        View settings = settings("9000017005");
        // Turns on the system font, then picks item 2 of the size dialog, which shows as Large and
        // saves 1.5.
        press(settings.findViewById(R.id.sw_system_font));
        settings.findViewById(R.id.lnr_font_size).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        assertEquals(home.getString(R.string.large), ((TextView) settings.findViewById(R.id.tv_font)).getText().toString());
        assertEquals(1.5f, PrefMgr.get().getFontSize(), 0f);
        // The version row shows the app's version name.
        assertEquals("1.9.12", ((TextView) settings.findViewById(R.id.tv_version_name)).getText().toString());
        // reopened, the switch shows the saved choice
        assertTrue(((SwitchCompat) settings().findViewById(R.id.sw_system_font)).isChecked());

        // the system font leaves the member's Log Out in the profile
        View drawer = home.findViewById(R.id.layout_drawer);
        // Reopens the drawer to reach My Profile, where Log Out must still be visible with the
        // system font on.
        home.findViewById(R.id.tab_more).performClick();
        settle(drawer);
        tap(drawer, home.getString(R.string.my_profile));
        assertTrue(AppRun.until(() -> home.findViewById(R.id.tv_logout) != null && home.findViewById(R.id.tv_logout).isShown()));
    }

    @Test
    public void feedback() throws Exception {
        settings("9000017004").findViewById(R.id.tv_feedback).performClick();
        FeedbackActivity feedback = next(FeedbackActivity.class);
        EditText text = feedback.findViewById(R.id.et_feedback);
        // Whitespace-only text is rejected with the empty-feedback message, and the field is
        // cleared.
        text.setText("   ");
        feedback.findViewById(R.id.tv_feedback).performClick();
        assertEquals(feedback.getString(R.string.empty_feedback), snackbar(feedback));
        assertEquals("", text.getText().toString());
        MaterialSpinner type = feedback.findViewById(R.id.spinner_feedback);
        // Picks item 1 of the type spinner, which shows as Technical.
        type.getListView().performItemClick(null, 1, 1);
        assertEquals("Technical", type.getText().toString());
        text.setText("The player could remember my position.");
        feedback.findViewById(R.id.tv_feedback).performClick();
        // A real submission shows the thanks snackbar, and then the screen finishes itself.
        assertTrue(AppRun.until(() -> "Thank you for your feedback.".equals(snackbar(feedback))));
        assertTrue(AppRun.until(feedback::isFinishing));
    }

    @Test
    public void aGuestsFeedbackAsksToLogIn() throws Exception {
        settings(null).findViewById(R.id.tv_feedback).performClick();
        // A guest gets a dialog titled login required instead of the feedback screen.
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.title);
        assertEquals(home.getString(R.string.login_required), title.getText().toString());
    }

    @Test
    public void webPages() throws Exception {
        View settings = settings(null);
        // The two arrays pair by index. Each row must open WebViewActivity with a link ending in
        // its page path and a title equal to the row text, ignoring case.
        int[] rows = {R.id.tv_support, R.id.tv_privacy_policy, R.id.tv_terms_and_condition};
        String[] pages = {"en/support", "en/privacy-policy", "en/terms-and-conditions"};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            WebViewActivity page = next(WebViewActivity.class);
            assertTrue(page.getIntent().getStringExtra(WebViewActivity.KEY_LINK).endsWith(pages[i]));
            assertEquals(((TextView) settings.findViewById(rows[i])).getText().toString().toLowerCase(),
                    ((TextView) page.findViewById(R.id.txtvwTitle)).getText().toString().toLowerCase());
        }
        // Offline, a web row shows the network error instead of opening a page.
        offline();
        settings.findViewById(R.id.tv_support).performClick();
        assertEquals(home.getString(R.string.network_error), snackbar(home));
    }
}

/*
 * Robolectric tests that start the app at its splash screen and follow the screens it routes to,
 * checking what each step stores in preferences and the local DAOs. AppRun starts the app, hands
 * back the next started activity or intent, and polls conditions. ShellSteps taps list rows and
 * dialog buttons, reads the snackbar, reaches Home and cuts the network. Routing depends on state
 * earlier steps leave behind, so the order of launches inside each test matters. Offline cases
 * check that the splash stops with a network-error snackbar unless categories were cached earlier.
 */
package com.app.timelesstoday;

import static com.app.timelesstoday.ShellSteps.dialog;
import static com.app.timelesstoday.AppRun.next;
import static com.app.timelesstoday.ShellSteps.offline;
import static com.app.timelesstoday.ShellSteps.snackbar;
import static com.app.timelesstoday.ShellSteps.startToHome;
import static com.app.timelesstoday.AppRun.started;
import static com.app.timelesstoday.ShellSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.timelesstoday.activities.ChoosePreferredLanguageActivity;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.LoginActivity;
import com.app.timelesstoday.activities.SignupActivity;
import com.app.timelesstoday.activities.SplashActivity;
import com.app.timelesstoday.activities.TutorialsActivity;
import com.app.timelesstoday.activities.WhatsNewActivity;
import com.app.timelesstoday.db.CategoryDao;
import com.app.timelesstoday.db.EventFilterDao;
import com.app.timelesstoday.db.ThemeDao;
import com.app.timelesstoday.utils.LoginHelper;
import com.app.timelesstoday.utils.PrefMgr;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start routing, the language chooser, Tutorials and What's New. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Every test starts from the state AppRun.freshInstall sets up; the first test relies on that
     * state leading the splash to the language chooser.
     */
    @Rule
    public final TestRule freshInstall = AppRun.freshInstall();

    @Test
    public void firstRunChoosesALanguageThenTutorialsThenHome() throws Exception {
        AppRun.launch();
        ChoosePreferredLanguageActivity chooser = next(ChoosePreferredLanguageActivity.class);
        RecyclerView list = chooser.findViewById(R.id.language_rvm);
        // Both language rows and an enabled continue button mark the end of loading, so the
        // stored-data checks below run only after this wait.
        assertTrue(AppRun.until(() -> list.getChildCount() == 2 && chooser.findViewById(R.id.txt_continue).isEnabled()));
        // the splash stored the initial data
        assertTrue(CategoryDao.getInstance(chooser).getCategoryJson().contains("Latest"));
        assertEquals(2, ThemeDao.getInstance(chooser).getAllTheme().size());
        assertTrue(EventFilterDao.getInstance(chooser).getEventFilterJson().contains("Retreat"));
        assertEquals(1, PrefMgr.get().getCategoryVersion());

        // Picking the second language and accepting the dialog stores id 2 and code "hi", then
        // finishes the chooser and opens a new one under the new locale.
        tap(list, "हिन्दी");
        dialog(R.id.button_accept);
        assertEquals(2, PrefMgr.get().getSelectedLanguageId());
        assertEquals("hi", PrefMgr.get().getSelectedAppLanguage());
        assertTrue(chooser.isFinishing());
        ChoosePreferredLanguageActivity again = next(ChoosePreferredLanguageActivity.class);
        // The restarted chooser reloads the categories in the chosen language, which is why their
        // text changes from the English check above.
        assertTrue(AppRun.until(() -> CategoryDao.getInstance(again).getCategoryJson().contains("नवीनतम")));
        assertEquals("hi", again.getResources().getConfiguration().locale.getLanguage());

        // This wait's result is not asserted; the click below acts on whatever state the button
        // reaches.
        AppRun.until(() -> again.findViewById(R.id.txt_continue).isEnabled());
        again.findViewById(R.id.txt_continue).performClick();
        TutorialsActivity tutorials = next(TutorialsActivity.class);
        ViewPager pager = tutorials.findViewById(R.id.viewpager);
        assertEquals(7, pager.getAdapter().getCount());
        assertTrue(tutorials.findViewById(R.id.indicator).isShown());
        tutorials.findViewById(R.id.txt_get_started).performClick();
        HomeActivity home = next(HomeActivity.class);
        assertTrue(tutorials.isFinishing());
        // Leaving Tutorials through Get started stores the current version and hides the welcome,
        // the two values the splash reads on its next launch.
        assertEquals("1.9.12", PrefMgr.get().checkAppVersion());
        assertTrue(PrefMgr.get().getHideWelcome());
        assertTrue(home.findViewById(R.id.bottom_bar).isShown());
    }

    @Test
    public void aSignedInUsersPickIsSentToTheServer() throws Exception {
        // The user signs in before the first launch; each ShellSteps.login call fetches the
        // account again, so the poll below reads the language id the server holds.
        LoginHelper.getInstance().handleLogin(RuntimeEnvironment.getApplication(), ShellSteps.login("9000011002"));
        AppRun.launch();
        ChoosePreferredLanguageActivity chooser = next(ChoosePreferredLanguageActivity.class);
        RecyclerView list = chooser.findViewById(R.id.language_rvm);
        AppRun.until(() -> list.getChildCount() == 2);
        tap(list, "हिन्दी");
        dialog(R.id.button_accept);
        // The language change reaches the server in the background, so the id is polled rather
        // than read once.
        assertTrue(AppRun.until(() -> ShellSteps.login("9000011002").getLanguageId() == 2));
    }

    @Test
    public void splashRoutesByStoredVersionAndWelcome() throws Exception {
        // Reaching Home first leaves the stored version and the welcome flag of a returning user.
        startToHome();
        // a returning user goes straight Home, with the push's extras forwarded
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("create_event", true).putExtra("ProductId", 101).putExtra("MenuTypeId", 3);
        // The splash is built straight from the push intent so its extras can be set; started()
        // then returns the intent the splash started.
        Robolectric.buildActivity(SplashActivity.class, push).setup();
        Intent home = started();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(101, home.getIntExtra("ProductId", 0));
        assertEquals(3, home.getIntExtra("MenuTypeId", 0));

        // a version stored before 1.9.12 takes the What's New path
        PrefMgr.get().updateAppVersion("1.8.3");
        AppRun.launch();
        WhatsNewActivity whatsNew = next(WhatsNewActivity.class);
        // Sign-up only starts SignupActivity and What's New stays open, so Get started on the same
        // screen still leads to Home.
        whatsNew.findViewById(R.id.txt_signup_login).performClick();
        Intent signup = started();
        assertEquals(SignupActivity.class.getName(), signup.getComponent().getClassName());
        whatsNew.findViewById(R.id.txt_get_started).performClick();
        next(HomeActivity.class);

        // logged out with the welcome not hidden: Tutorials; its sign-in needs the network
        PrefMgr.get().hideWelcome(false);
        AppRun.launch();
        TutorialsActivity tutorials = next(TutorialsActivity.class);
        tutorials.findViewById(R.id.txt_signup_login).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // Once the network is cut, the same tap shows a snackbar and starts nothing, which the
        // null from nextStarted confirms.
        offline();
        tutorials.findViewById(R.id.txt_signup_login).performClick();
        assertEquals(tutorials.getString(R.string.network_error), snackbar(tutorials));
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void offlineTheSplashGoesOnOnlyWithCachedCategories() throws Exception {
        // On a fresh install nothing is cached, so offline the splash stops at the network-error
        // snackbar.
        offline();
        Activity splash = AppRun.launch().get();
        assertEquals(splash.getString(R.string.network_error), snackbar(splash));
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void offlineWithCachedCategoriesTheSplashGoesHome() throws Exception {
        // After one trip to Home the categories are cached, so an offline launch still reaches
        // Home.
        startToHome();
        offline();
        AppRun.launch();
        next(HomeActivity.class);

        // a push's extras go on to Home offline too
        Robolectric.buildActivity(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("create_event", true).putExtra("ProductId", 101)).setup();
        // Only ProductId is checked here; the splash forwards it offline just as it does online.
        assertEquals(101, started().getIntExtra("ProductId", 0));
    }
}

/*
 * Robolectric tests of HomeActivity's shell on a fixed phone-sized screen. Bottom tabs replace the
 * fragment in main_container and set the toolbar title; the More tab and the toolbar's menu button
 * open the navigation drawer, whose rows differ between guests and signed-in users. Back closes
 * the drawer first, then pops a pushed screen, then needs two presses within two seconds to exit.
 * Products also open from a push handled by SplashActivity and from a share link handled by
 * DeeplinkActivity, each ending on HomeActivity's detail screen. ShellSteps supplies starting,
 * sign-in, tapping and settling.
 */
package com.app.timelesstoday;

import static com.app.timelesstoday.ShellSteps.dialog;
import static com.app.timelesstoday.AppRun.next;
import static com.app.timelesstoday.ShellSteps.settle;
import static com.app.timelesstoday.ShellSteps.signIn;
import static com.app.timelesstoday.ShellSteps.snackbar;
import static com.app.timelesstoday.ShellSteps.startToHome;
import static com.app.timelesstoday.AppRun.started;
import static com.app.timelesstoday.ShellSteps.tap;
import static com.app.timelesstoday.ShellSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.app.timelesstoday.activities.DeeplinkActivity;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.SplashActivity;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.fragments.DetailFragment;
import com.app.timelesstoday.fragments.FavouritesListFragment;
import com.app.timelesstoday.fragments.HomeFragment;
import com.app.timelesstoday.fragments.SearchFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The home shell (tabs, drawer, toolbar, colours, back) and opening a product from a push or a link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h914dp")
public class HomeShellTest {

    @Rule
    public final TestRule freshInstall = AppRun.freshInstall();

    private static Fragment shown(HomeActivity home) {
        // Whatever fragment sits in main_container is the screen on show.
        return home.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * Clicks a tab, waits until its screen class is shown, then checks the toolbar title; the
     * event, topic and latest tabs share HomeFragment and differ only by title.
     */
    private static void tab(HomeActivity home, int tab, Class<?> screen, int title) {
        home.findViewById(tab).performClick();
        assertTrue(AppRun.until(() -> screen.isInstance(shown(home))));
        assertEquals(home.getString(title), home.mBinder.toolBar.txtvwTitle.getText().toString());
    }

    @Test
    public void tabsDrawerToolbarColoursAndBack() throws Exception {
        HomeActivity home = startToHome();
        DrawerLayout drawer = home.findViewById(R.id.layout_drawer);
        tab(home, R.id.tab_event, HomeFragment.class, R.string.event);
        tab(home, R.id.tab_topic, HomeFragment.class, R.string.topic);
        tab(home, R.id.tab_search, SearchFragment.class, R.string.search);
        tab(home, R.id.tab_latest, HomeFragment.class, R.string.latest);
        // the light theme's colours
        assertEquals(Color.parseColor("#E8EAF6"), ((ColorDrawable) home.mBinder.bottomBar.getBackground()).getColor());

        // More opens the drawer with a guest's rows; a row that needs a login asks for it
        home.findViewById(R.id.tab_more).performClick();
        // settle lets the drawer's open animation finish before its state is read.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertNotNull(withText(drawer, home.getString(R.string.login_and_signup)));
        tap(drawer, home.getString(R.string.favorites));
        // A guest tapping a row that needs an account gets the login-required dialog instead of
        // the screen.
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.title);
        assertEquals(home.getString(R.string.login_required), title.getText().toString());
        // Cancelling the dialog leaves the drawer as it was.
        dialog(R.id.button_cancel);
        tap(drawer, "Series");
        // A free row like Series pushes a HomeFragment and closes the drawer.
        settle(drawer);
        assertTrue(AppRun.until(() -> shown(home) instanceof HomeFragment && !drawer.isDrawerOpen(Gravity.START)));
        assertEquals("Series", home.mBinder.toolBar.txtvwTitle.getText().toString());

        // the list toolbar's menu button toggles the drawer; back closes it first
        home.mBinder.toolBar.lnrMenu.performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        // back pops a pushed screen, then needs a second press within two seconds to exit
        home.onBackPressed();
        // A condition true at once just lets the pending pop run before the back stack is counted.
        AppRun.until(() -> true);
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
        home.onBackPressed();
        // The first press on the root screen only shows a toast.
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());
        // 2.1 s passes the two-second window, so the next press counts as a first press again and
        // shows another toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());
        // A second press inside the window finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void signedInDrawerRows() throws Exception {
        HomeActivity home = startToHome();
        // The sign-in adds the signed-in drawer menu.
        signIn(home, "9000011001");
        // the signed-in menu, added over the guest's, hides it: its root has the app's background
        ViewGroup menus = home.findViewById(R.id.menu_container);
        int background = Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBackgroundApp());
        assertEquals(background, ((ColorDrawable) menus.getChildAt(menus.getChildCount() - 1).getBackground()).getColor());
        DrawerLayout drawer = home.findViewById(R.id.layout_drawer);
        home.findViewById(R.id.tab_more).performClick();
        settle(drawer);
        // Signed in, Favourites opens its list rather than the login dialog.
        tap(drawer, home.getString(R.string.favorites));
        assertTrue(AppRun.until(() -> shown(home) instanceof FavouritesListFragment));
        home.findViewById(R.id.tab_more).performClick();
        settle(drawer);
        tap(drawer, home.getString(R.string.signout));
        // Signing out asks for confirmation first.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals(home.getString(R.string.do_you_want_to_logout), message.getText().toString());
    }

    @Test
    public void aPushOrAShareLinkOpensTheProduct() throws Exception {
        startToHome();
        // A push notification's extras name the product by its id, 102.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("create_event", true).putExtra("ProductId", 102);
        Robolectric.buildActivity(SplashActivity.class, push).setup();
        // The splash screen passes the push on to HomeActivity, which opens the product's detail
        // screen.
        HomeActivity home = next(HomeActivity.class);
        assertTrue(AppRun.until(() -> shown(home) instanceof DetailFragment && withText(shown(home).getView(), "Morning Breath Practice") != null));
        // the detail toolbar's button acts as back
        home.mBinder.toolBar.lnrMenu.performClick();
        assertTrue(AppRun.until(() -> shown(home) instanceof HomeFragment));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/ShareDetails?parentId=104"));
        Robolectric.buildActivity(DeeplinkActivity.class, link.setClass(home, DeeplinkActivity.class)).setup();
        // Builds HomeActivity from the intent DeeplinkActivity started, as the system would.
        ActivityController<HomeActivity> linked = Robolectric.buildActivity(HomeActivity.class, started()).setup();
        assertTrue(AppRun.until(() -> shown(linked.get()) instanceof DetailFragment && withText(shown(linked.get()).getView(), "Notes on Simplicity") != null));

        // an unknown product shows the app's error
        linked.newIntent(link.setData(Uri.parse("https://share.example/ShareDetails?parentId=999999")));
        // An unknown parentId delivered as a new intent yields the app's error snackbar.
        assertEquals(home.getString(R.string.some_thing_wrong), snackbar(linked.get()));
    }
}

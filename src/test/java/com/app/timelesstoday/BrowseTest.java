package com.app.timelesstoday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.WebViewActivity;
import com.app.timelesstoday.fragments.DetailFragment;
import com.app.timelesstoday.fragments.HomeFragment;
import com.app.timelesstoday.fragments.HomeListFragment;
import com.jaredrummler.materialspinner.MaterialSpinner;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.db.LatestDao;
import com.app.timelesstoday.models.OfflineData;
import com.app.timelesstoday.services.apiservices.TokenIntService;
import com.app.timelesstoday.utils.PrefMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Issue 14: the feeds, and a product's detail opened from them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class BrowseTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    @Before
    @After
    public void fresh() throws Exception {
        forgetStatics();
    }

    /**
     * Each test has a new Application, but the app's singletons (its DAOs over the old database, the
     * old DownloadManager, the support MediaRouter over the framework one) would outlive it: they are dropped.
     */
    static void forgetStatics() throws Exception {
        Class<?>[] kept = {androidx.mediarouter.media.MediaRouter.class, com.google.firebase.database.FirebaseDatabase.class,
                PrefMgr.class, com.app.timelesstoday.db.DatabaseHelper.class, LatestDao.class, com.app.timelesstoday.db.DetailDao.class,
                com.app.timelesstoday.db.DownloadedContentDao.class, com.app.timelesstoday.db.EventProductDetailDao.class,
                com.app.timelesstoday.db.CategoryDao.class, com.app.timelesstoday.db.ThemeDao.class, com.app.timelesstoday.db.EventFilterDao.class,
                com.app.timelesstoday.db.ProfileDetailDao.class, com.app.timelesstoday.db.GetSubscriptionDao.class, com.app.timelesstoday.db.BannersDao.class};
        for (Class<?> type : kept) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                        && (field.getType() == type || field.getName().equals("sGlobal"))) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** Like AppRun.until, but also lets the clock run, so the app's delayed posts are run. */
    static boolean run(BooleanSupplier condition) {
        return AppRun.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** From the launcher, through the language chooser and the tutorial, to the home screen. */
    @SuppressWarnings("unchecked")
    static HomeActivity home() throws Exception {
        AppRun.launch();
        Activity screen = null;
        while (!(screen instanceof HomeActivity)) {
            Intent[] next = new Intent[1];
            assertTrue(run(() -> (next[0] = AppRun.nextStarted()) != null));
            Class<Activity> type = (Class<Activity>) Class.forName(next[0].getComponent().getClassName());
            screen = Robolectric.buildActivity(type, next[0]).setup().get();
            Activity shown = screen;
            run(() -> shown.findViewById(R.id.txt_continue) == null || shown.findViewById(R.id.txt_continue).isEnabled());
            for (int id : new int[]{R.id.txt_continue, R.id.txt_get_started}) {
                if (screen.findViewById(id) != null) screen.findViewById(id).performClick();
            }
        }
        return (HomeActivity) screen;
    }

    static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** The list page of the home screen's shown feed whose sub-category id is given ("" for none). */
    static RecyclerView feed(HomeActivity home, String subCategoryId) {
        for (Fragment f : shown(home).getChildFragmentManager().getFragments()) {
            if (f instanceof HomeListFragment && subCategoryId.equals(f.requireArguments().getString("subCategoryID")) && f.getView() != null) {
                return f.getView().findViewById(R.id.rcv_list);
            }
        }
        return null;
    }

    static int count(RecyclerView list) {
        if (list == null || list.getAdapter() == null || list.getVisibility() != View.VISIBLE) return -1;
        int n = list.getAdapter().getItemCount();
        return n > 0 && list.getChildCount() == 0 ? -1 : n;
    }

    /** Every text shown under the view, one a line. */
    static String texts(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Taps a row of a list as a user does (its first view that takes taps). */
    static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        run(() -> list.findViewHolderForAdapterPosition(position) != null);
        tapIn(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static boolean tapIn(View view) {
        if (view.hasOnClickListeners()) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (tapIn(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    static int position(RecyclerView list, String title) {
        for (int i = 0; i < count(list); i++) {
            list.scrollToPosition(i);
            run(() -> true);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && texts(row.itemView).contains(title + "\n")) return i;
        }
        return -1;
    }

    /** Signs in a new Google account the way the app's sign-up screen does (its TokenIntService). */
    static void signIn(String email) {
        Intent intent = TokenIntService.getSocialSignUpStartIntent(RuntimeEnvironment.getApplication(), "Reader", email, false,
                ApiConstants.LoginTypes.Google.getValue(), email);
        Robolectric.buildIntentService(TokenIntService.class, intent).create().startCommand(0, 1);
        assertTrue(run(() -> PrefMgr.get().isLoggedIn()));
    }

    static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void guestBrowsesTheFeedsAndOpensADetail() throws Exception {
        HomeActivity home = home();
        // Latest, from the realtime-database tree: every top-level item, newest first, and the banners.
        assertTrue(run(() -> count(feed(home, "")) == 12));
        RecyclerView banners = home.findViewById(R.id.rv_banner);
        assertEquals(2, count(banners));
        tap(banners, 1);
        Intent page = AppRun.nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://help.streaming.example/whats-new", page.getStringExtra("link"));
        RecyclerView latest = feed(home, "");
        int talk = position(latest, "Sunday Live Satsang");
        assertEquals(0, talk);
        tap(latest, talk);
        assertTrue(run(() -> shown(home) instanceof DetailFragment && texts(home.findViewById(R.id.txt_title)).contains("Sunday Live Satsang")));
        assertTrue(texts(home.findViewById(R.id.txt_writeup)).contains("A weekly live gathering."));

        // Events, with the year filter; Topics, one tab a sub-category.
        home.findViewById(R.id.tab_event).performClick();
        assertTrue(run(() -> count(feed(home, "")) == 2));
        MaterialSpinner year = home.findViewById(R.id.spinner_year);
        year.expand();
        year.getListView().performItemClick(null, 0, 0);
        assertTrue(run(() -> count(feed(home, "")) == 1));
        assertTrue(texts(feed(home, "")).contains("London Talk 2024"));

        home.findViewById(R.id.tab_topic).performClick();
        assertTrue(run(() -> count(feed(home, "31")) == 2));
        assertTrue(texts(home.findViewById(R.id.tab_subcategory)).contains("Meditation"));
        assertTrue(texts(feed(home, "31")).contains("The Art of Listening"));
    }

    @Test
    public void signedInFeedPagesRefreshesAndIsCachedForTenMinutes() throws Exception {
        signIn("feed-" + UUID.randomUUID() + "@example.com");
        HomeActivity home = home();
        // getProductList: page 1 has ten items, the second page the other two.
        assertTrue(run(() -> count(feed(home, "")) == 12));
        SwipeRefreshLayout pull = home.findViewById(R.id.swiperefresh_list);
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 60; y <= 1200; y += 60) pull.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, 100, 1200, 0));
        assertTrue(pull.isRefreshing());
        // The widget calls its listener when the spinner's view animation ends, which Robolectric does not run.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        assertTrue(run(() -> !pull.isRefreshing() && count(feed(home, "")) == 12));

        // Offline, the first page comes from the cache while it is younger than ten minutes.
        network(false);
        home.findViewById(R.id.tab_event).performClick();
        home.findViewById(R.id.tab_latest).performClick();
        assertTrue(run(() -> count(feed(home, "")) == 10));
        LatestDao cache = LatestDao.getInstance(home);
        OfflineData page = cache.getJsonDataWithKeyName("1$");
        cache.insertData("1$", page.getJsonData(), System.currentTimeMillis() - 11 * 60_000, String.join(",", page.getProductIds()));
        home.findViewById(R.id.tab_event).performClick();
        home.findViewById(R.id.tab_latest).performClick();
        assertTrue(run(() -> texts(home.getWindow().getDecorView()).contains(home.getString(R.string.network_error))));
        assertEquals(-1, count(feed(home, "")));
    }
}

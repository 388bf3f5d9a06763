/*
 * Robolectric tests that drive the app from its launcher activity to the home screen, then through
 * the feeds, search, a product's detail online and offline, comments, downloads and the links
 * page. Each test goes through the freshInstall rule; tests that need a member call signIn before
 * home(), and the others browse as a guest. The static helpers work on the activity they are
 * given: home() walks the start-up screens, feed, count and texts read what a list shows, and tap,
 * position and open act as a user would. run polls while moving the looper clock forward, so the
 * app's delayed posts and server answers land before each assertion. The Downloads shadow replaces
 * DownloadManager queries for the whole class.
 */
package com.app.timelesstoday;

import static com.app.timelesstoday.AppRun.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.PostCommentActivity;
import com.app.timelesstoday.activities.WebViewActivity;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.db.DownloadedContentDao;
import com.app.timelesstoday.db.LatestDao;
import com.app.timelesstoday.fragments.CommentsFragment;
import com.app.timelesstoday.fragments.DetailFragment;
import com.app.timelesstoday.fragments.DownloadContentFragment;
import com.app.timelesstoday.fragments.HomeListFragment;
import com.app.timelesstoday.fragments.LinksFragment;
import com.app.timelesstoday.fragments.RelatedContentFragment;
import com.app.timelesstoday.fragments.SubscriptionsFragment;
import com.app.timelesstoday.models.OfflineData;
import com.app.timelesstoday.models.reqmodels.VerifySubscriptionPurchaseReq;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.services.apiservices.TokenIntService;
import com.app.timelesstoday.utils.PrefMgr;
import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.longtailvideo.jwplayer.JWPlayerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** Feeds, search, a product's detail online and offline, comments and links; the detail from the home list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp", shadows = BrowseTest.Downloads.class)
public class BrowseTest {

    /**
     * Starts the server once, then clears the app's static singletons before and after each test,
     * so that LatestDao.getInstance and PrefMgr.get return new objects rather than an earlier
     * test's cache or login.
     */
    @Rule
    public final TestRule freshInstall = AppRun.freshInstall();

    /** Like AppRun.until, but also lets the clock run, so the app's delayed posts are run. */
    static boolean run(BooleanSupplier condition) {
        // Each poll first idles the looper (inside until) and then moves the scheduler clock on by
        // 100 ms. A post delayed by 2 s therefore runs after about 20 polls, all within until's
        // ten-second real-time limit.
        return AppRun.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** From the launcher, through the language chooser and the tutorial, to the home screen. */
    @SuppressWarnings("unchecked")
    static HomeActivity home() throws Exception {
        // The launcher activity only starts the chain; the loop then builds each activity the app
        // starts in turn.
        AppRun.launch();
        Activity screen = null;
        // screen starts as null, so the body runs at least once; the loop ends only when the
        // activity just built is the HomeActivity.
        while (!(screen instanceof HomeActivity)) {
            Intent[] next = new Intent[1];
            // Fails the test if no activity is started within ten seconds; next[0] keeps the
            // intent that was found.
            assertTrue(run(() -> (next[0] = AppRun.nextStarted()) != null));
            Class<Activity> type = (Class<Activity>) Class.forName(next[0].getComponent().getClassName());
            // The activity is built from the app's own intent, so the extras it was sent with
            // reach it.
            screen = Robolectric.buildActivity(type, next[0]).setup().get();
            Activity shown = screen;
            // Waits until the continue button is either absent or enabled, so the click below
            // comes once the screen allows it; a screen without the button passes at once.
            run(() -> shown.findViewById(R.id.txt_continue) == null || shown.findViewById(R.id.txt_continue).isEnabled());
            // Clicks whichever of the two buttons the screen has. On a screen with neither, the
            // next pass simply waits for the next started activity.
            for (int id : new int[]{R.id.txt_continue, R.id.txt_get_started}) {
                if (screen.findViewById(id) != null) screen.findViewById(id).performClick();
            }
        }
        // The loop only exits with a HomeActivity, so the cast holds.
        return (HomeActivity) screen;
    }

    /**
     * Tests check the type of this fragment to learn which page the home screen is showing.
     */
    static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** The list page of the home screen's shown feed whose sub-category id is given ("" for none). */
    static RecyclerView feed(HomeActivity home, String subCategoryId) {
        // The shown page keeps one HomeListFragment per sub-category among its child fragments;
        // only those that have created their view can be read.
        for (Fragment f : shown(home).getChildFragmentManager().getFragments()) {
            // Matches with equals on the given id, so a fragment whose argument is null never
            // matches; the main feed is looked up with "".
            if (f instanceof HomeListFragment && subCategoryId.equals(f.requireArguments().getString("subCategoryID")) && f.getView() != null) {
                return f.getView().findViewById(R.id.rcv_list);
            }
        }
        return null;
    }

    static int count(RecyclerView list) {
        // -1 means the list is not showing: there is no list, no adapter, or it is hidden. Tests
        // compare with -1 to check an empty or error state.
        if (list == null || list.getAdapter() == null || list.getVisibility() != View.VISIBLE) return -1;
        int n = list.getAdapter().getItemCount();
        // An adapter that has items but no laid-out rows also gives -1, so polling waits until
        // rows are drawn. For example, 12 items with 0 children gives -1, and the same 12 after
        // layout gives 12; an empty adapter gives 0.
        return n > 0 && list.getChildCount() == 0 ? -1 : n;
    }

    /** Every text shown under the view, one a line. */
    static String texts(View view) {
        // A hidden view adds nothing, not even its children's text, so a GONE message reads as "".
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        // Each TextView adds its text and a newline, then its children follow depth-first. That is
        // why callers can match a whole text ending with title + "\n".
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Taps a row of a list as a user does (its first view that takes taps). */
    static void tap(RecyclerView list, int position) {
        // A row has a ViewHolder only once it is laid out, so the list is scrolled to it and the
        // looper is run until the holder exists.
        list.scrollToPosition(position);
        run(() -> list.findViewHolderForAdapterPosition(position) != null);
        // If the row never appears, the null holder throws here and the test fails.
        tapIn(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Searches depth-first: the view itself if it has a click listener, otherwise the first child
     * in order that has one. It returns false when none does, which tap ignores.
     */
    static boolean tapIn(View view) {
        if (view.hasOnClickListeners()) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (tapIn(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    /**
     * While the list is not laid out, count returns -1, the loop runs zero times and -1 is
     * returned. tap then fails on that position.
     */
    static int position(RecyclerView list, String title) {
        for (int i = 0; i < count(list); i++) {
            list.scrollToPosition(i);
            // Runs the looper for one poll, so the row that was scrolled into view gets bound
            // before it is read.
            run(() -> true);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // Matching title + "\n" means "The Art" does not match a row reading "The Art of
            // Listening", but any text that ends with the title does.
            if (row != null && texts(row.itemView).contains(title + "\n")) return i;
        }
        return -1;
    }

    /** Signs up a new Google account as the app's sign-up screen does (its TokenIntService). */
    static void signIn() {
        // A random address makes every call a new account, since the server process is shared by
        // the whole test run.
        String email = "j14-" + UUID.randomUUID() + "@example.com";
        // The same address is passed both as the email and as the last argument.
        Intent intent = TokenIntService.getSocialSignUpStartIntent(RuntimeEnvironment.getApplication(), "Reader", email, false,
                ApiConstants.LoginTypes.Google.getValue(), email);
        // Runs the service's command directly; the login is recorded asynchronously, so the test
        // then polls isLoggedIn.
        Robolectric.buildIntentService(TokenIntService.class, intent).create().startCommand(0, 1);
        assertTrue(run(() -> PrefMgr.get().isLoggedIn()));
    }

    /**
     * With no active network info, ConnectivityManager reports no connection for the rest of the
     * test, which the app sees as offline.
     */
    static void offline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
    @Test
    public void guestBrowsesTheFeedsAndOpensADetail() throws Exception {
        HomeActivity home = home();
        // Latest, from the realtime-database tree: every top-level item, newest first, and the banners.
        assertTrue(run(() -> count(feed(home, "")) == 12));
        RecyclerView banners = home.findViewById(R.id.rv_banner);
        // Two banners; tapping the second one (index 1) opens WebViewActivity with that banner's
        // link as its "link" extra.
        assertEquals(2, count(banners));
        tap(banners, 1);
        assertEquals("https://help.streaming.example/whats-new", started(WebViewActivity.class).getStringExtra("link"));
        open(home, "Sunday Live Satsang");
        assertTrue(texts(home.findViewById(R.id.txt_writeup)).contains("A weekly live gathering."));

        // Events, with the year filter; Topics, one tab a sub-category.
        home.findViewById(R.id.tab_event).performClick();
        assertTrue(run(() -> count(feed(home, "")) == 2));
        // Expands the year spinner and picks its first entry, which cuts the events feed from 2
        // items to 1.
        MaterialSpinner year = home.findViewById(R.id.spinner_year);
        year.expand();
        year.getListView().performItemClick(null, 0, 0);
        assertTrue(run(() -> count(feed(home, "")) == 1));
        assertTrue(texts(feed(home, "")).contains("London Talk 2024"));

        home.findViewById(R.id.tab_topic).performClick();
        // On the topics tab, each sub-category has its own page; "31" is the one whose feed is
        // checked.
        assertTrue(run(() -> count(feed(home, "31")) == 2));
        assertTrue(texts(home.findViewById(R.id.tab_subcategory)).contains("Meditation"));
        assertTrue(texts(feed(home, "31")).contains("The Art of Listening"));
    }

    @Test
    public void signedInFeedPagesRefreshesAndIsCachedForTenMinutes() throws Exception {
        signIn();
        HomeActivity home = home();
        // getProductList: page 1 has ten items, the second page the other two, and the empty third page must
        // be answered before the pull (a late page would otherwise land on the refreshed first page).
        SwipeRefreshLayout pull = home.findViewById(R.id.swiperefresh_list);
        // The loader is a sibling of the pull layout, found through their common parent.
        View loader = ((View) pull.getParent()).findViewById(R.id.loader);
        // Twelve items only appear after the second page is appended, and a hidden loader means
        // the empty third page has also been answered.
        assertTrue(run(() -> count(feed(home, "")) == 12 && loader.getVisibility() == View.GONE));
        // a cached first page that is still fresh, and older than the server's
        LatestDao cache = LatestDao.getInstance(home);
        // Key "1$" holds the first page. It is cut to 3 items and stored again with the current
        // time, so it counts as fresh. The pull must then show at least 10 items, which only the
        // server can supply.
        ProdcutList2 cached = new Gson().fromJson(cache.getJsonDataWithKeyName("1$").getJsonData(), ProdcutList2.class);
        cached.getProducts().subList(3, cached.getProducts().size()).clear();
        cache.insertData("1$", new Gson().toJson(cached), System.currentTimeMillis(), cache.getProductIds(cached));
        // A drag from y=20 down to y=1200 in 60-pixel steps, then a release, pulls the layout far
        // enough to start refreshing.
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 60; y <= 1200; y += 60) pull.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, 100, 1200, 0));
        // The spinner shows as refreshing, but the refresh listener has not been called yet.
        assertTrue(pull.isRefreshing());
        // The widget calls its listener when the spinner's view animation ends, which Robolectric does not run.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The private listener is read through reflection and called by hand, as the widget would
        // have done.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // the pull asks the server, not the cache
        assertTrue(run(() -> !pull.isRefreshing() && loader.getVisibility() == View.GONE && count(feed(home, "")) >= 10));

        // Offline, the first page comes from the cache while it is younger than ten minutes.
        offline();
        // Leaving the Latest tab and coming back makes the feed load its first page again, this
        // time with no network.
        home.findViewById(R.id.tab_event).performClick();
        home.findViewById(R.id.tab_latest).performClick();
        // Ten items is the first page only, read from the cache that the refresh stored.
        assertTrue(run(() -> count(feed(home, "")) == 10));
        OfflineData page = cache.getJsonDataWithKeyName("1$");
        // Backdates the same page and ids by eleven minutes, past the ten-minute limit, so the
        // cache no longer applies.
        cache.insertData("1$", page.getJsonData(), System.currentTimeMillis() - 11 * 60_000, String.join(",", page.getProductIds()));
        home.findViewById(R.id.tab_event).performClick();
        home.findViewById(R.id.tab_latest).performClick();
        // With a stale cache and no network, the error message is shown and the list is hidden.
        assertTrue(run(() -> texts(home.getWindow().getDecorView()).contains(home.getString(R.string.network_error))));
        assertEquals(-1, count(feed(home, "")));
    }

    static void search(AutoCompleteTextView box, String text) {
        // Sets the query and fires the keyboard's search action, as pressing search on the
        // keyboard does.
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void suggestionsFiltersPagingAndNoMatch() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.tab_search).performClick();
        assertTrue(run(() -> home.findViewById(R.id.edtxt_search) != null));
        AutoCompleteTextView box = home.findViewById(R.id.edtxt_search);
        RecyclerView results = home.findViewById(R.id.search_rv);

        // Suggestions while typing (getSearchSuggestions); picking one searches for it.
        box.requestFocus();
        box.setText("Chant for");
        // The adapter holds the three suggestions the server returned for the typed text.
        assertTrue(run(() -> box.getAdapter().getCount() == 3));
        // Robolectric's window has no focus, which keeps the list closed.
        box.showDropDown();
        // The dropdown is private to AutoCompleteTextView, so it is read through reflection to
        // click its rows.
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListPopupWindow list = (ListPopupWindow) popup.get(box);
        assertTrue(run(() -> list.getListView().getChildCount() == 3));
        // Picks the second suggestion, which searches for it and gives the single result checked
        // below.
        list.performItemClick(1);
        assertTrue(run(() -> count(results) == 1));
        assertTrue(texts(results).contains("Chant for Dawn\n"));

        // Nineteen items hold an "e": ten on the first page, the rest on the second.
        search(box, "e");
        // 19 is reached only after the second page (9 items) is appended to the first 10.
        assertTrue(run(() -> count(results) == 19));
        // A new query, or a filter, replaces the results.
        search(box, "Chant");
        // Four results and not 23 show that a new query replaces the list instead of appending to
        // it.
        assertTrue(run(() -> count(results) == 4));
        search(box, "e");
        assertTrue(run(() -> count(results) == 19));
        MaterialSpinner duration = home.findViewById(R.id.spinner_duration);
        duration.expand();
        // The first duration option narrows the 19 results to 4.
        duration.getListView().performItemClick(null, 0, 0);
        assertTrue(run(() -> count(results) == 4));
        // Adding the video filter to the duration filter leaves no match.
        home.findViewById(R.id.video_rb).performClick();
        // No match: the empty view instead of the list.
        assertTrue(run(() -> texts(home.findViewById(R.id.txtvw_nodata)).equals(home.getString(R.string.no_search_result_found, "e") + "\n")));
        // When there is no match, the results list is hidden.
        assertEquals(-1, count(results));
    }

    static void open(HomeActivity home, String title) {
        // If the title is not in the Latest feed, position gives -1 and tap fails the test.
        RecyclerView latest = feed(home, "");
        tap(latest, position(latest, title));
        // Waits for the detail to be shown with the right title and its loader hidden, which means
        // its data has arrived.
        assertTrue(run(() -> shown(home) instanceof DetailFragment && texts(home.findViewById(R.id.txt_title)).contains(title)
                && home.findViewById(R.id.loader).getVisibility() == View.GONE));
    }

    /** Taps an entry of the detail's overflow menu. */
    static void overflow(HomeActivity home, int entry) {
        // The action button opens a popup; the most recent popup window holds the menu entries.
        home.findViewById(R.id.toolbar_txtvw_action1).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
    }

    @Test
    public void detailShowsPromptSharesRelatedAndComments() throws Exception {
        signIn();
        HomeActivity home = home();
        assertTrue(run(() -> count(feed(home, "")) == 12));
        open(home, "Stillness in Motion");
        assertTrue(texts(home.findViewById(R.id.txt_writeup)).contains("A short film on walking meditation."));
        // A Premier film for a Basic member: the player gets the preview only, and a prompt is shown.
        JWPlayerView player = home.findViewById(R.id.jwplayer);
        // For this member the player is given the preview file rather than the film itself.
        assertTrue(player.getPlaylistItem().getFile().endsWith("/media/105-preview.mp4"));
        // Exact match: the upgrade prompt is the only text under that view.
        assertEquals(home.getString(R.string.details_upgrade_to_premier_1) + "\n", texts(home.findViewById(R.id.txt_content_type)));

        // Share: ACTION_SEND with the product's link.
        overflow(home, R.id.lnr_share);
        // The app starts a chooser, and EXTRA_INTENT carries the ACTION_SEND intent inside it.
        Intent send = AppRun.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared link ends with the product's id, 105.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/api/v2/productdetails?id=105"));

        // Comment: an empty one shows its message, a real one is posted.
        overflow(home, R.id.lnr_comment);
        PostCommentActivity post = Robolectric.buildActivity(PostCommentActivity.class, started(PostCommentActivity.class)).setup().get();
        // The first tap is made with an empty field and must show the empty-comment message.
        post.findViewById(R.id.tv_feedback).performClick();
        assertTrue(run(() -> texts(post.getWindow().getDecorView()).contains(post.getString(R.string.empty_comment))));
        ((EditText) post.findViewById(R.id.et_feedback)).setText("A film to watch slowly.");
        // A second tap with text posts the comment; the server's confirmation then appears on the
        // screen.
        post.findViewById(R.id.tv_feedback).performClick();
        assertTrue(run(() -> texts(post.getWindow().getDecorView()).contains("Thank you, your comment has been posted.")));

        // Related content: the other item of the same sub-category.
        overflow(home, R.id.lnr_related_content);
        // The related page lists the one other item of the same sub-category.
        assertTrue(run(() -> shown(home) instanceof RelatedContentFragment && count(home.findViewById(R.id.rcv_list)) == 1));
        assertTrue(texts(home.findViewById(R.id.rcv_list)).contains("Morning Breath Practice\n"));
        // Returns to the detail, which then loads its data again.
        home.getSupportFragmentManager().popBackStackImmediate();

        // The prompt (back once the detail has loaded again) leads to the subscriptions, not to the film.
        assertTrue(run(() -> shown(home) instanceof DetailFragment && home.findViewById(R.id.txt_content_type).hasOnClickListeners()));
        home.findViewById(R.id.txt_content_type).performClick();
        assertTrue(run(() -> shown(home) instanceof SubscriptionsFragment));

        // The comments feed shows the new comment; its product name opens the product.
        home.findViewById(R.id.tab_more).performClick();
        RecyclerView menu = home.findViewById(R.id.rv_dynamic_drawer_item);
        // Taps the comments entry of the More tab's dynamic menu.
        tap(menu, position(menu, home.getString(R.string.comments)));
        // Three comments, including the new one at the top (index 0).
        assertTrue(run(() -> shown(home) instanceof CommentsFragment && count(home.findViewById(R.id.rv_comments)) == 3));
        RecyclerView comments = home.findViewById(R.id.rv_comments);
        assertTrue(texts(comments.getChildAt(0)).contains("A film to watch slowly."));
        // tapIn clicks the row's first clickable view, which opens the product that the comment
        // belongs to.
        tap(comments, 0);
        assertTrue(run(() -> shown(home) instanceof DetailFragment && texts(home.findViewById(R.id.txt_title)).contains("Stillness in Motion")));
    }

    @Test
    public void liveStreamNodeDropsTheCachedLists() throws Exception {
        signIn();
        HomeActivity home = home();
        // Waits until the first page has been cached, so that its removal below can be observed.
        assertTrue(run(() -> count(feed(home, "")) == 12 && LatestDao.getInstance(home).getJsonDataWithKeyName("1$") != null));
        open(home, "Sunday Live Satsang");
        // The node names the item on air: the cached lists are dropped, to be read anew.
        ((DetailFragment) shown(home)).callProductDataFromFCM();
        // The cached first page is gone, so the feed must be read again from the server.
        assertTrue(run(() -> LatestDao.getInstance(home).getJsonDataWithKeyName("1$") == null));
    }

    /** Robolectric's DownloadManager with a query cursor that answers isAfterLast (its own does not). */
    @Implements(DownloadManager.class)
    public static class Downloads extends ShadowDownloadManager {
        /**
         * The ID, status, local URI and reason columns; reason is 0 in every row.
         */
        static final String[] COLUMNS = {DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_LOCAL_URI, DownloadManager.COLUMN_REASON};

        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            // Copies each row of the shadow's cursor into a MatrixCursor, which tracks its own
            // position and so answers isAfterLast.
            Cursor in = super.query(query);
            MatrixCursor out = new MatrixCursor(COLUMNS);
            while (in.moveToNext()) {
                out.addRow(new Object[]{in.getLong(in.getColumnIndex(COLUMNS[0])), in.getInt(in.getColumnIndex(COLUMNS[1])), in.getString(in.getColumnIndex(COLUMNS[2])), 0});
            }
            // The source cursor is closed once all of its rows have been copied.
            in.close();
            return out;
        }
    }

    @Test
    public void downloadedItemOpensFromTheDownloadsWithNoNetwork() throws Exception {
        signIn();
        // Downloads are for Classic and Premier members: this one has bought Classic in the store.
        VerifySubscriptionPurchaseReq bought = new VerifySubscriptionPurchaseReq().setSubscriptionId("classic_monthly")
                .setPurchaseToken(UUID.randomUUID().toString()).setUserId(PrefMgr.get().getUserId());
        // Verifies the purchase with a direct, synchronous call on the test thread before the app
        // starts, so the home screen sees a Classic member.
        assertTrue(((Apis) ApiClient.getClient().getApis()).verifySubscriptionPurchase(bought).execute().body().isIsSuccess());
        HomeActivity home = home();
        assertTrue(run(() -> count(feed(home, "")) == 12));
        open(home, "Evening Chants");
        home.findViewById(R.id.ll_download).performClick();
        // The download counts only once the DAO holds one item for this user.
        assertTrue(run(() -> DownloadedContentDao.getInstance(home).getDownloadedItems(PrefMgr.get().getUserId()).size() == 1));

        offline();
        home.findViewById(R.id.tab_more).performClick();
        // Taps the third entry of the fixed menu; the next check requires it to be the downloads
        // page.
        tap(home.findViewById(R.id.rv_fixed_drawer_item), 2);
        assertTrue(run(() -> shown(home) instanceof DownloadContentFragment && count(home.findViewById(R.id.rcv_list)) == 1));
        ((RecyclerView) home.findViewById(R.id.rcv_list)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_pinned).performClick();
        assertTrue(run(() -> shown(home) instanceof DetailFragment && texts(home.findViewById(R.id.txt_title)).contains("Evening Chants")));
        assertTrue(texts(home.findViewById(R.id.txt_writeup)).contains("Chants with their words."));
    }

    /** An installed app that takes the intent. */
    static void installFor(Intent intent) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        // Names the app after the intent's scheme (for mailto: "app.mailto") and marks it
        // exported, so it can be started.
        app.activityInfo.packageName = app.activityInfo.name = "app." + intent.getScheme();
        app.activityInfo.exported = true;
        // From now on the package manager resolves this intent to the made-up app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, app);
    }

    @Test
    public void linksOpenInTheAppWebPageWhoseLinksGoToMailPhoneAndWeb() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.tab_more).performClick();
        RecyclerView menu = home.findViewById(R.id.rv_fixed_drawer_item);
        tap(menu, position(menu, home.getString(R.string.links)));
        // The links page lists two links.
        assertTrue(run(() -> shown(home) instanceof LinksFragment && count(home.findViewById(R.id.rv_links)) == 2));
        RecyclerView links = home.findViewById(R.id.rv_links);
        tap(links, position(links, "Help centre"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started(WebViewActivity.class)).setup().get();
        assertTrue(texts(web.getWindow().getDecorView()).contains("Help centre\n"));
        WebView view = web.findViewById(R.id.webview);
        // The web page opens the link's address, which is the last URL loaded.
        assertEquals("https://help.streaming.example/en/support", shadowOf(view).getLastLoadedUrl());
        WebViewClient client = shadowOf(view).getWebViewClient();

        // A web link stays in the page.
        client.shouldOverrideUrlLoading(view, "https://help.streaming.example/en/contact");
        // A web link is loaded in the same view rather than handed to another app.
        assertEquals("https://help.streaming.example/en/contact", shadowOf(view).getLastLoadedUrl());
        // Mail and phone links go to the apps that take them, and stay put when there is none.
        client.shouldOverrideUrlLoading(view, "mailto:help@streaming.example");
        // With no app that takes mailto yet, nothing is started and the page stays put.
        assertNull(AppRun.nextStarted());
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:help@streaming.example"));
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+12025550123"));
        installFor(mail);
        installFor(dial);
        client.shouldOverrideUrlLoading(view, "mailto:help@streaming.example");
        // filterEquals compares action, data, type, component, package and categories, and ignores
        // extras.
        assertTrue(AppRun.nextStarted().filterEquals(mail));
        client.shouldOverrideUrlLoading(view, "tel:+12025550123");
        // The tel link likewise starts ACTION_DIAL once an app takes it.
        assertTrue(AppRun.nextStarted().filterEquals(dial));
    }
}

package com.app.timelesstoday;

import static com.app.timelesstoday.BrowseTest.count;
import static com.app.timelesstoday.BrowseTest.feed;
import static com.app.timelesstoday.BrowseTest.home;
import static com.app.timelesstoday.BrowseTest.position;
import static com.app.timelesstoday.BrowseTest.run;
import static com.app.timelesstoday.BrowseTest.shown;
import static com.app.timelesstoday.BrowseTest.signIn;
import static com.app.timelesstoday.BrowseTest.tap;
import static com.app.timelesstoday.BrowseTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.PostCommentActivity;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.db.DownloadedContentDao;
import com.app.timelesstoday.models.reqmodels.VerifySubscriptionPurchaseReq;
import com.app.timelesstoday.db.LatestDao;
import com.app.timelesstoday.fragments.DownloadContentFragment;
import com.app.timelesstoday.fragments.CommentsFragment;
import com.app.timelesstoday.fragments.DetailFragment;
import com.app.timelesstoday.fragments.RelatedContentFragment;
import com.app.timelesstoday.fragments.SubscriptionsFragment;
import com.app.timelesstoday.utils.PrefMgr;
import com.longtailvideo.jwplayer.JWPlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

/** Issue 14: a product's detail online, its prompt, share, related content and comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp", shadows = DetailTest.Downloads.class)
public class DetailTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    @Before
    @After
    public void fresh() throws Exception {
        BrowseTest.forgetStatics();
    }

    static HomeActivity open(HomeActivity home, String title) {
        RecyclerView latest = feed(home, "");
        tap(latest, position(latest, title));
        assertTrue(run(() -> shown(home) instanceof DetailFragment && texts(home.findViewById(R.id.txt_title)).contains(title)
                && home.findViewById(R.id.loader).getVisibility() == View.GONE));
        return home;
    }

    /** Taps an entry of the detail's overflow menu. */
    static void overflow(HomeActivity home, int entry) {
        home.findViewById(R.id.toolbar_txtvw_action1).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(entry).performClick();
    }

    @Test
    public void signedInUserSeesDetailPromptSharesCommentsAndRelated() throws Exception {
        signIn("detail-" + UUID.randomUUID() + "@example.com");
        HomeActivity home = home();
        assertTrue(run(() -> count(feed(home, "")) == 12));
        open(home, "Stillness in Motion");
        assertTrue(texts(home.findViewById(R.id.txt_writeup)).contains("A short film on walking meditation."));
        // A Premier film for a Basic member: the player gets the preview only, and a prompt is shown.
        JWPlayerView player = home.findViewById(R.id.jwplayer);
        assertTrue(player.getPlaylistItem().getFile().endsWith("/media/105-preview.mp4"));
        assertEquals(home.getString(R.string.details_upgrade_to_premier_1) + "\n", texts(home.findViewById(R.id.txt_content_type)));

        // Share: ACTION_SEND with the product's link.
        overflow(home, R.id.lnr_share);
        Intent chooser = AppRun.nextStarted();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/api/v2/productdetails?id=105"));

        // Comment: an empty one shows its message, a real one is posted.
        overflow(home, R.id.lnr_comment);
        Intent comment = AppRun.nextStarted();
        assertEquals(PostCommentActivity.class.getName(), comment.getComponent().getClassName());
        PostCommentActivity post = Robolectric.buildActivity(PostCommentActivity.class, comment).setup().get();
        post.findViewById(R.id.tv_feedback).performClick();
        assertTrue(run(() -> texts(post.getWindow().getDecorView()).contains(post.getString(R.string.empty_comment))));
        ((EditText) post.findViewById(R.id.et_feedback)).setText("A film to watch slowly.");
        post.findViewById(R.id.tv_feedback).performClick();
        assertTrue(run(() -> PrefMgr.get().getFromComment()));
        assertTrue(run(() -> texts(post.getWindow().getDecorView()).contains("Thank you, your comment has been posted.")));

        // Related content: the other item of the same sub-category.
        overflow(home, R.id.lnr_related_content);
        assertTrue(run(() -> shown(home) instanceof RelatedContentFragment && count(home.findViewById(R.id.rcv_list)) == 1));
        assertTrue(texts(home.findViewById(R.id.rcv_list)).contains("Morning Breath Practice\n"));
        home.getSupportFragmentManager().popBackStackImmediate();

        // The prompt leads to the subscriptions, not to the film.
        assertTrue(run(() -> shown(home) instanceof DetailFragment));
        home.findViewById(R.id.txt_content_type).performClick();
        assertTrue(run(() -> shown(home) instanceof SubscriptionsFragment));

        // The comments feed shows the new comment; its product name opens the product.
        home.findViewById(R.id.tab_more).performClick();
        RecyclerView menu = home.findViewById(R.id.rv_dynamic_drawer_item);
        tap(menu, position(menu, home.getString(R.string.comments)));
        assertTrue(run(() -> shown(home) instanceof CommentsFragment && count(home.findViewById(R.id.rv_comments)) == 3));
        RecyclerView comments = home.findViewById(R.id.rv_comments);
        assertTrue(texts(comments.getChildAt(0)).contains("A film to watch slowly."));
        tap(comments, 0);
        assertTrue(run(() -> shown(home) instanceof DetailFragment && texts(home.findViewById(R.id.txt_title)).contains("Stillness in Motion")));
    }

    @Test
    public void liveStreamNodeRefreshesTheLiveItem() throws Exception {
        signIn("live-" + UUID.randomUUID() + "@example.com");
        HomeActivity home = home();
        assertTrue(run(() -> count(feed(home, "")) == 12));
        assertTrue(LatestDao.getInstance(home).getJsonDataWithKeyName("1$") != null);
        open(home, "Sunday Live Satsang");
        // The realtime-database node names the item on air: the cached lists are dropped so they are read anew.
        ((DetailFragment) shown(home)).callProductDataFromFCM();
        assertTrue(run(() -> LatestDao.getInstance(home).getJsonDataWithKeyName("1$") == null));
    }

    /** Robolectric's DownloadManager, with a query cursor that also answers isAfterLast (its own one does not). */
    @Implements(DownloadManager.class)
    public static class Downloads extends ShadowDownloadManager {
        static final String[] COLUMNS = {DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_LOCAL_URI, DownloadManager.COLUMN_REASON};

        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            Cursor in = super.query(query);
            MatrixCursor out = new MatrixCursor(COLUMNS);
            while (in.moveToNext()) {
                out.addRow(new Object[]{in.getLong(in.getColumnIndex(COLUMNS[0])), in.getInt(in.getColumnIndex(COLUMNS[1])), in.getString(in.getColumnIndex(COLUMNS[2])), 0});
            }
            in.close();
            return out;
        }
    }

    @Test
    public void downloadedItemOpensFromTheDownloadsWithNoNetwork() throws Exception {
        signIn("offline-" + UUID.randomUUID() + "@example.com");
        // Downloads are for Classic and Premier members: this one has bought Classic in the store.
        VerifySubscriptionPurchaseReq bought = new VerifySubscriptionPurchaseReq().setSubscriptionId("classic_monthly")
                .setPurchaseToken(UUID.randomUUID().toString()).setUserId(PrefMgr.get().getUserId());
        assertTrue(((Apis) ApiClient.getClient().getApis()).verifySubscriptionPurchase(bought).execute().body().isIsSuccess());
        HomeActivity home = home();
        assertTrue(run(() -> count(feed(home, "")) == 12));
        open(home, "Evening Chants");
        home.findViewById(R.id.ll_download).performClick();
        DownloadedContentDao downloads = DownloadedContentDao.getInstance(home);
        assertTrue(run(() -> downloads.getDownloadedItems(PrefMgr.get().getUserId()).size() == 1));

        BrowseTest.network(false);
        home.findViewById(R.id.tab_more).performClick();
        RecyclerView menu = home.findViewById(R.id.rv_fixed_drawer_item);
        tap(menu, 2);
        assertTrue(run(() -> shown(home) instanceof DownloadContentFragment && count(home.findViewById(R.id.rcv_list)) == 1));
        RecyclerView downloaded = home.findViewById(R.id.rcv_list);
        downloaded.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_pinned).performClick();
        assertTrue(run(() -> shown(home) instanceof DetailFragment && texts(home.findViewById(R.id.txt_title)).contains("Evening Chants")));
        assertTrue(texts(home.findViewById(R.id.txt_writeup)).contains("Chants with their words."));
    }
}

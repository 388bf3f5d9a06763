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

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.PostCommentActivity;
import com.app.timelesstoday.db.LatestDao;
import com.app.timelesstoday.fragments.CommentsFragment;
import com.app.timelesstoday.fragments.DetailFragment;
import com.app.timelesstoday.fragments.RelatedContentFragment;
import com.app.timelesstoday.fragments.SubscriptionsFragment;
import com.app.timelesstoday.utils.PrefMgr;
import com.longtailvideo.jwplayer.JWPlayerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

/** Issue 14: a product's detail online, its prompt, share, related content and comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class DetailTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    @After
    public void after() throws Exception {
        BrowseTest.forgetMediaRouter();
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
}

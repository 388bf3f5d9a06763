/*
 * Drives the app under Robolectric from sign-in onward, as a user would, to check favourites, the
 * wish list, playlists, downloads, purchased content and the guest prompt. Each test signs in
 * through UserRun and moves between screens by clicking rows and toolbar views. Before asserting
 * on view texts, snackbars and adapter counts, it waits with AppRun.until for the results that
 * arrive asynchronously. The helpers name, addToPlaylist and dragSecondToTop act on the latest
 * dialog or a given list, so they are called only once that dialog or list is on screen. Network
 * loss is simulated by clearing the ConnectivityManager's active network info.
 */
package com.app.timelesstoday;

import static com.app.timelesstoday.UserRun.row;
import static com.app.timelesstoday.UserRun.shown;
import static com.app.timelesstoday.UserRun.shows;
import static com.app.timelesstoday.UserRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.LoginActivity;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.api.Apis;
import com.app.timelesstoday.fragments.DetailFragment;
import com.app.timelesstoday.fragments.DownloadContentFragment;
import com.app.timelesstoday.fragments.FavouritesListFragment;
import com.app.timelesstoday.fragments.PlayListProductFragment;
import com.app.timelesstoday.fragments.PlaylistMainFragment;
import com.app.timelesstoday.fragments.ProfileDetailFragment;
import com.app.timelesstoday.fragments.PurchaseContentFragment;
import com.app.timelesstoday.fragments.WishListFragment;
import com.app.timelesstoday.models.reqmodels.AddToPlaylistReq;
import com.app.timelesstoday.models.reqmodels.ManagePlayListReq;
import com.app.timelesstoday.utils.MyJWPlayerView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Favourites, wish list, playlists, downloads and purchased content, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Marks one item favourite from its detail screen and another from a list row's heart. It then
     * removes the first from the favourites list and the second from its detail screen. The
     * toolbar's second action view acts as the heart, and its text switches between the two
     * strings read at the start.
     */
    @Test
    public void favouritesFromTheDetailScreenListRowsAndTheFavouritesList() throws Exception {
        HomeActivity home = UserRun.signIn("favourites@example.com");
        TextView heart = home.findViewById(R.id.toolbar_txtvw_action2);
        // Both heart strings are read once from resources, so every later check compares the
        // heart's text against them rather than against fixed characters.
        String on = home.getString(R.string.icon_favourite_active), off = home.getString(R.string.menu_favorite);

        row(home.findViewById(R.id.rcv_list), "Evening Chants").findViewById(R.id.ll_item_pinned).performClick();
        shown(home, DetailFragment.class);
        // The heart is checked only after the title shows the item, because the detail screen
        // fills in after it is shown.
        assertTrue(AppRun.until(() -> shows(home.findViewById(R.id.txt_title), "Evening Chants")));
        assertEquals(off, heart.getText().toString());
        tap(home, R.id.toolbar_txtvw_action2);
        UserRun.snack(home, "Added to your favourites.");
        assertEquals(on, heart.getText().toString());

        // Back returns to the home list, where the second item is favourited straight from its row
        // without opening it.
        home.onBackPressed();
        row(home.findViewById(R.id.rcv_list), "The Art of Listening").findViewById(R.id.tv_f_favourite).performClick();
        UserRun.snack(home, "Added to your favourites.");

        UserRun.drawer(home, 3);
        shown(home, FavouritesListFragment.class);
        RecyclerView list = home.findViewById(R.id.rcv_list);
        row(list, "The Art of Listening");
        // Both rows must be found before one is deleted; the delete needs the un-favourite
        // confirmation accepted, and the count must then drop to 1.
        row(list, "Evening Chants").findViewById(R.id.delete_favourites).performClick();
        UserRun.accept(home.getString(R.string.do_you_want_un_favourite));
        UserRun.snack(home, "Removed from your favourites.");
        assertEquals(1, list.getAdapter().getItemCount());

        row(list, "The Art of Listening").findViewById(R.id.ll_item_featured).performClick();
        shown(home, DetailFragment.class);
        // The detail screen gets the favourite state again, so the heart is awaited as on rather
        // than read at once.
        assertTrue(AppRun.until(() -> on.equals(heart.getText().toString())));
        tap(home, R.id.toolbar_txtvw_action2);
        UserRun.snack(home, "Removed from your favourites.");
        assertEquals(off, heart.getText().toString());
    }

    @Test
    public void wishListFromTheProfile() throws Exception {
        // The extra arguments to signIn are passed through as they stand; this test relies on the
        // account having both "The Art of Listening" and "Evening Chants" in its wish list.
        HomeActivity home = UserRun.signIn("wishes@example.com", null, 103, 101);
        UserRun.drawer(home, 4);
        shown(home, ProfileDetailFragment.class);
        tap(home, R.id.tv_wishlist_profile);
        shown(home, WishListFragment.class);
        RecyclerView list = home.findViewById(R.id.rcv_list);
        row(list, "The Art of Listening");
        row(list, "Evening Chants").findViewById(R.id.iv_delete_wishlist).performClick();
        UserRun.accept(home.getString(R.string.do_you_want_delete));
        UserRun.snack(home, "Removed from your wish list.");
        // Two rows were found above, so one confirmed deletion leaves an adapter count of 1.
        assertEquals(1, list.getAdapter().getItemCount());

        row(list, "The Art of Listening").findViewById(R.id.ll_item_featured).performClick();
        shown(home, DetailFragment.class);
        assertTrue(AppRun.until(() -> shows(home.findViewById(R.id.txt_title), "The Art of Listening")));
        home.onBackPressed();
        shown(home, WishListFragment.class);
        // The list is looked up again rather than reused, since going back can give the fragment a
        // new view; it must still hold the one remaining row.
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rcv_list)).getAdapter().getItemCount());
    }

    /** Types the name into the playlist dialog shown last and taps its OK. */
    private static Dialog name(String name) {
        // Uses the latest dialog, so the caller must have just opened the create or rename dialog.
        // performClick returns true only when a click listener is set, so the assertion also fails
        // if OK has none.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_name)).setText(name);
        assertTrue(d.findViewById(R.id.tv_ok).performClick());
        return d;
    }

    /** Opens the product from the home screen's latest list and adds it to the audio playlist of that name. */
    private static void addToPlaylist(HomeActivity home, String product, String playlist) throws InterruptedException {
        tap(home, R.id.tab_latest);
        // Opens the product from its row, then waits for the detail title before tapping add,
        // because the add view acts on the loaded item.
        row(home.findViewById(R.id.rcv_list), product).findViewById(R.id.ll_item_pinned).performClick();
        shown(home, DetailFragment.class);
        assertTrue(AppRun.until(() -> shows(home.findViewById(R.id.txt_title), product)));
        tap(home, R.id.ll_add_to_playlist);
        // The playlist picker is awaited until its list view exists; the row with the playlist's
        // name is then chosen, and the matching "Added to" snackbar is expected.
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_playlist) != null));
        Dialog picker = ShadowDialog.getLatestDialog();
        row(picker.findViewById(R.id.rv_playlist), playlist).findViewById(R.id.ll_playlistname).performClick();
        UserRun.snack(home, "Added to " + playlist + ".");
    }

    @Test
    public void playlistsCreateRenameFillReorderEmptyAndDelete() throws Exception {
        // The account is given the "premier_monthly" subscription, as in the other tests here that
        // build or download content.
        HomeActivity home = UserRun.signIn("playlists@example.com", "premier_monthly");
        UserRun.drawer(home, 1);
        shown(home, PlaylistMainFragment.class);
        tap(home, R.id.toolbar_txtvw_action1);
        // A name of two spaces must be refused: the dialog stays open, and its field's error is
        // the enter-a-name string. That is why name's returned dialog is read after OK.
        EditText field = name("  ").findViewById(R.id.et_name);
        assertEquals(home.getString(R.string.enter_playlist_name), field.getError().toString());
        name("Evening");
        UserRun.snack(home, "Your playlist has been created.");
        RecyclerView lists = home.findViewById(R.id.rcv_list);
        // Renames through the row's edit view; the same name helper serves for both creating and
        // renaming.
        row(lists, "Evening").findViewById(R.id.iv_edit_playlist).performClick();
        name("Evenings");
        UserRun.snack(home, "Your playlist has been renamed.");
        row(lists, "Evenings");
        // the row shows its playlist's media badge
        assertTrue(row(lists, "Evenings").findViewById(R.id.ll_audio).isShown() || row(lists, "Evenings").findViewById(R.id.ll_video).isShown());

        // Both items are added through the detail screen's picker, and the second is added after
        // the first.
        addToPlaylist(home, "Evening Chants", "Evenings");
        addToPlaylist(home, "Morning Breath Practice", "Evenings");
        UserRun.drawer(home, 1);
        shown(home, PlaylistMainFragment.class);
        row(home.findViewById(R.id.rcv_list), "Evenings").findViewById(R.id.ll_playlist_new).performClick();
        shown(home, PlayListProductFragment.class);
        RecyclerView items = home.findViewById(R.id.rcv_list);
        // Waits until exactly two rows are laid out with "Evening Chants" first, matching the
        // order of adding.
        assertTrue(AppRun.until(() -> items.getChildCount() == 2 && shows(items.getChildAt(0), "Evening Chants")));
        // After the drag the save snackbar is expected. Reopening the playlist must show "Morning
        // Breath Practice" first, so the new order has to persist beyond the screen.
        dragSecondToTop(items);
        UserRun.snack(home, "The playlist order has been saved.");
        home.onBackPressed();
        row(home.findViewById(R.id.rcv_list), "Evenings").findViewById(R.id.ll_playlist_new).performClick();
        shown(home, PlayListProductFragment.class);
        RecyclerView again = home.findViewById(R.id.rcv_list);
        assertTrue(AppRun.until(() -> again.getChildCount() == 2 && shows(again.getChildAt(0), "Morning Breath Practice")));
        // Each deletion is confirmed. After the second one the playlist is empty, and the
        // empty-list message is expected.
        for (String item : new String[]{"Evening Chants", "Morning Breath Practice"}) {
            row(again, item).findViewById(R.id.delete_favourites).performClick();
            UserRun.accept(home.getString(R.string.do_you_want_delete));
            UserRun.snack(home, "Removed from the playlist.");
        }
        UserRun.snack(home, home.getString(R.string.you_have_not_added_any_item));

        // Back on the playlists screen, the now empty playlist is deleted, which leaves the
        // no-playlists message.
        home.onBackPressed();
        row(home.findViewById(R.id.rcv_list), "Evenings").findViewById(R.id.iv_delete_playlist).performClick();
        UserRun.accept(home.getString(R.string.do_you_want_delete));
        UserRun.snack(home, "Your playlist has been deleted.");
        UserRun.snack(home, home.getString(R.string.no_playlist_added_yet));
    }

    /** Long-presses the handle of the first row below the top and drags it above the top row, then lets go. */
    private static void dragSecondToTop(RecyclerView list) {
        // Adapter position 1 must be laid out, because findViewHolderForAdapterPosition gives null
        // otherwise. The drag starts from the row's handle view, not from the row.
        View row = list.findViewHolderForAdapterPosition(1).itemView, handle = row.findViewById(R.id.handle);
        int[] at = new int[2], origin = new int[2];
        handle.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // Touch coordinates are relative to the list. The handle's window position minus the
        // list's, plus half its size, gives the handle's centre; for example, a 48×48 handle at
        // window (600, 420) with the list at (0, 300) gives x = 624 and y = 144.
        float x = at[0] - origin[0] + handle.getWidth() / 2f, y = at[1] - origin[1] + handle.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // One second of looper time after the down event passes the platform's long-press timeout,
        // so the press counts as a long press before any move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Four moves each go up by a quarter of row.getBottom(), the row's lower edge in list
        // coordinates. For a row spanning 200 to 400, the finger goes up 100, 200, 300 and 400,
        // ending above the top row.
        for (int step = 1; step <= 4; step++)
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y - row.getBottom() * step / 4f, 0));
        // The up event is sent at the last move's position. The second idle lets the drop and
        // whatever it triggers run before the caller checks the snackbar.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y - row.getBottom(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aPlaylistPageAskedForOfflineLoadsOnTheNextScrollOnline() throws Exception {
        // The playlist is built through the API rather than the screens, so that it holds enough
        // items to need a second page.
        HomeActivity home = UserRun.signIn("pages@example.com", "premier_monthly");
        Apis apis = ApiClient.getClient().getApis();
        ManagePlayListReq list = new ManagePlayListReq();
        list.setName("Long");
        list.setFormatTypeId(ApiConstants.FormatType.Audio.getValue());
        // The new playlist's id is read from the manageList response and used for every add below.
        int id = apis.manageList(list).execute().body().getResponse().getId();
        // 11 items, the last on page 2; neither the server nor the app filters a playlist's items by format
        for (int product : new int[]{101, 102, 103, 104, 105, 106, 107, 108, 211, 212, 222}) {
            AddToPlaylistReq add = new AddToPlaylistReq();
            add.setPlaylistID(id);
            add.setProductId(product);
            assertTrue(apis.addToPayList(add).execute().body().isIsSuccess());
        }
        UserRun.drawer(home, 1);
        shown(home, PlaylistMainFragment.class);
        row(home.findViewById(R.id.rcv_list), "Long").findViewById(R.id.ll_playlist_new).performClick();
        shown(home, PlayListProductFragment.class);
        RecyclerView items = home.findViewById(R.id.rcv_list);
        // Only 10 of the 11 items arrive at first, so the first page holds ten.
        assertTrue(AppRun.until(() -> items.getAdapter().getItemCount() == 10));
        ConnectivityManager cm = home.getSystemService(ConnectivityManager.class);
        // The current network info is kept so that it can be restored after the offline scroll.
        NetworkInfo on = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Scrolling to position 9, the last row of the first page, asks for the next page. While
        // offline this must give the network-error snackbar.
        items.scrollToPosition(9);
        UserRun.snack(home, home.getString(R.string.network_error));
        shadowOf(cm).setActiveNetworkInfo(on);
        // Once the network is restored, the row that only the second page holds must still be
        // reached, with the count at 11. So the failed page is not skipped.
        row(items, "Questions and Answers");
        assertEquals(11, items.getAdapter().getItemCount());
    }

    /**
     * Runs with the DownloadHost shadow. Each DownloadHost.finish() call is followed by a wait for
     * the finished state.
     */
    @Test
    @Config(shadows = DownloadHost.class)
    public void downloadsFromTheDetailScreenAndTheDownloadsList() throws Exception {
        HomeActivity home = UserRun.signIn("downloads@example.com", "premier_monthly");
        row(home.findViewById(R.id.rcv_list), "Evening Chants").findViewById(R.id.ll_item_pinned).performClick();
        shown(home, DetailFragment.class);
        TextView media = home.findViewById(R.id.tv_addto_download);
        // The audio label is expected to go from download to downloading on the tap, and to
        // downloaded only after DownloadHost.finish().
        assertTrue(AppRun.until(() -> shows(media, home.getString(R.string.download))));
        tap(home, R.id.ll_download);
        assertTrue(AppRun.until(() -> shows(media, home.getString(R.string.downloading))));
        DownloadHost.finish();
        assertTrue(AppRun.until(() -> shows(media, home.getString(R.string.downloaded))));

        home.onBackPressed();
        row(home.findViewById(R.id.rcv_list), "Notes on Simplicity").findViewById(R.id.ll_item_pinned).performClick();
        shown(home, DetailFragment.class);
        TextView pdf = home.findViewById(R.id.tv_download_pdf);
        assertTrue(AppRun.until(() -> shows(pdf, home.getString(R.string.download_pdf))));
        tap(home, R.id.ll_add_to_download_pdf);
        DownloadHost.finish();
        assertTrue(AppRun.until(() -> shows(pdf, home.getString(R.string.open_pdf))));
        AppRun.settled(); // the downloaded status is written in the background
        // A second tap, now that the label reads open, must start a view intent for a PDF whose
        // file exists on disk.
        tap(home, R.id.ll_add_to_download_pdf);
        Intent view = AppRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(new File(view.getData().getPath()).exists());

        UserRun.drawer(home, 2);
        shown(home, DownloadContentFragment.class);
        RecyclerView list = home.findViewById(R.id.rcv_list);
        row(list, "Notes on Simplicity");
        // The device goes offline before the downloaded audio is opened, so the player's item must
        // be the local .mp3 file. The network then stays off through the deletion below.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        row(list, "Evening Chants").findViewById(R.id.ll_item_pinned).performClick();
        shown(home, DetailFragment.class);
        MyJWPlayerView player = home.findViewById(R.id.jwplayer);
        assertTrue(AppRun.until(() -> player.getPlaylistItem() != null));
        File offline = new File(player.getPlaylistItem().getFile());
        assertTrue(offline.getName().endsWith(".mp3") && offline.exists());

        home.onBackPressed();
        row(home.findViewById(R.id.rcv_list), "Evening Chants").findViewById(R.id.iv_delete_wishlist).performClick();
        UserRun.accept(home.getString(R.string.do_you_want_delete));
        // Deleting from the downloads list must remove the audio file from disk and leave the PDF
        // as the single row.
        assertTrue(AppRun.until(() -> !offline.exists()));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rcv_list)).getAdapter().getItemCount());
    }

    @Test
    public void purchasedContentFromTheProfile() throws Exception {
        // A "classic_monthly" account is used here; its purchased list is expected to show the
        // three titles below.
        HomeActivity home = UserRun.signIn("classic@example.com", "classic_monthly");
        UserRun.drawer(home, 4);
        shown(home, ProfileDetailFragment.class);
        tap(home, R.id.tv_purchased_content);
        shown(home, PurchaseContentFragment.class);
        assertTrue(shows(home.findViewById(R.id.txtvwTitle), home.getString(R.string.my_purchased_content)));
        RecyclerView list = home.findViewById(R.id.rcv_list);
        row(list, "London Talk 2024");
        row(list, "Foundations of Practice");
        row(list, "Morning Breath Practice").findViewById(R.id.ll_item_pinned).performClick();
        shown(home, DetailFragment.class);
        MyJWPlayerView player = home.findViewById(R.id.jwplayer);
        assertTrue(AppRun.until(() -> player.getPlaylistItem() != null));
        // The purchased item plays from the media URL on the local test server rather than from a
        // downloaded file.
        assertEquals("http://127.0.0.1:18085/media/102.mp3", player.getPlaylistItem().getFile());

        // back: the list is asked for its first page again and keeps its rows
        home.onBackPressed();
        // shown returns the fragment, whose loader becomes hidden once the repeated first-page
        // request has finished.
        View loader = shown(home, PurchaseContentFragment.class).getView().findViewById(R.id.loader);
        assertTrue(AppRun.until(() -> loader.getVisibility() == View.GONE));
        row(home.findViewById(R.id.rcv_list), "Morning Breath Practice");
    }

    @Test
    public void aGuestIsAskedToSignInForPlaylists() throws Exception {
        // A guest opening the playlists entry gets the sign-in prompt, and accepting it must start
        // LoginActivity.
        HomeActivity home = UserRun.guest();
        UserRun.drawer(home, 1);
        UserRun.accept(home.getString(R.string.to_preform_this_action));
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }
}

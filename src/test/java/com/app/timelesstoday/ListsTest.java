package com.app.timelesstoday;

import static com.app.timelesstoday.UserRun.row;
import static com.app.timelesstoday.UserRun.shown;
import static com.app.timelesstoday.UserRun.shows;
import static com.app.timelesstoday.UserRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.fragments.DetailFragment;
import com.app.timelesstoday.fragments.FavouritesListFragment;
import com.app.timelesstoday.fragments.ProfileDetailFragment;
import com.app.timelesstoday.fragments.WishListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 15: favourites, wish list, playlists, downloads and purchased content, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Test
    public void favouritesFromTheDetailScreenListRowsAndTheFavouritesList() throws Exception {
        HomeActivity home = UserRun.signIn("favourites@example.com");
        TextView heart = home.findViewById(R.id.toolbar_txtvw_action2);
        String on = home.getString(R.string.icon_favourite_active), off = home.getString(R.string.menu_favorite);

        row(home.findViewById(R.id.rcv_list), "Evening Chants").findViewById(R.id.ll_item_pinned).performClick();
        shown(home, DetailFragment.class);
        assertTrue(AppRun.until(() -> shows(home.findViewById(R.id.txt_title), "Evening Chants")));
        assertEquals(off, heart.getText().toString());
        tap(home, R.id.toolbar_txtvw_action2);
        UserRun.snack(home, "Added to your favourites.");
        assertEquals(on, heart.getText().toString());

        home.onBackPressed();
        View listening = row(home.findViewById(R.id.rcv_list), "The Art of Listening");
        listening.findViewById(R.id.tv_f_favourite).performClick();
        UserRun.snack(home, "Added to your favourites.");
        assertEquals(on, ((TextView) listening.findViewById(R.id.tv_f_favourite)).getText().toString());

        UserRun.drawer(home, 3);
        shown(home, FavouritesListFragment.class);
        RecyclerView list = home.findViewById(R.id.rcv_list);
        row(list, "The Art of Listening");
        row(list, "Evening Chants").findViewById(R.id.delete_favourites).performClick();
        UserRun.accept(home.getString(R.string.do_you_want_un_favourite));
        UserRun.snack(home, "Removed from your favourites.");
        assertEquals(1, list.getAdapter().getItemCount());

        row(list, "The Art of Listening").findViewById(R.id.ll_item_featured).performClick();
        shown(home, DetailFragment.class);
        assertTrue(AppRun.until(() -> on.equals(heart.getText().toString())));
        tap(home, R.id.toolbar_txtvw_action2);
        UserRun.snack(home, "Removed from your favourites.");
        assertEquals(off, heart.getText().toString());
    }

    @Test
    public void wishListFromTheProfile() throws Exception {
        HomeActivity home = UserRun.signIn("wishes@example.com");
        UserRun.drawer(home, 4);
        shown(home, ProfileDetailFragment.class);
        tap(home, R.id.tv_wishlist_profile);
        shown(home, WishListFragment.class);
        RecyclerView list = home.findViewById(R.id.rcv_list);
        row(list, "The Art of Listening");
        row(list, "Evening Chants").findViewById(R.id.iv_delete_wishlist).performClick();
        UserRun.accept(home.getString(R.string.do_you_want_delete));
        UserRun.snack(home, "Removed from your wish list.");
        assertEquals(1, list.getAdapter().getItemCount());

        row(list, "The Art of Listening").findViewById(R.id.ll_item_featured).performClick();
        shown(home, DetailFragment.class);
        assertTrue(AppRun.until(() -> shows(home.findViewById(R.id.txt_title), "The Art of Listening")));
        home.onBackPressed();
        shown(home, WishListFragment.class);
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rcv_list)).getAdapter().getItemCount());
    }
}

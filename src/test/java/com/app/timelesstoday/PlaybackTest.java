/*
 * Drives the app's player under Robolectric. Each detail-screen test signs in through UserRun,
 * opens a product from the home list, and checks the player's file, state and position against
 * what the screen shows. Media lengths are registered up front with ShadowMediaMetadataRetriever,
 * keyed by the exact URL the player loads, so each registration must come before the product is
 * opened. State changes land on the main looper, so most checks wait through AppRun.until and
 * assert its boolean result. The last two tests move the paused app onto a ForegroundService built
 * by hand, and launch JwPlayerActivity with a stream URL extra.
 */
package com.app.timelesstoday;

import static com.app.timelesstoday.UserRun.row;
import static com.app.timelesstoday.UserRun.shown;
import static com.app.timelesstoday.UserRun.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.view.WindowManager;

import androidx.drawerlayout.widget.DrawerLayout;

import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.JwPlayerActivity;
import com.app.timelesstoday.fragments.DetailFragment;
import com.app.timelesstoday.fragments.SettingsFragment;
import com.app.timelesstoday.services.ForegroundService;
import com.app.timelesstoday.utils.MyJWPlayerView;
import com.longtailvideo.jwplayer.JWPlayerFragment;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.core.PlayerState;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** Playback on the detail screen through the app's player code, and JwPlayerActivity. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /**
     * Base of every media URL in these tests. lasts() keys its metadata by the full URL and the
     * assertions build the same string, so both must match exactly what the player loads.
     */
    private static final String MEDIA = "http://127.0.0.1:18085/media/";

    /** Opens the product from the latest list of the home screen; the detail screen's player once it has an item. */
    private static MyJWPlayerView open(HomeActivity home, String title) {
        // Finds the home list row with this title and clicks its pinned-item area, which is the
        // target that opens the detail screen.
        row(home.findViewById(R.id.rcv_list), title).findViewById(R.id.ll_item_pinned).performClick();
        shown(home, DetailFragment.class);
        MyJWPlayerView player = home.findViewById(R.id.jwplayer);
        // The player receives its item asynchronously. Callers may read getPlaylistItem() right
        // after open() only because this wait succeeded.
        assertTrue(AppRun.until(() -> player.getPlaylistItem() != null));
        return player;
    }

    private static void lasts(String file, int seconds) {
        // The shadow retriever reports the length under the file's URL, in milliseconds and as a
        // string, so 270 seconds becomes 270000.
        ShadowMediaMetadataRetriever.addMetadata(file, MediaMetadataRetriever.METADATA_KEY_DURATION, seconds * 1000 + "");
    }

    private static boolean keepsScreenOn(HomeActivity home) {
        // Checks only the keep-screen-on bit of the window flags. The first test expects it set
        // while playing and cleared on pause.
        return (home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void aFreeAudioPlaysPausesSeeksAndFollowsAudioFocus() throws Exception {
        // Registered before the product is opened, so the shadow retriever already holds the
        // 270-second length when the player asks for it.
        lasts(MEDIA + "103.mp3", 270);
        HomeActivity home = UserRun.signIn("listener@example.com");
        MyJWPlayerView player = open(home, "Evening Chants");
        assertEquals(MEDIA + "103.mp3", player.getPlaylistItem().getFile());
        View duration = home.findViewById(R.id.txt_detail_duration);

        player.play();
        // Playing hides the detail duration text and keeps the screen on. The pause that follows
        // must reverse both.
        assertTrue(AppRun.until(() -> player.getState() == PlayerState.PLAYING && duration.getVisibility() == View.GONE && keepsScreenOn(home)));
        player.pause();
        assertTrue(AppRun.until(() -> player.getState() == PlayerState.PAUSED && duration.getVisibility() == View.VISIBLE && !keepsScreenOn(home)));
        // Seeking from a pause is expected to resume, so the wait is for PLAYING at or past 120
        // seconds.
        player.seek(120);
        assertTrue(AppRun.until(() -> player.getState() == PlayerState.PLAYING && player.getPosition() >= 120));

        // Takes the listener from the app's most recent audio focus request on the shadow
        // AudioManager, so focus changes can be delivered to it directly, as the system would.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) home.getSystemService(AudioManager.class)).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        // A transient loss pauses synchronously, which is why PAUSED is checked with no wait.
        assertEquals(PlayerState.PAUSED, player.getState());
        // Position at the pause. After focus returns it must move past this point, which proves
        // playback resumed and is not only reporting PLAYING.
        double at = player.getPosition();
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(AppRun.until(() -> player.getState() == PlayerState.PLAYING && player.getPosition() > at));
    }

    @Test
    public void aPaidProductPlaysItsPreviewWithAnUpgradePromptForABasicPlan() throws Exception {
        HomeActivity home = UserRun.signIn("listener@example.com");
        MyJWPlayerView player = open(home, "Morning Breath Practice");
        // A basic-plan listener on a paid product gets the preview file, not the full one.
        assertEquals(MEDIA + "102-preview.mp3", player.getPlaylistItem().getFile());
        TextView prompt = home.findViewById(R.id.txt_content_type);
        assertEquals(home.getString(R.string.details_upgrade_to_classic_premier_1), prompt.getText().toString());
        // performClick returns true only when a click listener ran, so this also asserts that the
        // prompt is clickable before SubscriptionsFragment is checked.
        assertTrue(prompt.performClick());
        UserRun.shown(home, com.app.timelesstoday.fragments.SubscriptionsFragment.class);
    }

    @Test
    public void transcriptFontSizeFromTheSettingsAndFullscreenOnRotation() throws Exception {
        HomeActivity home = UserRun.signIn("listener@example.com");
        // Opens the drawer entry at index 5, which this test expects to be Settings.
        UserRun.drawer(home, 5);
        shown(home, SettingsFragment.class);
        UserRun.tap(home, R.id.lnr_font_size);
        AlertDialog sizes = ShadowAlertDialog.getLatestAlertDialog();
        // Picks item 2 of the font size dialog. The transcript below must then be 21 sp, converted
        // to pixels with the current display metrics and compared within 0.01.
        shadowOf(sizes).clickOnItem(2);
        UserRun.tap(home, R.id.tab_latest);
        MyJWPlayerView player = open(home, "Evening Chants");
        TextView transcript = home.findViewById(R.id.txt_transcript);
        assertTrue(AppRun.until(() -> shows(transcript, "Words of the chants")));
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 21, home.getResources().getDisplayMetrics()), transcript.getTextSize(), 0.01);

        DrawerLayout drawer = home.findViewById(R.id.layout_drawer);
        // A copy of the current configuration, with only the orientation changed, is pushed
        // through the activity controller as a rotation would be.
        Configuration turned = new Configuration(home.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        UserRun.controller.configurationChange(turned);
        // Landscape puts the player in fullscreen and locks the start drawer closed. Portrait must
        // undo both.
        assertTrue(AppRun.until(() -> player.getFullscreen() && drawer.getDrawerLockMode(android.view.Gravity.START) == DrawerLayout.LOCK_MODE_LOCKED_CLOSED));
        // Copied again, so the second change starts from the landscape configuration.
        turned = new Configuration(turned);
        turned.orientation = Configuration.ORIENTATION_PORTRAIT;
        UserRun.controller.configurationChange(turned);
        assertTrue(AppRun.until(() -> !player.getFullscreen() && drawer.getDrawerLockMode(android.view.Gravity.START) == DrawerLayout.LOCK_MODE_UNLOCKED));
    }

    @Test
    public void aSegmentSeriesGoesOnToItsNextItemAndPlaysTheSegmentChosen() throws Exception {
        // The first segment lasts one second so the series moves on quickly. The second is long
        // enough to still be playing when checked.
        lasts(MEDIA + "221.mp4", 1);
        lasts(MEDIA + "222.mp4", 600);
        // This account starts on the full 221.mp4, and playback begins by itself, with no play()
        // call before PLAYING is checked.
        HomeActivity home = UserRun.signIn("classic@example.com", "classic_monthly");
        MyJWPlayerView player = open(home, "London Talk 2024");
        TextView title = home.findViewById(R.id.txt_title);
        assertEquals(MEDIA + "221.mp4", player.getPlaylistItem().getFile());
        assertTrue(AppRun.until(() -> player.getState() == PlayerState.PLAYING && shows(title, "The Talk")));
        // Advances the main looper two seconds, past the one-second first item, so completion
        // moves the playlist to index 1 and updates the title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(AppRun.until(() -> player.getPlaylistIndex() == 1 && shows(title, "Questions and Answers")));
        assertEquals(MEDIA + "222.mp4", player.getPlaylistItem().getFile());

        // Clicking the first segment's row in the detail list jumps back to playlist index 0 and
        // plays it.
        row(home.findViewById(R.id.rv_detail), "The Talk").findViewById(R.id.ll_segments).performClick();
        assertTrue(AppRun.until(() -> player.getPlaylistIndex() == 0 && player.getState() == PlayerState.PLAYING && shows(title, "The Talk")));
    }

    /** The next service start (or bind) that the app asked for with this action. */
    private static Intent started(String action) {
        Intent next;
        // Drains the shadow application's queue of started services and skips starts with other
        // actions. Each call consumes every start it passes, so a later call sees only newer ones.
        do next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); while (next != null && !action.equals(next.getAction()));
        // The action text serves as the failure message when no matching start was queued.
        assertTrue(action, next != null);
        return next;
    }

    @Test
    public void audioGoesOnInTheBackgroundThroughTheForegroundServiceUntilTheAppReturns() throws Exception {
        lasts(MEDIA + "103.mp3", 270);
        HomeActivity home = UserRun.signIn("listener@example.com");
        MyJWPlayerView player = open(home, "Evening Chants");
        player.play();
        assertTrue(AppRun.until(() -> player.getState() == PlayerState.PLAYING));

        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records service starts without running them, so the service is created here
        // and its binder registered. The app's bind to ForegroundService then receives this
        // instance.
        ServiceController<ForegroundService> system = Robolectric.buildService(ForegroundService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ForegroundService.class), system.get().onBind(null));
        ActivityController<? extends Activity> screen = UserRun.controller;
        // Pausing and stopping the home screen puts the app in the background. Five seconds of
        // looper time let playback advance and the start request be issued.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent start = started("com.jwplayer.knowledge.action.startforeground");
        // Delivers the recorded start intent to the hand-built service with start id 1. The stop
        // below uses id 2.
        system.withIntent(start).startCommand(0, 1);
        Notification shown = shadowOf(system.get()).getLastForegroundNotification();
        assertEquals("Evening Chants", shadowOf(shown).getContentTitle().toString());
        assertEquals(PlayerState.PLAYING, player.getState());
        // At least five seconds played in the background, matching the looper time advanced above.
        assertTrue(player.getPosition() >= 5);

        // Returning to the foreground makes the app ask for the stop action. The service must then
        // leave the foreground and stop itself while playback goes on.
        screen.start().resume();
        Intent stop = started("com.jwplayer.knowledge.action.stopforeground");
        system.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(system.get()).isForegroundStopped() && shadowOf(system.get()).isStoppedBySelf());
        assertTrue(AppRun.until(() -> player.getState() == PlayerState.PLAYING));
    }

    @Test
    public void jwPlayerActivityPlaysTheStreamUrlOfItsIntent() throws Exception {
        // This test has no sign-in step, so it starts the server itself.
        AppRun.server();
        lasts(MEDIA + "401.mp4", 60);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JwPlayerActivity.class).putExtra("streamUrl", MEDIA + "401.mp4");
        JwPlayerActivity screen = Robolectric.buildActivity(JwPlayerActivity.class, intent).setup().get();
        // The player comes from the framework fragment manager, not the support one, where the
        // layout's JWPlayerFragment sits under playerFragment.
        JWPlayerView player = ((JWPlayerFragment) screen.getFragmentManager().findFragmentById(R.id.playerFragment)).getPlayer();
        assertEquals(MEDIA + "401.mp4", player.getPlaylistItem().getFile());
        assertTrue(AppRun.until(() -> player.getState() == PlayerState.PLAYING));
    }
}

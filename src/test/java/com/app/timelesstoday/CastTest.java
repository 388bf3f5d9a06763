/*
 * Robolectric tests of the app's Chromecast path against a simulated receiver reached through the
 * Cast framework's shared CastContext. Each test signs in through PeakTest.home, reaches a playing
 * screen, then castTo taps the toolbar's route button, picks the receiver from the chooser and
 * waits for a connected session with media loaded. Robolectric records but never runs started
 * services, so run builds the ones the app queued, and notification and tap read and fire the
 * media notification the cast service posts. Several tests stop the activity and let simulated
 * time pass, so the receiver, notification and background services carry the session alone.
 */
package com.app.timelesstoday;

import static com.app.timelesstoday.PeakTest.click;
import static com.app.timelesstoday.PeakTest.home;
import static com.app.timelesstoday.PeakTest.idle;
import static com.app.timelesstoday.PeakTest.openChapter;
import static com.app.timelesstoday.PeakTest.openPeak;
import static com.app.timelesstoday.PeakTest.play;
import static com.app.timelesstoday.PeakTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.mediarouter.app.MediaRouteButton;

import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.PeakQuestionActivity;
import com.app.timelesstoday.cast.CastControllerDialogFragment;
import com.app.timelesstoday.utils.PrefMgr;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.core.PlayerState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Cast on the simulated receiver: the cast button, sessions, the media notification, PEAK progress. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CastTest {

    /**
     * Each test runs under the rule AppRun supplies, so state from one test's install does not
     * carry into the next.
     */
    @Rule
    public final TestRule freshInstall = AppRun.freshInstall();

    /** The toolbar's cast button once the screen's scan has found the receiver; tapped, the chooser lists it, tapping it starts a session. */
    static RemoteMediaClient castTo(HomeActivity a) {
        // The cast button is the root view of the toolbar's included binding, hence the cast of
        // getRoot to MediaRouteButton.
        MediaRouteButton button = (MediaRouteButton) a.mBinder.toolBar.chromecastBtn.getRoot();
        // The button turns visible only after route discovery has found the receiver, so a click
        // before that would open nothing.
        assertTrue(AppRun.until(() -> button.getVisibility() == View.VISIBLE));
        button.performClick();
        // The chooser dialog fills in asynchronously; the wait holds until its view tree has a row
        // with the receiver's name.
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && PeakTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cast receiver") != null));
        // Item 0 is picked, which relies on the simulated receiver being the only route the
        // chooser lists.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.mr_chooser_list)).performItemClick(0);
        // A one-element array lets the lambda hand out the session it found, since a captured
        // local must be effectively final.
        CastSession[] session = new CastSession[1];
        // A connected session is not enough: callers read the current item at once, so the wait
        // also requires the receiver to have loaded one.
        assertTrue(AppRun.until(() -> (session[0] = CastContext.getSharedInstance(a).getSessionManager().getCurrentCastSession()) != null
                && session[0].isConnected() && session[0].getRemoteMediaClient().getCurrentItem() != null));
        return session[0].getRemoteMediaClient();
    }

    /** Runs a service the app started, as the system would, until the calls that it makes on starting are answered. */
    static <T extends Service> T run(Class<T> type) {
        // getNextStartedService pops recorded start intents in order, so intents for other
        // services met during the search are consumed and lost; calls must follow the order in
        // which the app started them.
        Intent i;
        while ((i = shadowOf(PeakTest.home.get().getApplication()).getNextStartedService()) != null) {
            if (i.getComponent().getClassName().equals(type.getName())) {
                // create then startCommand(flags 0, startId 1) reproduces the system's start
                // sequence; settled lets the work the service posts on starting complete before it
                // is returned.
                T service = Robolectric.buildService(type, i).create().startCommand(0, 1).get();
                AppRun.settled();
                return service;
            }
        }
        // Reached when the queue runs out without an intent for this class.
        throw new AssertionError(type + " was not started");
    }

    /**
     * Reads the notification posted under this id from the shadowed NotificationManager; it is
     * null once cancelled, which the disconnect check relies on.
     */
    static Notification notification(int id) {
        return shadowOf((NotificationManager) PeakTest.home.get().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /**
     * Matches the action by its exact title, fires its PendingIntent, then waits on a condition
     * that never holds so AppRun.until runs its whole wait and the handlers the intent triggers
     * finish before the caller asserts.
     */
    static void tap(Notification n, String action) throws Exception {
        for (Notification.Action a : n.actions) {
            if (a.title.toString().equals(action)) {
                // An action present but without an intent fails here with the action's title as
                // the message.
                assertNotNull(action, a.actionIntent);
                a.actionIntent.send();
                AppRun.until(() -> false);
                return;
            }
        }
        // No action carries this title.
        throw new AssertionError(action);
    }

    @Test
    public void productCastsFromTheCastButtonAndComesBackWhenTheControllerStopsCasting() throws Exception {
        HomeActivity a = home("cast-product@example.com");
        // The topic tab lists the product this test casts.
        a.mBinder.bottomBar.setSelectedItemId(R.id.tab_topic);
        assertTrue(AppRun.until(() -> shows(a, "The Art of Listening")));
        click(a, "The Art of Listening");
        // Playback can start only once the detail screen's player has a playlist item.
        assertTrue(AppRun.until(() -> a.findViewById(R.id.jwplayer) != null && ((JWPlayerView) a.findViewById(R.id.jwplayer)).getPlaylistItem() != null));
        JWPlayerView jw = a.findViewById(R.id.jwplayer);
        play(jw);
        // Three seconds of local play give a position the later resume check can tell apart from
        // the receiver's.
        idle(3000);

        RemoteMediaClient receiver = castTo(a);
        // The receiver plays the opened product, item 101.
        assertEquals(101, receiver.getCurrentItem().getItemId());
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, receiver.getPlayerState());
        // Casting pauses the local player and swaps the player container for the cast controls.
        assertEquals(PlayerState.PAUSED, jw.getState());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_cast_player).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_jwplayer_container).getVisibility());
        // Five more seconds put the receiver about 8 s in; the cast play button then acts as
        // pause.
        idle(5000);
        a.findViewById(R.id.iv_cast_play).performClick();
        assertTrue(AppRun.until(receiver::isPaused));

        ((MediaRouteButton) a.mBinder.toolBar.chromecastBtn.getRoot()).performClick();
        assertTrue(AppRun.until(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CastControllerDialogFragment)));
        // With a session running, the route button opens the app's controller dialog, whose stop
        // button uses the mediarouter library's label.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(androidx.mediarouter.R.string.mr_controller_stop_casting));
        assertTrue(AppRun.until(() -> CastContext.getSharedInstance(a).getSessionManager().getCurrentCastSession() == null));
        // Ending the session resumes the local player on its own.
        assertTrue(AppRun.until(() -> jw.getState() == PlayerState.PLAYING));
        // the local player goes on from where the receiver was (about 8 s in), not from its own 3 s
        assertTrue(jw.getPosition() >= 7);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_jwplayer_container).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_cast_player).getVisibility());
    }

    @Test
    public void chapterQueueCastsWithTheMediaNotificationAndSavesProgressInTheBackground() throws Exception {
        HomeActivity a = home("cast-peak@example.com");
        openPeak(a);
        // earlier the user got to the last segment of chapter 2 (a supplementary one, without a question)
        PeakTest.reached(a, 2, 22);
        JWPlayerView jw = openChapter(a, "Chapter 2: Attention", "Noticing", 6);
        RemoteMediaClient receiver = castTo(a);
        // The chapter's queue holds two items and the receiver starts on the reached one, 22.
        assertEquals(2, receiver.getMediaQueue().getItemCount());
        assertEquals(22, receiver.getCurrentItem().getItemId());
        // The local player stops playing once the session takes over.
        assertFalse(jw.getState() == PlayerState.PLAYING);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_cast_player).getVisibility());
        // The order matters: run discards intents queued before its match, so the manager service
        // is taken first, as the app starts it first.
        run(com.app.timelesstoday.cast.PeakCastManagerService.class);
        run(com.app.timelesstoday.cast.CastService.class);
        assertTrue(AppRun.until(() -> notification(1) != null));
        assertEquals("A longer look", notification(1).extras.getString(Notification.EXTRA_TITLE));
        // On the queue's last item the third notification action has no PendingIntent.
        assertNull(notification(1).actions[2].actionIntent);

        // the app goes to the background; the notification drives the receiver, which plays on
        PeakTest.home.pause().stop();
        // Skipping back to segment 21 posts that segment's question as a separate notification
        // titled "Journal".
        tap(notification(1), "Skip Prev");
        assertEquals(21, receiver.getCurrentItem().getItemId());
        assertEquals("Journal", notification(com.app.timelesstoday.cast.PeakCastManagerService.POLL_NOTIFICATION_ID).extras.getString(Notification.EXTRA_TITLE));
        tap(notification(1), "Skip Next");
        assertEquals(22, receiver.getCurrentItem().getItemId());
        tap(notification(1), "Pause");
        assertTrue(receiver.isPaused());
        tap(notification(1), "Play");
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, receiver.getPlayerState());
        // Just over five minutes of background playback, after which PeakTest.saved must report
        // the stored progress.
        idle(301_000);
        assertTrue(PeakTest.saved(3, 111111111));

        // Disconnect ends the session and removes the media notification.
        tap(notification(1), "Disconnect");
        assertNull(CastContext.getSharedInstance(a).getSessionManager().getCurrentCastSession());
        assertNull(notification(1));
        // Bringing the activity back shows the local player layout again, not the cast controls.
        PeakTest.home.restart().resume();
        AppRun.until(() -> false);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_jwplayer_container).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_cast_player).getVisibility());
    }

    @Test
    public void aQuestionAnsweredFromItsNotificationWhileCastingIsKept() throws Exception {
        HomeActivity a = home("cast-answer@example.com");
        openPeak(a);
        // Segment 11 is marked reached, so casting starts on it, with its recap, 12, next.
        PeakTest.reached(a, 1, 11);
        openChapter(a, "Chapter 1: Beginning", "Where you stand", 6);
        RemoteMediaClient receiver = castTo(a);
        // Only the manager service is run here; it is what posts the question notification.
        run(com.app.timelesstoday.cast.PeakCastManagerService.class);
        // in the background the receiver goes on to the recap, whose question comes as a notification
        PeakTest.home.pause().stop();
        receiver.play();
        // 421 simulated seconds carry the receiver past segment 11 onto 12.
        idle(421_000);
        assertEquals(12, receiver.getCurrentItem().getItemId());
        // The question notification's content intent starts the question screen, which is then
        // built from the intent the app started.
        notification(com.app.timelesstoday.cast.PeakCastManagerService.POLL_NOTIFICATION_ID).contentIntent.send();
        PeakTest.answer(Robolectric.buildActivity(PeakQuestionActivity.class, AppRun.started(PeakQuestionActivity.class)).setup(), "Stillness.");
        // the chapter screen, back, saves the segment's progress without an answer: the given one stays
        assertTrue(PeakTest.peak("GET", "workbookSegment?workbookID=" + PrefMgr.get().getWorkBookId() + "&segmentID=12", null)
                .contains("\"recapResponse\":\"Stillness.\""));
    }
}

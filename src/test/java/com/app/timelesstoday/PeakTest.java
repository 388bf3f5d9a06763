package com.app.timelesstoday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.PeakQuestionActivity;
import com.app.timelesstoday.fragments.PeakEnrollFragment;
import com.app.timelesstoday.services.apiservices.TokenIntService;
import com.app.timelesstoday.utils.PrefMgr;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.core.PlayerState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The PEAK programme: chapters, enrolment, segments with progress, workbook questions, next steps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class PeakTest {

    static ActivityController<HomeActivity> home;

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    /** Signs in with a Google account the way the sign-in screen's service does, then starts the app to its home. */
    static HomeActivity home(String email) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildIntentService(TokenIntService.class,
                TokenIntService.getSocialLoginStartIntent(app, "Ann", email, false, 1, "g-" + email)).create().handleIntent();
        assertTrue(PrefMgr.get().isLoggedIn());
        PrefMgr.get().updateAppVersion("1.9.12");
        AppRun.launch();
        home = Robolectric.buildActivity(HomeActivity.class, started(HomeActivity.class)).setup();
        return home.get();
    }

    static Intent started(Class<?> type) {
        Intent[] next = new Intent[1];
        assertTrue(AppRun.until(() -> (next[0] = AppRun.nextStarted()) != null));
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The drawer's PEAK entry, then the chapter list. */
    static void openPeak(HomeActivity a) {
        a.mBinder.bottomBar.setSelectedItemId(R.id.tab_more);
        RecyclerView drawer = a.findViewById(R.id.rv_dynamic_drawer_item);
        drawer.scrollToPosition(drawer.getAdapter().getItemCount() - 1);
        assertTrue(AppRun.until(() -> find(drawer, "PEAK") != null));
        click(a, "PEAK");
        assertTrue(AppRun.until(() -> find(a.findViewById(R.id.main_container), "Chapter 3: Gratitude") != null));
    }

    /** Opens a chapter whose media files each last the given seconds. */
    static JWPlayerView openChapter(HomeActivity a, String title, String firstSegment, int seconds) {
        for (int id : new int[]{11, 12, 21, 22, 31, 32}) {
            ShadowMediaMetadataRetriever.addMetadata("http://127.0.0.1:18085/media/peak-" + id + ".mp4",
                    MediaMetadataRetriever.METADATA_KEY_DURATION, seconds * 1000 + "");
        }
        click(a, title);
        assertTrue(AppRun.until(() -> find(a.findViewById(R.id.main_container), firstSegment) != null));
        return a.findViewById(R.id.jwplayer);
    }

    static View find(View v, String text) {
        if (v == null || v.getVisibility() == View.GONE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
    }

    static void click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners() && !(v instanceof android.widget.Checkable)) v = (View) v.getParent();
        v.performClick();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        AppRun.until(() -> true);
    }

    /** A PEAK call to the server stand-in with the signed-in user's token. */
    static String peak(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18085/peak/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + PrefMgr.get().getToken());
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static String progress() throws Exception {
        return peak("GET", "workbookSegment?workbookID=" + PrefMgr.get().getWorkBookId(), null);
    }

    /** The question screen the app started last (a second start with CLEAR_TOP replaces the first). */
    static ActivityController<PeakQuestionActivity> question() {
        Intent q = started(PeakQuestionActivity.class);
        for (Intent more; (more = AppRun.nextStarted()) != null; ) q = more;
        home.pause().stop();
        ActivityController<PeakQuestionActivity> c = Robolectric.buildActivity(PeakQuestionActivity.class, q).setup();
        AppRun.until(() -> false);
        return c;
    }

    static void answer(ActivityController<PeakQuestionActivity> c, String text) {
        ((EditText) c.get().findViewById(R.id.et_answer)).setText(text);
        click(c.get(), "Done");
        assertTrue(AppRun.until(c.get()::isFinishing));
        c.pause().stop().destroy();
        home.restart().resume();
        AppRun.until(() -> false);
    }


    static void play(JWPlayerView jw) {
        jw.play();
        assertTrue(AppRun.until(() -> jw.getState() == PlayerState.PLAYING));
    }

    @Test
    public void drawerPeakBootstrapsAWorkbookAndLocksChaptersPastTheOngoingOne() throws Exception {
        HomeActivity a = home("peak-list@example.com");
        openPeak(a);
        assertTrue(PrefMgr.get().isWorkBookStatus());
        assertTrue(peak("GET", "workbook?userId=" + PrefMgr.get().getUserId(), null)
                .contains("\"id\":" + PrefMgr.get().getWorkBookId()));
        assertTrue(progress().contains("\"chapterId\":111111111"));

        click(a, "Chapter 2: Attention");
        assertTrue(AppRun.until(() -> dialogShows(a.getString(R.string.this_chapter_will_available))));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(shows(a, "Chapter 3: Gratitude"));

        openChapter(a, "Chapter 1: Beginning", "Where you stand", 6);
        click(a, "Recap");
        assertTrue(AppRun.until(() -> dialogShows(a.getString(R.string.this_segment_will_available))));
    }

    @Test
    public void enrolCreatesTheWorkbookAndTheDrawerFindsItAfterAReinstall() throws Exception {
        HomeActivity a = home("peak-enrol@example.com");
        // No screen of the app opens the enrol screen: it is shown in the home content as the app shows its screens.
        a.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, PeakEnrollFragment.newInstance()).commit();
        assertTrue(AppRun.until(() -> shows(a, "Enroll to keep your journal")));
        click(a, "Read the privacy policy in full");
        assertNotNull(started(com.app.timelesstoday.activities.WebViewActivity.class).getStringExtra("link"));
        click(a, "Agree and continue");
        assertTrue(AppRun.until(() -> shows(a, "Welcome to PEAK") && !shows(a, "Agree and continue")));
        int workbook = PrefMgr.get().getWorkBookId();
        assertTrue(peak("GET", "workbook?userId=" + PrefMgr.get().getUserId(), null).contains("\"id\":" + workbook));
        assertTrue(AppRun.until(() -> { try { return progress().contains("\"segmentId\":111111111"); } catch (Exception e) { return false; } }));
        click(a, "Begin");
        assertTrue(AppRun.until(() -> shows(a, "Chapter 1: Beginning")));

        PrefMgr.get().clearAll();
        openPeak(home("peak-enrol@example.com"));
        assertEquals(workbook, PrefMgr.get().getWorkBookId());
    }

    @Test
    public void segmentsPlaySavingProgressThenQuestionsThenTheNextChapter() throws Exception {
        HomeActivity a = home("peak-play@example.com");
        openPeak(a);
        JWPlayerView jw = openChapter(a, "Chapter 1: Beginning", "Where you stand", 6);
        assertTrue(jw.getPlaylistItem().getFile().endsWith("/peak-11.mp4"));
        play(jw);
        idle(2000);
        jw.pause();
        assertTrue(AppRun.until(() -> { try { return progress().contains("\"segmentId\":11,\"chapterId\":1,") && progress().contains("\"offsetFromStart\":2"); } catch (Exception e) { return false; } }));

        play(jw);
        idle(5000);
        answer(question(), "I came to listen.");
        assertTrue(progress().contains("\"segmentId\":12,"));
        // autoplay (on by default) goes on with the next segment
        assertTrue(jw.getPlaylistItem().getFile().endsWith("/peak-12.mp4"));
        assertEquals(PlayerState.PLAYING, jw.getState());
        idle(7000);
        answer(question(), "Listening.");
        assertTrue(progress().contains("\"segmentId\":111111111,\"chapterId\":2,"));

        assertTrue(AppRun.until(() -> shows(a, "Chapter 3: Gratitude")));
        JWPlayerView next = openChapter(a, "Chapter 2: Attention", "Noticing", 6);
        assertTrue(next.getPlaylistItem().getFile().endsWith("/peak-21.mp4"));
    }

    @Test
    public void questionNeedsAnAnswerSavesItAndReadsItBackWithAutoplayOff() throws Exception {
        HomeActivity a = home("peak-question@example.com");
        openPeak(a);
        JWPlayerView jw = openChapter(a, "Chapter 1: Beginning", "Where you stand", 4);
        click(a, "Autoplay segments");
        assertFalse(PrefMgr.get().isPeakAutoplayEnabled(true));
        play(jw);
        idle(5000);
        ActivityController<PeakQuestionActivity> q = question();
        assertTrue(shows(q.get(), "What brought you here today?"));
        click(q.get(), "Done");
        assertTrue(AppRun.until(() -> shows(q.get(), q.get().getString(R.string.peak_answer))));
        assertFalse(q.get().isFinishing());
        answer(q, "To begin.");
        assertTrue(peak("GET", "workbookSegment?workbookID=" + PrefMgr.get().getWorkBookId() + "&segmentID=11", null)
                .contains("\"journalResponse\":\"To begin.\""));

        // without autoplay the player stays on the segment just ended; the next one is open to a tap
        assertTrue(jw.getPlaylistItem().getFile().endsWith("/peak-11.mp4"));
        assertFalse(jw.getState() == PlayerState.PLAYING);
        click(a, "Recap");
        assertTrue(jw.getPlaylistItem().getFile().endsWith("/peak-12.mp4"));

        click(a, "Where you stand");
        assertTrue(jw.getPlaylistItem().getFile().endsWith("/peak-11.mp4"));
        play(jw);
        idle(5000);
        assertEquals("To begin.", ((EditText) question().get().findViewById(R.id.et_answer)).getText().toString());
    }
}

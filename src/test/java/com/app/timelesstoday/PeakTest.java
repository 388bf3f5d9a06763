/*
 * Robolectric tests of the PEAK programme reached from the drawer of HomeActivity, on a screen
 * 1000dp high. The static helpers share one HomeActivity controller: home() signs in, marks the
 * welcome as seen and builds Home from the splash's intent. over() pauses that Home to show a
 * screen on top, and back() closes the screen and brings Home back. Views are found and clicked by
 * their visible text. Playback moves forward by idling the main looper. Saved progress is checked
 * by asking the local test server directly with the user's token, so checks do not rely on what
 * the app displays.
 */
package com.app.timelesstoday;

import static com.app.timelesstoday.AppRun.started;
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
import com.app.timelesstoday.services.apiservices.TokenIntService;
import com.app.timelesstoday.utils.PrefMgr;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.core.PlayerState;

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
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The PEAK programme: chapters, enrolment, segments with progress, workbook questions, next steps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class PeakTest {

    /**
     * Set by home() in each test and used by over() and back() to pause, restart and resume Home
     * around screens opened on top of it.
     */
    static ActivityController<HomeActivity> home;

    @Rule
    public final TestRule freshInstall = AppRun.freshInstall();

    /** Signs in with a Google account the way the sign-in screen's service does (a null e-mail: a guest past the welcome), then starts the app to its home. */
    static HomeActivity home(String email) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A null e-mail skips the sign-in entirely, which is how the guest test gets a logged-out
        // Home.
        if (email != null) {
            Robolectric.buildIntentService(TokenIntService.class,
                    TokenIntService.getSocialLoginStartIntent(app, "Ann", email, false, 1, "g-" + email)).create().handleIntent();
            assertTrue(PrefMgr.get().isLoggedIn());
        }
        // Hiding the welcome and storing the current version make the splash route straight to
        // Home rather than Tutorials or What's New.
        PrefMgr.get().hideWelcome(true);
        PrefMgr.get().updateAppVersion("1.9.12");
        ActivityController<Activity> splash = AppRun.launch();
        // Home is built from the exact intent the splash started, and the splash is torn down
        // afterwards so Home is the only live screen.
        home = Robolectric.buildActivity(HomeActivity.class, started(HomeActivity.class)).setup();
        splash.pause().stop().destroy();
        return home.get();
    }

    /** The drawer's PEAK entry (the first time through the enrol screen), then the chapter list. */
    static void openPeak(HomeActivity a) {
        tapPeak(a);
        // An enrolled user lands on the chapter list and a new one on the enrol screen; either one
        // ends the wait, and the branch below finishes the enrolment.
        assertTrue(AppRun.until(() -> shows(a, "Chapter 3: Gratitude") || shows(a, "Enroll to keep your journal")));
        if (shows(a, "Enroll to keep your journal")) {
            enrol(a);
            click(a, "Begin");
        }
        // The check is limited to main_container so it matches the chapter list in the content
        // area, not text elsewhere in the window.
        assertTrue(AppRun.until(() -> find(a.findViewById(R.id.main_container), "Chapter 3: Gratitude") != null));
    }

    static void enrol(HomeActivity a) {
        click(a, "Agree and continue");
        // The welcome text alone could show while the agree button is still on screen, so both
        // conditions must hold before enrolment counts as done.
        assertTrue(AppRun.until(() -> shows(a, "Welcome to PEAK") && !shows(a, "Agree and continue")));
    }

    static void tapPeak(HomeActivity a) {
        // The More tab shows the drawer list. Scrolling to the last item makes the RecyclerView
        // bind the row holding PEAK, since find() only sees rows that are laid out.
        a.mBinder.bottomBar.setSelectedItemId(R.id.tab_more);
        RecyclerView drawer = a.findViewById(R.id.rv_dynamic_drawer_item);
        drawer.scrollToPosition(drawer.getAdapter().getItemCount() - 1);
        assertTrue(AppRun.until(() -> find(drawer, "PEAK") != null));
        click(a, "PEAK");
    }

    /** Opens a chapter whose media files each last the given seconds. */
    static JWPlayerView openChapter(HomeActivity a, String title, String firstSegment, int seconds) {
        // Every PEAK media file is given the same duration in milliseconds, for example 6 seconds
        // gives "6000". This must happen before the chapter opens, when the player reads the
        // durations.
        for (int id : new int[]{11, 12, 21, 22, 31, 32}) {
            ShadowMediaMetadataRetriever.addMetadata("http://127.0.0.1:18085/media/peak-" + id + ".mp4",
                    MediaMetadataRetriever.METADATA_KEY_DURATION, seconds * 1000 + "");
        }
        click(a, title);
        assertTrue(AppRun.until(() -> find(a.findViewById(R.id.main_container), firstSegment) != null));
        return a.findViewById(R.id.jwplayer);
    }

    /**
     * A depth-first search in child order that returns the first TextView whose text contains the
     * given string. GONE subtrees are skipped, but INVISIBLE ones are still searched.
     */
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
        // Only the most recent dialog is searched, and only while it is showing.
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
    }

    static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners() && !(v instanceof android.widget.Checkable)) v = (View) v.getParent();
        v.performClick();
    }

    /** The clock runs on by ms (playback goes on with it), then the calls that the app made meanwhile are answered. */
    static void idle(long ms) {
        // Advancing the looper clock runs every task due in that span, which is how a 5000 ms idle
        // carries a 4-second segment to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        AppRun.settled();
    }

    /** A PEAK call to the server stand-in with the signed-in user's token. */
    static String peak(String method, String path, String body) throws Exception {
        // The request goes to the server without passing through the app. A non-2xx status makes
        // getInputStream throw, which saved() counts as not yet saved.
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

    static boolean saved(int chapter, int segment) {
        return saved(chapter, segment, 0);
    }

    /** The server's ongoing chapter, segment and offset come to these (the request runs in the background). */
    static boolean saved(int chapter, int segment, int offset) {
        // For example, saved(1, 11, 2) needs "\"segmentId\":11,\"chapterId\":1," and
        // "\"offsetFromStart\":2}". The colon and closing brace in the pattern keep offsets such
        // as 12 or 20 from matching.
        String ongoing = "\"segmentId\":" + segment + ",\"chapterId\":" + chapter + ",";
        // Failed requests count as not yet saved, so the poll keeps trying until AppRun.until
        // gives up.
        return AppRun.until(() -> {
            try {
                String now = progress();
                return now.contains(ongoing) && now.contains("\"offsetFromStart\":" + offset + "}");
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** Progress the user made earlier (elsewhere), then the chapter list from the drawer again. */
    static void reached(HomeActivity a, int chapter, int segment) throws Exception {
        // Progress is posted with offset 0 and empty dates, then the list is opened again so the
        // app reads the new position.
        peak("POST", "workbookSegment", String.format("{\"workbookID\":%d,\"chapterID\":%d,\"segmentID\":%d,"
                + "\"startDate\":\"\",\"endDate\":\"\",\"offsetFromStart\":0}", PrefMgr.get().getWorkBookId(), chapter, segment));
        openPeak(a);
    }

    /** The screen the app started last over the home screen (a second start with CLEAR_TOP replaces the first). */
    static <T extends Activity> ActivityController<T> over(Class<T> type) {
        Intent i = started(type);
        // Every remaining started intent is drained and the last one is kept, so the screen built
        // is the one a CLEAR_TOP restart would leave.
        for (Intent more; (more = AppRun.nextStarted()) != null; ) i = more;
        // Home is paused and stopped to match being covered, so back() can restart it in the usual
        // lifecycle order.
        home.pause().stop();
        ActivityController<T> c = Robolectric.buildActivity(type, i).setup();
        // This condition never holds, so the call only waits as long as AppRun.until allows, which
        // lets the new screen's loading run first.
        AppRun.until(() -> false);
        return c;
    }

    /** The screen closes and the home screen is back. */
    static void back(ActivityController<?> c) {
        // The screen must finish itself, for example after Done or Cancel, before it is destroyed.
        assertTrue(AppRun.until(c.get()::isFinishing));
        c.pause().stop().destroy();
        // The chapter screen's refresh on start is answered before its resume saves the next step, the order in which
        // the answers usually come; the app keeps whichever answer comes last, so a late one would undo that step.
        home.restart();
        AppRun.settled();
        home.resume();
        // As in over(), a wait that never succeeds lets the resumed Home finish its work before
        // the test goes on.
        AppRun.until(() -> false);
    }

    static ActivityController<PeakQuestionActivity> question() {
        return over(PeakQuestionActivity.class);
    }

    /** Once the screen has loaded the earlier answer into the field (which replaces what is typed before), types and saves. */
    static void answer(ActivityController<PeakQuestionActivity> c, String text) {
        // Outstanding calls are answered first; otherwise the loaded earlier answer would
        // overwrite the text typed next.
        AppRun.settled();
        ((EditText) c.get().findViewById(R.id.et_answer)).setText(text);
        click(c.get(), "Done");
        back(c);
    }

    static void play(JWPlayerView jw) {
        jw.play();
        // Playback only counts as started once the player reports PLAYING, and idle() relies on
        // that.
        assertTrue(AppRun.until(() -> jw.getState() == PlayerState.PLAYING));
    }

    @Test
    public void guestsAreAskedToSignInForPeak() throws Exception {
        HomeActivity a = home(null);
        tapPeak(a);
        // For a guest the PEAK entry shows a sign-in dialog instead of the enrol screen, and its
        // OK button leads to LoginActivity.
        assertTrue(AppRun.until(() -> dialogShows(a.getString(R.string.to_preform_this_action))));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.ok));
        started(com.app.timelesstoday.activities.LoginActivity.class);
    }

    @Test
    public void drawerPeakEnrolsANewUserAndLocksChaptersPastTheOngoingOne() throws Exception {
        HomeActivity a = home("peak-list@example.com");
        tapPeak(a);
        assertTrue(AppRun.until(() -> shows(a, "Enroll to keep your journal")));
        // The workbook status is false before enrolment and true after it, and the server then
        // lists a workbook with the stored id.
        assertFalse(PrefMgr.get().isWorkBookStatus());
        click(a, "Read the privacy policy in full");
        assertNotNull(started(com.app.timelesstoday.activities.WebViewActivity.class).getStringExtra("link"));
        enrol(a);
        assertTrue(PrefMgr.get().isWorkBookStatus());
        assertTrue(peak("GET", "workbook?userId=" + PrefMgr.get().getUserId(), null)
                .contains("\"id\":" + PrefMgr.get().getWorkBookId()));
        // Right after enrolment both ids in the server's ongoing record are 111111111.
        assertTrue(saved(111111111, 111111111));
        click(a, "Begin");
        assertTrue(AppRun.until(() -> shows(a, "Chapter 3: Gratitude")));

        // Chapter 2 comes after the ongoing chapter, so tapping it only shows the not-available
        // dialog and the list stays on screen.
        click(a, "Chapter 2: Attention");
        assertTrue(AppRun.until(() -> dialogShows(a.getString(R.string.this_chapter_will_available))));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(shows(a, "Chapter 3: Gratitude"));

        // Chapter 1 opens, but its later segment, Recap, is still locked until the first one is
        // answered.
        openChapter(a, "Chapter 1: Beginning", "Where you stand", 6);
        click(a, "Recap");
        assertTrue(AppRun.until(() -> dialogShows(a.getString(R.string.this_segment_will_available))));
    }

    @Test
    public void theDrawerFindsTheWorkbookAfterAReinstall() throws Exception {
        openPeak(home("peak-enrol@example.com"));
        int workbook = PrefMgr.get().getWorkBookId();
        // Clearing every preference drops the workbook id; after signing in again with the same
        // e-mail, the drawer gets the same id back from the server.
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
        // 2000 ms of playback on a 6-second file, then a pause, saves offset 2 for segment 11.
        idle(2000);
        jw.pause();
        assertTrue(saved(1, 11, 2));

        play(jw);
        // 5000 more ms passes the 4 seconds left, so the segment ends and its question screen
        // opens over Home.
        idle(5000);
        answer(question(), "I came to listen.");
        assertTrue(saved(1, 12));
        // autoplay (on by default) goes on with the next segment
        assertTrue(jw.getPlaylistItem().getFile().endsWith("/peak-12.mp4"));
        assertEquals(PlayerState.PLAYING, jw.getState());
        // 7000 ms runs through the 6-second second segment, ending the chapter, so the server's
        // ongoing record moves to chapter 2.
        idle(7000);
        answer(question(), "Listening.");
        assertTrue(saved(2, 111111111));

        assertTrue(AppRun.until(() -> shows(a, "Chapter 3: Gratitude")));
        // Chapter 2 is unlocked now that Chapter 1 is finished.
        JWPlayerView next = openChapter(a, "Chapter 2: Attention", "Noticing", 6);
        assertTrue(next.getPlaylistItem().getFile().endsWith("/peak-21.mp4"));
        // its first segment is its only one that is not supplementary: answered, it opens chapter 3
        play(next);
        idle(7000);
        answer(question(), "The light.");
        assertTrue(saved(3, 111111111));
    }

    @Test
    public void questionNeedsAnAnswerSavesItAndReadsItBackWithAutoplayOff() throws Exception {
        HomeActivity a = home("peak-question@example.com");
        openPeak(a);
        JWPlayerView jw = openChapter(a, "Chapter 1: Beginning", "Where you stand", 4);
        // The toggle turns autoplay off. With the argument true, the stored setting now reads
        // false.
        click(a, "Autoplay segments");
        assertFalse(PrefMgr.get().isPeakAutoplayEnabled(true));
        play(jw);
        // 5000 ms passes the 4-second segment, so its question screen opens.
        idle(5000);
        ActivityController<PeakQuestionActivity> q = question();
        assertTrue(shows(q.get(), "What brought you here today?"));
        // Done with an empty field shows the peak_answer message and keeps the screen open.
        click(q.get(), "Done");
        assertTrue(AppRun.until(() -> shows(q.get(), q.get().getString(R.string.peak_answer))));
        assertFalse(q.get().isFinishing());
        answer(q, "To begin.");
        assertTrue(peak("GET", "workbookSegment?workbookID=" + PrefMgr.get().getWorkBookId() + "&segmentID=11", null)
                .contains("\"journalResponse\":\"To begin.\""));

        // without autoplay the player stays on the segment just ended; the next one is open to a tap
        assertTrue(jw.getPlaylistItem().getFile().endsWith("/peak-11.mp4"));
        assertFalse(jw.getState() == PlayerState.PLAYING);
        // Answering segment 11 unlocks Recap, and tapping it loads its file without starting
        // playback.
        click(a, "Recap");
        assertTrue(jw.getPlaylistItem().getFile().endsWith("/peak-12.mp4"));

        click(a, "Where you stand");
        assertTrue(jw.getPlaylistItem().getFile().endsWith("/peak-11.mp4"));
        play(jw);
        idle(5000);
        // Playing segment 11 to its end again opens the question with the saved answer already
        // loaded into the field.
        assertEquals("To begin.", ((EditText) question().get().findViewById(R.id.et_answer)).getText().toString());
    }

    @Test
    public void backWithAnAnswerBeforeTheEarlierOneIsReadAsksToSaveIt() throws Exception {
        HomeActivity a = home("peak-offline@example.com");
        openPeak(a);
        play(openChapter(a, "Chapter 1: Beginning", "Where you stand", 4));
        idle(5000);
        // The network goes off before the question screen opens, so the earlier answer cannot be
        // loaded. Back with typed text then asks whether to submit.
        ShellSteps.offline();
        ActivityController<PeakQuestionActivity> q = question();
        ((EditText) q.get().findViewById(R.id.et_answer)).setText("To begin.");
        q.get().onBackPressed();
        assertTrue(dialogShows(q.get().getString(R.string.do_you_want_to_submit_response)));
    }

    @Test
    public void afterTheLastChapterNextStepsLeadToKnowledgeReviewAndAskingForKnowledge() throws Exception {
        HomeActivity a = home("peak-next@example.com");
        openPeak(a);
        // The server is moved to chapter 3, segment 32, so the last segment is the one that opens.
        reached(a, 3, 32);
        JWPlayerView jw = openChapter(a, "Chapter 3: Gratitude", "Enough", 4);
        assertTrue(jw.getPlaylistItem().getFile().endsWith("/peak-32.mp4"));
        play(jw);
        idle(5000);
        answer(question(), "Gratitude.");
        // Answering the last segment's question moves both ongoing ids to 999999999, and the list
        // then shows the next steps.
        assertTrue(saved(999999999, 999999999));
        assertTrue(AppRun.until(() -> shows(a, "Chapter 1: Beginning")));
        click(a, "Request knowledge review");
        assertTrue(AppRun.until(() -> shows(a, "I have previously received Knowledge")));

        click(a, "I have previously received Knowledge");
        ActivityController<com.app.timelesstoday.activities.KnowledgeReviewActivity> review = over(com.app.timelesstoday.activities.KnowledgeReviewActivity.class);
        // Sending with the country field empty shows the country prompt; Cancel then closes the
        // screen.
        click(review.get(), "Send and request");
        assertTrue(AppRun.until(() -> shows(review.get(), review.get().getString(R.string.please_enter_country_name))));
        click(review.get(), review.get().getString(R.string.peak_cancel));
        back(review);

        click(a, "I wish to receive Knowledge");
        ActivityController<com.app.timelesstoday.activities.AskingForKnowledgeActivity> ask = over(com.app.timelesstoday.activities.AskingForKnowledgeActivity.class);
        TextView statement = ask.get().findViewById(R.id.tv_enroll);
        assertTrue(AppRun.until(() -> statement.getText().toString().contains("Privacy Policy")));
        ((android.text.Spanned) statement.getText()).getSpans(0, statement.length(), android.text.style.ClickableSpan.class)[0].onClick(statement);
        assertEquals(ask.get().getString(R.string.peak_privacy_policy), AppRun.nextStarted().getStringExtra("title"));
        ((EditText) ask.get().findViewById(R.id.et_country)).setText("India");
        ((EditText) ask.get().findViewById(R.id.et_state)).setText("Kerala");
        // Country and state are filled but the city is empty, so the city prompt shows next.
        click(ask.get(), "Send and request");
        assertTrue(AppRun.until(() -> shows(ask.get(), ask.get().getString(R.string.please_enter_city_name))));
        ((EditText) ask.get().findViewById(R.id.et_city)).setText("Kochi");
        click(ask.get(), "Send and request");
        assertTrue(AppRun.until(() -> dialogShows(ask.get().getString(R.string.msg_afk_request_submitted))));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        back(ask);
        String workbook = peak("GET", "workbook?userId=" + PrefMgr.get().getUserId(), null);
        // After the request is sent, the server's workbook holds the city and the signed
        // agreements.
        assertTrue(workbook.contains("\"city\":\"Kochi\"") && workbook.contains("\"agreementsSigned\":true"));
        assertTrue(AppRun.until(() -> shows(a, a.getString(R.string.msg_afk_request_submitted))));

        // Chapter 3 open again at its last segment while the programme is finished elsewhere (the post): answering an earlier
        // segment's question brings the finish in, then every segment is open and the header shows the one tapped.
        reached(a, 3, 32);
        jw = openChapter(a, "Chapter 3: Gratitude", "Enough", 4);
        click(a, "Enough");
        AppRun.settled();
        // This finish is posted while the chapter is open, so the app only learns of it through
        // the answer below.
        peak("POST", "workbookSegment", String.format("{\"workbookID\":%d,\"chapterID\":999999999,\"segmentID\":999999999,"
                + "\"startDate\":\"\",\"endDate\":\"\",\"offsetFromStart\":0}", PrefMgr.get().getWorkBookId()));
        play(jw);
        idle(5000);
        answer(question(), "Enough.");
        click(a, "Enough");
        idle(100);
        // After the finish is brought in, tapping the segment updates the header's duration text,
        // compared here as shown.
        assertEquals("00:08:00", ((TextView) a.findViewById(R.id.txt_detail_duration)).getText().toString());
    }
}

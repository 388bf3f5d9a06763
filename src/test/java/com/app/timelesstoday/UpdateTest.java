/*
 * Checks the update check that runs at launch. Before and after each test, fresh() resets the app
 * through PushLinkTest.freshApp and clears the static instances of AppUpdateManager, WorkManager
 * and androidx startup's AppInitializer, so the next getInstance builds new ones. Without a Play
 * Store the check reports a failure and the launch still reaches the language chooser. With Play's
 * FakeAppUpdateManager placed inside AppUpdateManager, the version's staleness in days decides
 * whether the flexible-update confirmation shows and whether unique work named AppUpdateManager is
 * enqueued.
 */
package com.app.timelesstoday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.app.timelesstoday.activities.ChoosePreferredLanguageActivity;
import com.app.timelesstoday.utils.AppUpdateManager;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

/** The in-app update check that the splash screen runs before the app starts. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    @Before
    @After
    public void fresh() throws Exception {
        PushLinkTest.freshApp();
        for (Field f : new Field[]{AppUpdateManager.class.getDeclaredField("INSTANCE"),
                WorkManagerImpl.class.getDeclaredField("sDefaultInstance"), AppInitializer.class.getDeclaredField("sInstance")}) {
            // The fields are static, so set(null, null) takes no receiver and writes null;
            // setAccessible lets reflection write them whatever their access.
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** The host's part that Robolectric skips: the process start creates the manifest's providers (WorkManager's initializer). */
    private static void processStart() {
        // The authority is the application id followed by .androidx-startup. Creating this
        // provider runs the manifest's initializers, WorkManager's among them, which the second
        // test needs before it reads WorkManager's unique work.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.app.timelesstoday.androidx-startup");
    }

    @Test
    public void withoutThePlayStoreTheCheckFailsAndTheAppStarts() throws Exception {
        Throwable[] failure = new Throwable[1];
        // Success is ignored, while the failure callback stores its throwable so the test can wait
        // for it.
        AppUpdateManager.getInstance(PushLinkTest.app()).checkIfPendingUpdateAvailable(available -> { }, e -> failure[0] = e);
        assertTrue(AppRun.until(() -> failure[0] != null));

        AppRun.launch();
        // AppRun.started gives the next started intent; the splash moves on to the language
        // chooser even though the check failed.
        assertEquals(ChoosePreferredLanguageActivity.class.getName(), AppRun.started().getComponent().getClassName());
    }

    @Test
    public void aStaleVersionGetsTheFlexibleUpdateTheServerPriorityAsksFor() throws Exception {
        FakeAppUpdateManager play = playStore();
        play.setUpdateAvailable(77);
        // With 14 days of staleness, the launch is expected to show the flexible flow's
        // confirmation dialog and enqueue the AppUpdateManager unique work.
        play.setClientVersionStalenessDays(14);
        processStart();
        AppRun.launch();
        assertTrue(AppRun.until(play::isConfirmationDialogVisible));
        List<WorkInfo> work = WorkManager.getInstance(PushLinkTest.app()).getWorkInfosForUniqueWork("AppUpdateManager").get();
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        // a few days old: no update is asked for and the app goes on
        fresh();
        play = playStore();
        play.setUpdateAvailable(77);
        play.setClientVersionStalenessDays(3);
        AppRun.launch();
        Intent next = AppRun.started();
        assertEquals(ChoosePreferredLanguageActivity.class.getName(), next.getComponent().getClassName());
        // With 3 days of staleness, neither the flexible confirmation nor the immediate flow may
        // be visible.
        assertFalse(play.isConfirmationDialogVisible() || play.isImmediateFlowVisible());
    }

    /** Play's own test double answers in place of the Play Store, which these machines lack. */
    private static FakeAppUpdateManager playStore() throws Exception {
        FakeAppUpdateManager play = new FakeAppUpdateManager(PushLinkTest.app());
        // The fake is written into the singleton's googleUpdateManager field, so this must run
        // before AppRun.launch for the splash's check to use it; fresh() clearing INSTANCE throws
        // it away.
        Field google = AppUpdateManager.class.getDeclaredField("googleUpdateManager");
        google.setAccessible(true);
        google.set(AppUpdateManager.getInstance(PushLinkTest.app()), play);
        return play;
    }
}

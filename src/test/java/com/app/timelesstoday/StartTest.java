/*
 * Checks the first launch: with AppRun.server run once for the class, it confirms the application
 * object is TTApplication, launches the app and expects the first screen it starts next to be
 * ChoosePreferredLanguageActivity.
 */
package com.app.timelesstoday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.timelesstoday.activities.ChoosePreferredLanguageActivity;
import com.app.timelesstoday.base.TTApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    @Test
    public void firstRunGoesFromSplashToTheLanguageChooser() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TTApplication);
        AppRun.launch();
        Intent[] next = new Intent[1];
        // The one-element array carries the intent out of the polling lambda, which cannot assign
        // a local variable; the assertion fails if until reports that nothing was started.
        assertTrue(AppRun.until(() -> (next[0] = AppRun.nextStarted()) != null));
        assertEquals(ChoosePreferredLanguageActivity.class.getName(), next[0].getComponent().getClassName());
    }
}

package com.app.timelesstoday;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not one of the tests): starts the stand-in server, launches the app
 * from its manifest's launcher, follows the screens it opens until one settles, and prints that
 * screen and the texts shown on it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        AppRun.server();
        Activity screen = AppRun.launch().get();
        for (int hop = 0; hop < 5; hop++) {
            Intent[] next = new Intent[1];
            if (!AppRun.until(() -> (next[0] = AppRun.nextStarted()) != null)) break;
            Class<Activity> type = (Class<Activity>) Class.forName(next[0].getComponent().getClassName());
            screen = Robolectric.buildActivity(type, next[0]).setup().get();
        }
        long settled = System.currentTimeMillis() + 5000;
        AppRun.until(() -> System.currentTimeMillis() > settled);
        System.out.println("Screen reached: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}

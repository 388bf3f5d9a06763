package com.app.timelesstoday;

import static com.app.timelesstoday.BrowseTest.count;
import static com.app.timelesstoday.BrowseTest.home;
import static com.app.timelesstoday.BrowseTest.position;
import static com.app.timelesstoday.BrowseTest.run;
import static com.app.timelesstoday.BrowseTest.shown;
import static com.app.timelesstoday.BrowseTest.tap;
import static com.app.timelesstoday.BrowseTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.WebViewActivity;
import com.app.timelesstoday.fragments.LinksFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Issue 14: the links screen and the in-app web page with its mail, phone and web links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LinksTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    @Before
    @After
    public void fresh() throws Exception {
        BrowseTest.forgetStatics();
    }

    /** An installed app that takes the intent. */
    static void installFor(Intent intent, String name) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "app." + name;
        app.activityInfo.name = "app." + name + ".Main";
        app.activityInfo.exported = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, app);
    }

    @Test
    public void linksOpenInTheAppWebPageWhoseLinksGoToMailPhoneAndWeb() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.tab_more).performClick();
        RecyclerView menu = home.findViewById(R.id.rv_fixed_drawer_item);
        tap(menu, position(menu, home.getString(R.string.links)));
        assertTrue(run(() -> shown(home) instanceof LinksFragment && count(home.findViewById(R.id.rv_links)) == 2));
        RecyclerView links = home.findViewById(R.id.rv_links);
        tap(links, position(links, "Help centre"));
        Intent page = AppRun.nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertTrue(texts(web.getWindow().getDecorView()).contains("Help centre\n"));
        WebView view = web.findViewById(R.id.webview);
        assertEquals("https://help.streaming.example/en/support", shadowOf(view).getLastLoadedUrl());
        WebViewClient client = shadowOf(view).getWebViewClient();

        // A web link stays in the page.
        client.shouldOverrideUrlLoading(view, "https://help.streaming.example/en/contact");
        assertEquals("https://help.streaming.example/en/contact", shadowOf(view).getLastLoadedUrl());
        // Mail and phone links go to the apps that take them, and stay put when there is none.
        client.shouldOverrideUrlLoading(view, "mailto:help@streaming.example");
        assertNull(AppRun.nextStarted());
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:help@streaming.example"));
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+12025550123"));
        installFor(mail, "mail");
        installFor(dial, "phone");
        client.shouldOverrideUrlLoading(view, "mailto:help@streaming.example");
        assertTrue(AppRun.nextStarted().filterEquals(mail));
        client.shouldOverrideUrlLoading(view, "tel:+12025550123");
        assertTrue(AppRun.nextStarted().filterEquals(dial));
    }
}

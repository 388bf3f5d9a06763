package com.app.timelesstoday;

import static com.app.timelesstoday.PushTest.app;
import static com.app.timelesstoday.PushTest.api;
import static com.app.timelesstoday.PushTest.giveGift;
import static com.app.timelesstoday.PushTest.shown;
import static com.app.timelesstoday.PushTest.shows;
import static com.app.timelesstoday.PushTest.start;
import static com.app.timelesstoday.PushTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.app.timelesstoday.activities.DeeplinkActivity;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.fragments.DetailFragment;
import com.app.timelesstoday.fragments.GiftRedeemFragment;
import com.app.timelesstoday.utils.PrefMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;


/** Links opened from outside the app: a shared product, and a dynamic link carrying a gift. */
@RunWith(RobolectricTestRunner.class)
public class LinkTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    @Before
    @After
    public void fresh() throws Exception {
        PushTest.freshApp();
    }

    /** The host's part: the link is tapped in another app and Android picks the activity the manifest names. */
    static Intent open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        String target = app().getPackageManager().queryIntentActivities(view, 0).get(0).activityInfo.name;
        assertEquals(DeeplinkActivity.class.getName(), target);
        return view.setClassName(app(), target);
    }

    @Test
    public void sharedProductLinkOpensHomeOnThatProduct() throws Exception {
        PushTest.returningUser();
        AppRun.launch();
        started();
        start(open("https://www.example.com/ShareDetails?parentId=104"));
        Intent home = started();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity screen = start(home);
        assertTrue(AppRun.until(() -> shown(screen, DetailFragment.class) && shows(screen, "Notes on Simplicity")));

        // a product the server no longer has
        start(open("https://www.example.com/ShareDetails?parentId=9999"));
        HomeActivity other = start(started());
        assertTrue(AppRun.until(() -> shows(other, "Something went wrong. Please try again.")));
        assertFalse(shown(other, DetailFragment.class));
    }

    @Test
    public void giftDynamicLinkOpensTheGiftForItsRecipientOnly() throws Exception {
        String email = "link-gift-" + UUID.randomUUID() + "@example.com";
        PushTest.signIn(email);
        giveGift(email);
        int user = PrefMgr.get().getUserId();
        String giftToken = api("v2/customersbyid?id=" + user, PrefMgr.get().getToken(), null).getAsJsonObject().getAsJsonArray("customers").get(0).getAsJsonObject()
                .getAsJsonArray("Gifts").get(0).getAsJsonObject().get("Token").getAsString();
        String link = "https://example.page.link/?link=" + Uri.encode("https://www.example.com/gift?giftToken=" + giftToken + "&customerId=" + user);

        start(open(link));
        Intent home = started();
        assertTrue(home.getLongExtra("gift_id", -1) > 0);
        HomeActivity screen = start(home);
        assertTrue(AppRun.until(() -> shown(screen, GiftRedeemFragment.class)));

        // someone else signed in on this device: Home tells them the gift is not theirs
        PushTest.signIn("other-" + email);
        start(open(link));
        HomeActivity wrong = start(started());
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "This gift was sent to a different account.")));

        // an unknown gift, and a dynamic link to no gift, just open Home
        start(open("https://example.page.link/?link=" + Uri.encode("https://www.example.com/gift?giftToken=nope")));
        assertFalse(started().hasExtra("gift_id"));
        start(open("https://example.page.link/?link=" + Uri.encode("https://www.example.com/about")));
        assertEquals(HomeActivity.class.getName(), started().getComponent().getClassName());
    }
}

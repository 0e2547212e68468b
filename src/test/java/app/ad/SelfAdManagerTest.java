/*
 * Tests SelfAdManager's web ad start with a page file, a self-type offer and a self ad in
 * AdConfig. One test follows the started intent into WebActivity and checks the loaded URL; the
 * other removes each condition in turn and expects nothing to start.
 */
package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.car.activity.WebActivity;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelfAdManagerTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        AdTestSupport.reset();
        // The page file must exist before a web ad can start.
        AdTestSupport.write(AdConstants.SELF_AD_FILE_PATH, "<html><body>ad</body></html>");
        // A single offer of self type 3, which hasOffer needs.
        AdTestSupport.write(AdConstants.OFFER_FILE_PATH, "[{\"title\":\"Tyres\",\"type\":3}]");
        AdConfig.getInstance().ads = Arrays.asList(AdTestSupport.ad("self", AdConstants.SELF_AD_TYPE));
        // The host activity from which the web ad is started.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void startWebAdShowsThePageWithTheTypes() {
        assertTrue(SelfAdManager.getInstance().hasOffer());
        // 5 is the task type and is expected to reach the page's query.
        SelfAdManager.getInstance().startWebAd(activity, 5);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        // Building WebActivity from the started intent runs its onCreate with the extras
        // SelfAdManager set.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        WebView page = (WebView) shadowOf(web).getContentView();
        // ad_type is expected to be 3, the self ad type, and ad_task_type to be the 5 passed in.
        assertEquals("file://" + AdConstants.SELF_AD_FILE_PATH + "?ad_type=3&ad_task_type=5",
                shadowOf(page).getLastLoadedUrl());
    }

    /**
     * Checks that hasOffer is false and that startWebAd starts no activity.
     */
    private void assertNothingStarts() {
        assertFalse(SelfAdManager.getInstance().hasOffer());
        SelfAdManager.getInstance().startWebAd(activity, 5);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void nothingStartsWithoutPageOfferSwitchOrSelfAd() throws Exception {
        // Each case removes one condition, then setUp restores all of them before the next.
        new File(AdConstants.SELF_AD_FILE_PATH).delete();
        assertNothingStarts();
        setUp();

        new File(AdConstants.OFFER_FILE_PATH).delete();
        assertNothingStarts();
        setUp();

        AppConfig.enabled = false;
        assertNothingStarts();
        setUp();

        // A push ad alone is expected not to allow a self ad.
        AdConfig.getInstance().ads = Arrays.asList(AdTestSupport.ad("push", AdConstants.PUSH_AD_TYPE));
        assertNothingStarts();
    }
}

/*
 * Tests PushAdManager with Robolectric's notification shadow. Each test writes an offers file and
 * sets one push ad in AdConfig, then calls pushAd and reads the posted notifications. The checks
 * cover the posted text and icon, the tap path through the pending intent to an ACTION_VIEW on the
 * offer url with click and show stats, the alert defaults for each rule, and the cases that must
 * post nothing.
 */
package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PushAdManagerTest {
    private static final String OFFER = "[{\"title\":\"Car wash\",\"sdesc\":\"Half price\",\"type\":2,"
            + "\"url\":\"http://localhost/wash\",\"iconurl\":\"file://" + AdConstants.AD_DIR + "icon.png\"}]";
    private Application context;

    @Before
    public void setUp() throws Exception {
        AdTestSupport.reset();
        context = RuntimeEnvironment.getApplication();
        // A push ad must be configured for canPush to pass.
        AdConfig.getInstance().ads = Arrays.asList(AdTestSupport.ad("push", AdConstants.PUSH_AD_TYPE));
        // Rule 0 is expected to vibrate and ring.
        PushRuleConfig.getInstance().rule = 0;
    }

    private List<Notification> push() {
        PushAdManager.getInstance().pushAd(context);
        // PushNotifier uses one id, so repeated pushes replace each other and the list keeps at
        // most one.
        return shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void pushedOfferOpensWhenTapped() throws Exception {
        // A real 4x4 PNG lets the icon decode, so the large icon can be asserted.
        try (FileOutputStream out = new FileOutputStream(AdConstants.AD_DIR + "icon.png")) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AdTestSupport.write(AdConstants.OFFER_FILE_PATH, OFFER);

        List<Notification> posted = push();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        // Title and text are expected to come from the offer's title and sdesc fields.
        assertEquals("Car wash", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Half price", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(notification.getLargeIcon());
        // Posting is expected to log a show stat.
        assertTrue(AdTestSupport.logged("stat show"));

        // The tap intent is expected to target this app's package and to be immutable.
        assertEquals(context.getPackageName(), shadowOf(notification.contentIntent).getSavedIntent().getPackage());
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
        // Sending the pending intent and idling the looper runs the tap path the user would
        // trigger.
        notification.contentIntent.send();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The opened activity must view the offer's url.
        assertEquals("http://localhost/wash", opened.getDataString());
        // This matches the AdStatReporter line for a push-type click on this offer from this
        // package.
        assertTrue(AdTestSupport.logged("stat click type=2 offer=Car wash package=" + context.getPackageName()));
    }

    @Test
    public void ruleSetsVibrationAndSound() throws Exception {
        AdTestSupport.write(AdConstants.OFFER_FILE_PATH, OFFER);
        // Indexed by rule: 0 vibrates and rings, 1 vibrates, 2 does neither, 3 rings, as
        // PushRuleConfig documents.
        int[] defaults = {Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND, Notification.DEFAULT_VIBRATE, 0,
                Notification.DEFAULT_SOUND};
        for (int rule = 0; rule < defaults.length; rule++) {
            PushRuleConfig.getInstance().rule = rule;
            List<Notification> posted = push();
            // Each push replaces the last one, so there is still one notification per round.
            assertEquals(1, posted.size());
            assertEquals(defaults[rule], posted.get(0).defaults);
        }
    }

    @Test
    public void noPushWithoutPushAdOfferOrUrl() throws Exception {
        AdTestSupport.write(AdConstants.OFFER_FILE_PATH, OFFER);
        // Only a self ad is configured, so pushing is refused even though a push offer exists.
        AdConfig.getInstance().ads = Arrays.asList(AdTestSupport.ad("self", AdConstants.SELF_AD_TYPE));
        assertFalse(PushAdManager.getInstance().canPush());
        assertEquals(0, push().size());

        AdConfig.getInstance().ads = Arrays.asList(AdTestSupport.ad("push", AdConstants.PUSH_AD_TYPE));
        // The offer now has type 3, so no push-type offer remains.
        AdTestSupport.write(AdConstants.OFFER_FILE_PATH, OFFER.replace("\"type\":2", "\"type\":3"));
        assertEquals(0, push().size());

        // With an empty url no intent can be made, and nothing is posted.
        AdTestSupport.write(AdConstants.OFFER_FILE_PATH, OFFER.replace("http://localhost/wash", ""));
        assertEquals(0, push().size());
    }
}

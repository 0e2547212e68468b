/*
 * Tests the video ad flow in AdManager with StubVideoProvider. It records listener callbacks as
 * strings, checks the saved show time, and checks how the ad file, an unknown provider name, the
 * global switch and the control interval decide whether a video plays.
 */
package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.car.AdListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Callbacks append here in order, so a test can compare the whole sequence with one list.
     */
    private final List<String> events = new ArrayList<>();
    private final AdListener listener = new AdListener() {
        @Override
        public void adLoadSucceeded(AdData ad) {
            events.add("loaded " + ad.name);
        }

        @Override
        public void adShown(AdData ad) {
            events.add("shown " + ad.name);
        }

        @Override
        public void adClicked() {
            events.add("clicked");
        }

        @Override
        public void adClosed(AdData ad) {
            events.add("closed " + ad.name);
        }

        @Override
        public void noAdFound() {
            events.add("no ad");
        }
    };

    @Before
    public void setUp() {
        AdTestSupport.reset();
        // AdTimeStore is a process-wide singleton, so a show time left by an earlier test would
        // otherwise block this one.
        AdTimeStore.getInstance().saveTime(AdConstants.VIDEO_AD_TYPE, 0);
    }

    private List<String> show() {
        events.clear();
        AdManager.getInstance().show(listener);
        // StubVideoProvider posts onClosed to the main looper, so idling it adds "closed" before
        // the events are returned.
        ShadowLooper.idleMainLooper();
        return events;
    }

    @Test
    public void showTellsTheListenerAndSavesTheShowTime() {
        AdConfig.getInstance().ads = Arrays.asList(AdTestSupport.ad("stub", AdConstants.VIDEO_AD_TYPE));

        // Expects exactly three callbacks in this order, with no "no ad" entry.
        assertEquals(Arrays.asList("loaded stub", "shown stub", "closed stub"), show());
        // A zero time would mean the show was never recorded.
        assertNotEquals(0, AdTimeStore.getInstance().getTime(AdConstants.VIDEO_AD_TYPE));
    }

    @Test
    public void hasVideoWithTheStandInUnlessAdsAreOff() {
        // Right after reset, ads is null and ctrl is null, and the test still expects a video to
        // be available.
        assertTrue(AdManager.getInstance().hasVideo());

        // Turning the global switch off must hide the video.
        AppConfig.enabled = false;
        assertFalse(AdManager.getInstance().hasVideo());
    }

    @Test
    public void showTakesTheAdFileAndIsSilentWithoutAnAdOrProvider() throws Exception {
        // With no configured ads and no ad file, the test expects no callbacks at all, not even
        // noAdFound.
        assertEquals(Arrays.asList(), show());

        // The type 2 entry comes first, so getting the video means the file lookup matches on type
        // rather than taking the first entry.
        AdTestSupport.write(AdConstants.AD_FILE_PATH, "[{\"name\":\"stub\",\"type\":2},{\"name\":\"stub\",\"type\":1}]");
        assertEquals(Arrays.asList("loaded stub", "shown stub", "closed stub"), show());

        // No provider has this name, and the test expects silence again.
        AdConfig.getInstance().ads = Arrays.asList(AdTestSupport.ad("unknown", AdConstants.VIDEO_AD_TYPE));
        assertEquals(Arrays.asList(), show());
    }

    @Test
    public void ctrlIntervalBlocksVideoUntilItHasPassed() {
        AdConfig.getInstance().ads = Arrays.asList(AdTestSupport.ad("stub", AdConstants.VIDEO_AD_TYPE));
        AdConfig.getInstance().ctrl = new Ctrl();
        // 60000 ms is one minute.
        AdConfig.getInstance().ctrl.interval = 60000;
        show();

        // The show just made is under a minute old, so the interval blocks the video.
        assertFalse(AdManager.getInstance().hasVideo());
        long shown = AdTimeStore.getInstance().getTime(AdConstants.VIDEO_AD_TYPE);
        // Moving the last show 61000 ms back exceeds the 60000 ms interval, so the check no longer
        // blocks.
        AdTimeStore.getInstance().saveTime(AdConstants.VIDEO_AD_TYPE, shown - 61000);
        assertTrue(AdManager.getInstance().hasVideo());
    }
}

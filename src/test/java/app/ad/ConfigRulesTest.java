/*
 * Parses JSON configs with AdJsonMapper and checks the rules that AbTestConfig, AdFrequency and
 * AdUnitIds are expected to follow. Cases cover per-id entries against "default", a count that
 * runs down, delay choices and the unit ids picked for each strategy value.
 */
package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigRulesTest {

    @Test
    public void abTestTakesTheIdsOwnEntryBeforeDefault() {
        // "home" has its own entries, "exit" has none and should fall back to "default", and "bad"
        // holds a weights value with two parts where "home" has three.
        AbTestConfig config = AdJsonMapper.fromJson("{\"flags\":{\"home\":\"0\",\"default\":\"1\"},"
                + "\"weights\":{\"home\":\"0|1|0\",\"bad\":\"1|2\"},"
                + "\"ratios\":{\"home\":\"0|1\",\"default\":\"1|0\"}}", AbTestConfig.class);

        // The own flag "0" for home must win over the default "1".
        assertFalse(config.isEnabled("home"));
        assertTrue(config.isEnabled("exit"));
        // In "0|1|0" only the second slot has weight, and the test expects 2.
        assertEquals(2, config.pickVariant("home"));
        // For the two-part "bad" weights the test expects 1.
        assertEquals(1, config.pickVariant("bad"));
        // Home's ratio "0|1" is expected to decide false, and the default "1|0", used for exit, to
        // decide true.
        assertFalse(config.chooseByRatio("home"));
        assertTrue(config.chooseByRatio("exit"));
    }

    @Test
    public void frequencyUsesRemainingBeforeRatesAndDelaysAlone() {
        // remaining is 1 while the default rate is "1|0" and defaultValue is false.
        AdFrequency frequency = AdJsonMapper.fromJson(
                "{\"remaining\":1,\"defaultValue\":false,\"rates\":{\"default\":\"1|0\"},\"delays\":{\"default\":\"2\"}}",
                AdFrequency.class);

        // With one remaining, the first call is expected to return false and the next to return
        // true, so the answer changes once the count is used.
        assertFalse(frequency.isAllowed("home"));
        assertTrue(frequency.isAllowed("home"));
        // The delay comes from the default entry "2" whatever the allow checks did.
        assertEquals(2, frequency.getDelay("home"));
    }

    @Test
    public void pickIntervalFollowsEachDelayChoice() {
        // "random" has its own range 7-7, so its random choice is fixed, and "max" falls back to
        // the default range 100-300.
        AdFrequency frequency = AdJsonMapper.fromJson("{\"ranges\":{\"random\":\"7-7\",\"default\":\"100-300\"},"
                + "\"delays\":{\"none\":\"0\",\"random\":\"1\",\"max\":\"2\",\"off\":\"3\"}}", AdFrequency.class);

        assertEquals(0, frequency.pickInterval("none"));
        // A range of 7-7 can only give 7.
        assertEquals(7, frequency.pickInterval("random"));
        // Delay choice 2 is expected to give the upper bound of 100-300.
        assertEquals(300, frequency.pickInterval("max"));
        // Delay choice 3 is expected to give -1.
        assertEquals(-1, frequency.pickInterval("off"));
        // With no delays entry at all, the test expects 0 even though a range exists.
        assertEquals(0, AdJsonMapper.fromJson("{\"ranges\":{\"default\":\"100-300\"}}", AdFrequency.class)
                .pickInterval("home"));
    }

    @Test
    public void unitIdsFollowTheStrategy() {
        // Strategy 0 is expected to pick a portrait id ending in 1, 2 or 3 and a fixed landscape
        // id ending in 4.
        AdConfig.getInstance().strategy = 0;
        assertTrue(AdUnitIds.portraitInterstitialByRule().matches("car_interstitial_p_i_[123]"));
        assertEquals("car_interstitial_l_i_4", AdUnitIds.landscapeInterstitial4ByRule());

        // Strategy 2 is expected to fix the landscape id at 3 and give no portrait id of the "4"
        // kind.
        AdConfig.getInstance().strategy = 2;
        assertEquals("car_interstitial_l_i_3", AdUnitIds.landscapeInterstitialByRule());
        assertNull(AdUnitIds.portraitInterstitial4ByRule());

        // Strategy 3 is expected to narrow the landscape id to one ending in 1 or 2.
        AdConfig.getInstance().strategy = 3;
        assertTrue(AdUnitIds.landscapeInterstitialByRule().matches("car_interstitial_l_i_[12]"));
    }
}

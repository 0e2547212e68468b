/*
 * Builds the ad unit id strings for placements; some ids are fixed and others end in a random
 * number. The ByRule methods choose among the interstitial ids by AdConfig's strategy value and
 * return null for any strategy they do not handle.
 */
package app.ad;

import java.util.Random;

public class AdUnitIds {

    public static String randomTriangleUnit() {
        // nextInt(3) + 1 gives a suffix of 1, 2 or 3, each equally likely.
        return "car_triangle_" + (new Random().nextInt(3) + 1);
    }

    public static String randomCloseButtonUnit() {
        return "car_button_close_" + (new Random().nextInt(3) + 1);
    }

    public static String nativeUnit2() {
        return "car_native_unit_2";
    }

    public static String randomPortraitInterstitialUnit2() {
        // Gives suffix 1 or 2 only, unlike the three-way variant below it.
        return "car_interstitial_p_i_" + (new Random().nextInt(2) + 1);
    }

    public static String portraitInterstitial3Unit() {
        return "car_interstitial_p_i_3";
    }

    public static String randomPortraitInterstitialUnit3() {
        return "car_interstitial_p_i_" + (new Random().nextInt(3) + 1);
    }

    public static String portraitInterstitial4Unit() {
        // Returns the same id as portraitInterstitial4AltUnit.
        return "car_interstitial_p_i_4";
    }

    public static String portraitInterstitial4AltUnit() {
        return "car_interstitial_p_i_4";
    }

    /**
     * Landscape ids follow the portrait ones, with l in place of p in the id.
     */
    public static String randomLandscapeInterstitialUnit2() {
        return "car_interstitial_l_i_" + (new Random().nextInt(2) + 1);
    }

    public static String landscapeInterstitial3Unit() {
        return "car_interstitial_l_i_3";
    }

    public static String landscapeInterstitial4Unit() {
        return "car_interstitial_l_i_4";
    }

    public static String randomLandscapeInterstitialUnit3() {
        return "car_interstitial_l_i_" + (new Random().nextInt(3) + 1);
    }

    public static String landscapeInterstitial4AltUnit() {
        return "car_interstitial_l_i_4";
    }

    /**
     * Strategies 0 and 1 draw among suffixes 1–3, strategy 2 fixes suffix 3, and strategy 3 draws
     * 1 or 2. Any other strategy falls through and the caller gets null.
     */
    public static String portraitInterstitialByRule() {
        String value = null;
        switch (AdConfig.getInstance().strategy) {
            case 0:
                value = AdUnitIds.randomPortraitInterstitialUnit3();
                break;
            case 1:
                value = AdUnitIds.randomPortraitInterstitialUnit3();
                break;
            case 2:
                value = AdUnitIds.portraitInterstitial3Unit();
                break;
            case 3:
                value = AdUnitIds.randomPortraitInterstitialUnit2();
                break;
        }
        return value;
    }

    /**
     * Only strategy 0 yields an id; every other strategy returns null.
     */
    public static String portraitInterstitial4ByRule() {
        String value = null;
        switch (AdConfig.getInstance().strategy) {
            case 0:
                value = AdUnitIds.portraitInterstitial4Unit();
                break;
        }
        return value;
    }

    /**
     * Uses the same strategy mapping as the portrait rule, applied to the landscape ids.
     */
    public static String landscapeInterstitialByRule() {
        String value = null;
        switch (AdConfig.getInstance().strategy) {
            case 0:
                value = AdUnitIds.randomLandscapeInterstitialUnit3();
                break;
            case 1:
                value = AdUnitIds.randomLandscapeInterstitialUnit3();
                break;
            case 2:
                value = AdUnitIds.landscapeInterstitial3Unit();
                break;
            case 3:
                value = AdUnitIds.randomLandscapeInterstitialUnit2();
                break;
        }
        return value;
    }

    /**
     * Landscape counterpart: only strategy 0 yields an id, otherwise null.
     */
    public static String landscapeInterstitial4ByRule() {
        String value = null;
        switch (AdConfig.getInstance().strategy) {
            case 0:
                value = AdUnitIds.landscapeInterstitial4Unit();
                break;
        }
        return value;
    }

    /**
     * The ids from here on have no random part and no strategy dependence, so each call returns
     * the same string.
     */
    public static String bannerUnit1() {
        return "car_banner_1";
    }

    public static String nativeUnit1() {
        return "car_native_unit_1";
    }

    public static String noImageInterstitialUnit() {
        return "car_interstitial_no_image";
    }

    public static String portraitFacebookInterstitialUnit() {
        return "car_interstitial_p_fb_2";
    }

    public static String landscapeFacebookInterstitialUnit() {
        return "car_interstitial_l_fb";
    }

    public static String facebookBannerUnit() {
        return "car_banner_fb";
    }

    /**
     * Exit placement ids, each a fixed string ending in suffix 1.
     */
    public static String exitNoAdUnit() {
        return "car_exit_noad_1";
    }

    public static String exitLandscapeSmallUnit() {
        return "car_exit_l_s_1";
    }

    public static String exitLandscapePortraitUnit() {
        return "car_exit_l_p_1";
    }

    public static String exitLandscapeLandscapeUnit() {
        return "car_exit_l_l_1";
    }

    public static String exitPortraitPortraitUnit() {
        return "car_exit_p_p_1";
    }

    public static String exitPortraitSmallUnit() {
        return "car_exit_p_s_1";
    }

    public static String exitPortraitLandscapeUnit() {
        return "car_exit_p_l_1";
    }
}

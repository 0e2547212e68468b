package app.ad;

import java.util.Arrays;

class AdDataStore {
    private static AdDataStore instance = new AdDataStore();

    static AdDataStore getInstance() {
        return instance;
    }

    /**
     * The first ad of that type (and tag) stored in the ad file; null when none or no file.
     */
    AdData getAd(int type, String tag) {
        try {
            AdData[] ads = AdJsonMapper.fromFile(AdConstants.AD_FILE_PATH, AdData[].class);
            return ads == null ? null : AdConfig.find(Arrays.asList(ads), type, tag);
        } catch (Exception e) {
            AdLogger.log("getAd error", e);
            return null;
        }
    }
}

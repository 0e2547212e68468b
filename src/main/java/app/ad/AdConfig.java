package app.ad;

import java.util.List;

public class AdConfig {
    private static AdConfig instance = new AdConfig();
    public int strategy;
    public Ctrl ctrl;
    public List<AdData> ads;

    public static AdConfig getInstance() {
        return instance;
    }

    public Ctrl getCtrl() {
        return ctrl;
    }

    /**
     * The first ad of that type, or null.
     */
    public AdData getAd(int type) {
        return find(ads, type, null);
    }

    /**
     * True when the ads hold one of that type, and of that tag when tag is not null.
     */
    public boolean checkAllowed(int type, String tag) {
        return find(ads, type, tag) != null;
    }

    static AdData find(List<AdData> list, int type, String tag) {
        if (list == null) {
            return null;
        }
        for (AdData ad : list) {
            if (ad.type == type && (tag == null || tag.equals(ad.tag))) {
                return ad;
            }
        }
        return null;
    }
}

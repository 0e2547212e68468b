/*
 * Gates and launches a self-served web ad. hasOffer applies its checks in order, each only while
 * the previous ones passed: the app enabled flag, CtrlChecker, checkAllowed, the offer file on
 * disk, and a non-empty offer list. Any exception gives false. startWebAd runs the control check
 * itself, calls hasOffer, and starts WebActivity with the ad type and task type as extras.
 */
package app.ad;

import android.content.Context;
import android.content.Intent;

import com.car.activity.WebActivity;

import java.io.File;
import java.util.List;

public class SelfAdManager {
    private static SelfAdManager instance = new SelfAdManager();

    public static SelfAdManager getInstance() {
        return instance;
    }


    public void startWebAd(Context context, int taskType) {
        if (AdConfig.getInstance().getCtrl() != null && CtrlChecker.check(AdConfig.getInstance().getCtrl(), AdConstants.SELF_AD_TYPE, null, null)) {
            AdLogger.log("self", AdConstants.SELF_AD_TYPE, "Ctrl is done!");
            return;
        }
        if (!hasOffer()) {
            return;
        }
        final Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("ad_type", AdConstants.SELF_AD_TYPE);
        intent.putExtra("ad_task_type", taskType);
        context.startActivity(intent);
    }

    public boolean hasOffer() {
        boolean canShowSelfAd = true;

        try {
            if (!AppConfig.enabled) {
                canShowSelfAd = false;
            }
            if (canShowSelfAd && AdConfig.getInstance().getCtrl() != null && CtrlChecker.check(AdConfig.getInstance().getCtrl(), AdConstants.SELF_AD_TYPE, null, null)) {
                canShowSelfAd = false;
                AdLogger.log("self", AdConstants.SELF_AD_TYPE, "Ctrl is done!");
            }
            if (canShowSelfAd && !AdConfig.getInstance().checkAllowed(AdConstants.SELF_AD_TYPE, null)) {
                canShowSelfAd = false;

                AdLogger.log("self", AdConstants.SELF_AD_TYPE, "canShowSelfAd");
            }
            // The offer file must exist at SELF_AD_FILE_PATH before offers are queried at all.
            if (canShowSelfAd && !new File(AdConstants.SELF_AD_FILE_PATH).exists()) {
                canShowSelfAd = false;
            }
            if (canShowSelfAd) {
                // Asks OfferStore for offers with argument 0; a null or empty list means there is
                // nothing to show.
                List offers = OfferStore.getInstance().getOffers(0);
                canShowSelfAd = offers != null && offers.size() > 0;
            }
        } catch (Exception e) {
            AdLogger.log("hasOffer error", e);
            canShowSelfAd = false;
        }
        return canShowSelfAd;
    }
}

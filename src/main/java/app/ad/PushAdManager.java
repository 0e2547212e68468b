/*
 * Posts a promotional offer as a system notification once the control and allow checks pass.
 * pushAd checks CtrlChecker and canPush, takes a push offer from OfferStore, and builds the
 * offer's intent. It then wraps that intent in a broadcast PendingIntent that also carries the
 * offer as JSON. PushRuleConfig's rule decides vibration and ringtone, and a show event is
 * reported after the notification is posted. Any exception along the way is logged and the push is
 * dropped.
 */
package app.ad;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.car.model.SelfAdData;

public class PushAdManager {
    private static PushAdManager instance = new PushAdManager();
    /**
     * Holds the offer from the latest pushAd call that reached the lookup. Each such call
     * overwrites it, with null if no offer is found.
     */
    private SelfAdData selfAdData;


    public static PushAdManager getInstance() {
        return instance;
    }

    public void pushAd(Context context) {
        try {
            if (AdConfig.getInstance().getCtrl() != null && CtrlChecker.check(AdConfig.getInstance().getCtrl(), AdConstants.PUSH_AD_TYPE, null, null)) {
                AdLogger.log("opt push ctrl");
                return;
            }
            if (!canPush()) {
                AdLogger.log("opt push not push");
                return;
            }
            selfAdData = OfferStore.getInstance().getOffer(AdConstants.PUSH_AD_TYPE, null);
            if (selfAdData == null || context == null) {
                return;
            }
            Intent realIntent = AdIntentFactory.createIntent(context, selfAdData, AdConstants.PUSH_AD_TYPE);
            if (realIntent == null) {
                return;
            }
            // Starting an activity from outside an Activity context requires
            // FLAG_ACTIVITY_NEW_TASK.
            realIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bitmap bitmap = AdConstants.getInstance().loadBitmap(selfAdData.iconurl);
            // res takes the icon value before the offer is serialized into the broadcast below.
            selfAdData.res = selfAdData.icon;
            // Tapping the notification sends this broadcast, not the real intent. The broadcast
            // goes to this app alone and carries the real intent, the offer as JSON and the
            // caller's package name.
            Intent proxy = new Intent("com.android.app.START_REFERRER");
            proxy.setPackage(context.getPackageName());
            proxy.putExtra("realIntent", realIntent);
            proxy.putExtra("selfAdData", AdJsonMapper.toJson(selfAdData));
            proxy.putExtra("packageName", context.getPackageName());
            // FLAG_UPDATE_CURRENT refreshes the extras of a matching existing PendingIntent, and
            // FLAG_IMMUTABLE stops other senders from altering it.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                    (int) System.currentTimeMillis() / 1000,
                    proxy,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            boolean needVibrate = false;
            boolean needRingtone = false;
            int rule = PushRuleConfig.getInstance().rule;
            AdLogger.log("opt push rule = " + rule);
            // Rule 0 vibrates and rings, 1 only vibrates and 3 only rings; 2 and any other value
            // do neither.
            switch (rule) {
                case 0:
                    needVibrate = true;
                    needRingtone = true;
                    break;
                case 1:
                    needVibrate = true;
                    break;
                case 2:
                    break;
                case 3:
                    needRingtone = true;
                    break;
            }
            new PushNotifier(context).show(pendingIntent,
                    android.R.drawable.star_on,
                    bitmap, "",
                    selfAdData.title, selfAdData.sdesc,
                    needVibrate, needRingtone, false);
            AdStatReporter.getInstance().report(null, AdConstants.PUSH_AD_TYPE, "show", selfAdData);
        } catch (Exception e) {
            AdLogger.log("onPush error", e);
        }
    }

    public boolean canPush() {
        try {
            // Only an explicit false from checkAllowed blocks the push. If checkAllowed throws,
            // the error is logged and true is returned.
            boolean allowed = AdConfig.getInstance().checkAllowed(AdConstants.PUSH_AD_TYPE, null);
            if (!allowed) {
                return false;
            }
        } catch (Exception e) {
            AdLogger.log("hasPush e", e);
        }
        return true;
    }

}

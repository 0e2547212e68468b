/*
 * Singleton that shows a video ad through a provider and relays the provider's events to one
 * AdListener on the main thread. show stores the listener, finds an ad in AdConfig or else
 * AdDataStore, builds the provider from the ad's name, and hands the provider an AdManagerListener
 * that captures currentAd when it is created. Each notify method posts a notifier runnable to a
 * main-looper Handler. The runnables read manager.listener only when they run, so if show() is
 * called again with another listener, that listener gets any events still queued.
 */
package app.ad;

import android.os.Handler;
import android.os.Looper;

import com.car.AdListener;

public class AdManager {
    private static AdManager instance = new AdManager();
    AdProvider adController;
    AdListener listener;
    AdData currentAd;
    private Handler handler = new Handler(Looper.getMainLooper());

    public static AdManager getInstance() {
        return instance;
    }

    public void pause() {
        if (adController != null) {
            adController.pause();
        }
    }

    public void resume() {
        if (adController != null) {
            adController.resume();
        }
    }

    private AdProviderListener createListener() {
        return new AdManagerListener(this);
    }

    public void show(AdListener adListener) {
        listener = adListener;
        currentAd = AdConfig.getInstance().getAd(AdConstants.VIDEO_AD_TYPE);
        if (currentAd == null) {
            currentAd = AdDataStore.getInstance().getAd(AdConstants.VIDEO_AD_TYPE, null);
        }
        if (currentAd == null) {
            return;
        }
        adController = AdProviderFactory.create(currentAd.name);
        if (adController == null || !adController.isAvailable()) {
            // When no provider is found or it is unavailable, show returns without telling the
            // listener anything.
            return;
        }
        // The ad's name is replaced by the provider's own name before logging and showing.
        currentAd.name = adController.getName();

        AdLogger.log(currentAd.name, currentAd.type, "will show");
        // If the provider throws, the error is logged and the listener is told there is no ad.
        // notifyShown clears currentAd; the listener keeps its own ad for later callbacks.
        try {
            adController.show(createListener());
            notifyShown(currentAd);
        } catch (Exception e) {
            AdLogger.log("show e", e);
            notifyNoAd();
        }
    }

    public boolean hasVideo() {
        // Starts true, and each gate can only turn it false: first the app flag, then a
        // CtrlChecker hit, then provider readiness. Any exception also gives false.
        boolean hasVideo = true;

        try {
            if (!AppConfig.enabled) {
                hasVideo = false;
            }
            if (hasVideo && AdConfig.getInstance().getCtrl() != null && CtrlChecker.check(AdConfig.getInstance().getCtrl(), AdConstants.VIDEO_AD_TYPE, null, null)) {
                hasVideo = false;
                AdLogger.log("video Ctrl is done!");
            }
            if (hasVideo) {
                hasVideo = AdProviderFactory.isVideoReady();
            }
        } catch (Exception e) {
            hasVideo = false;
            AdLogger.log("hasVideo e", e);
        }
        return hasVideo;
    }

    public void destroy() {
        if (adController != null) {
            adController.destroy();
        }
    }

    /**
     * Unlike notifyLoaded and notifyClosed, this also clears currentAd, even when no listener is
     * set.
     */
    final void notifyNoAd() {
        if (listener != null) {
            handler.post(new NoAdFoundNotifier(this));
        }
        currentAd = null;
    }

    void notifyLoaded(AdData ad) {
        if (listener != null) {
            handler.post(new AdLoadedNotifier(this, ad));
        }
    }


    final void notifyClicked() {
        if (listener != null) {
            handler.post(new AdClickedNotifier(this));
        }
    }

    private void notifyShown(AdData ad) {
        if (listener != null) {
            handler.post(new AdShownNotifier(this, ad));
        }
        currentAd = null;
    }

    final void notifyClosed(AdData ad) {
        if (listener != null) {
            handler.post(new AdClosedNotifier(this, ad));
        }
    }
}

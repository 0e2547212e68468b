package app.ad;

class AdManagerListener implements AdProviderListener {
    final AdManager manager;
    final AdData ad;

    AdManagerListener(AdManager adManager) {
        manager = adManager;
        ad = adManager.currentAd;
    }

    @Override
    public void onLoaded(AdProvider p) {
        manager.notifyLoaded(ad);
    }

    /**
     * Acts only while a controller is set. It reports the current ad as loaded if one exists,
     * otherwise it reports no ad.
     */
    @Override
    public void onNoAd() {
        if (manager.adController != null) {
            if (manager.currentAd != null) {
                manager.notifyLoaded(manager.currentAd);
            } else {
                manager.notifyNoAd();
            }
        }
    }

    @Override
    public void onShown() {
        // Stores the show time under the video ad type.
        AdTimeStore.getInstance().saveTime(AdConstants.VIDEO_AD_TYPE, System.currentTimeMillis());
    }

    @Override
    public void onClosed() {
        manager.notifyClosed(ad);
    }

    @Override
    public void onClicked() {
        manager.notifyClicked();
    }
}

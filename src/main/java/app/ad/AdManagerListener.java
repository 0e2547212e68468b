package app.ad;

class AdManagerListener implements AdProviderListener {
    final AdManager manager;

    AdManagerListener(AdManager adManager) {
        manager = adManager;
    }

    @Override
    public void onLoaded(AdProvider p) {
        manager.notifyLoaded(manager.currentAd);
    }

    /**
     * Acts only when no controller is set. It reports the current ad as loaded if one exists,
     * otherwise it reports no ad.
     */
    @Override
    public void onNoAd() {
        if (manager.adController == null) {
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
        manager.notifyClosed(manager.currentAd);
    }

    @Override
    public void onClicked() {
        manager.notifyClicked();
    }
}

/*
 * Runnable posted by the manager to report a loaded ad to the current listener.
 */
package app.ad;

class AdLoadedNotifier implements Runnable {
    final AdManager manager;
    final AdData ad;

    AdLoadedNotifier(AdManager m, AdData adData) {
        manager = m;
        ad = adData;
    }

    @Override
    public void run() {
        manager.listener.adLoadSucceeded(ad);
    }
}

/*
 * Runnable posted by notifyNoAd that tells the current listener no ad was found.
 */
package app.ad;

class NoAdFoundNotifier implements Runnable {
    final AdManager manager;

    NoAdFoundNotifier(AdManager m) {
        manager = m;
    }

    @Override
    public void run() {
        manager.listener.noAdFound();
    }
}

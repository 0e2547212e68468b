/*
 * Runnable the manager posts to the main thread to report a click to its listener.
 */
package app.ad;

class AdClickedNotifier implements Runnable {
    final AdManager manager;

    AdClickedNotifier(AdManager m) {
        manager = m;
    }

    @Override
    public void run() {
        manager.listener.adClicked();
    }
}

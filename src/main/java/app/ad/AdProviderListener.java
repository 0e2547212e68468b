/*
 * Callbacks a provider sends as an ad loads, fails, shows, closes or is clicked.
 */
package app.ad;

interface AdProviderListener {
    void onLoaded(AdProvider provider);

    void onNoAd();

    void onShown();

    void onClosed();

    void onClicked();
}

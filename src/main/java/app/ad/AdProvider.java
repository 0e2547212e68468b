/*
 * Methods each video ad network implements to report availability, show an ad and follow the
 * lifecycle.
 */
package app.ad;

/**
 * A video ad network.
 */
interface AdProvider {
    String getName();

    boolean isAvailable();

    void show(AdProviderListener listener);

    void pause();

    void resume();

    void destroy();
}

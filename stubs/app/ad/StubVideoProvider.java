package app.ad;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a video ad network, which is not rebuilt here. It is always available, and show
 * plays no video: it reports the ad loaded and shown, then closed on the main looper.
 */
class StubVideoProvider implements AdProvider {
    static final String NAME = "stub";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void show(final AdProviderListener listener) {
        listener.onLoaded(this);
        listener.onShown();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onClosed();
            }
        });
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
    }
}

package app.ad;

class AdProviderFactory {

    /**
     * The provider of that name; null when no provider has it.
     */
    static AdProvider create(String name) {
        if (StubVideoProvider.NAME.equals(name)) {
            return new StubVideoProvider();
        }
        return null;
    }

    static boolean isVideoReady() {
        return create(StubVideoProvider.NAME).isAvailable();
    }
}

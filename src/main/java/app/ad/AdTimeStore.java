/*
 * Keeps, for each ad type, the time it was last shown, so interval checks can compare against now.
 */
package app.ad;

import android.util.SparseLongArray;

class AdTimeStore {
    private static AdTimeStore instance = new AdTimeStore();
    /**
     * In memory only: the times are lost when the process ends, and every caller shares them
     * through the singleton.
     */
    private final SparseLongArray times = new SparseLongArray();

    static AdTimeStore getInstance() {
        return instance;
    }

    void saveTime(int type, long time) {
        times.put(type, time);
    }

    /**
     * 0 when that type was never shown.
     */
    long getTime(int type) {
        // SparseLongArray gives 0 for a missing key, so an unseen type looks shown long ago.
        return times.get(type);
    }
}

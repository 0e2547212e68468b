/*
 * Writes debug and error lines for the ad module to logcat under one tag.
 */
package app.ad;

import android.util.Log;

class AdLogger {
    /**
     * Tests search captured logs by this tag.
     */
    static final String TAG = "AdLogger";

    static void log(String msg) {
        Log.d(TAG, msg);
    }

    static void log(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }

    static void log(String name, int type, String msg) {
        Log.d(TAG, name + " " + type + " " + msg);
    }
}

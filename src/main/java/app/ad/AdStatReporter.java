/*
 * Records ad events by writing them to the ad log; one shared instance serves all callers.
 */
package app.ad;

import com.car.model.SelfAdData;

class AdStatReporter {
    private static AdStatReporter instance = new AdStatReporter();

    static AdStatReporter getInstance() {
        return instance;
    }

    void report(String packageName, int type, String event, SelfAdData offer) {
        // The line reads like "stat click type=2 offer=Car wash package=…", and tests match this
        // exact text; a null offer prints as null.
        AdLogger.log("stat " + event + " type=" + type + " offer=" + (offer == null ? null : offer.title)
                + " package=" + packageName);
    }
}

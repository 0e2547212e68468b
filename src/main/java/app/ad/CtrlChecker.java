package app.ad;

class CtrlChecker {

    /**
     * True (blocked) while less than the interval has passed since that type was last shown.
     */
    static boolean check(Ctrl ctrl, int type, String tag, String extra) {
        return ctrl.interval > 0
                && System.currentTimeMillis() - AdTimeStore.getInstance().getTime(type) < ctrl.interval;
    }
}

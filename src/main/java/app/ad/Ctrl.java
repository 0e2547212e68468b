package app.ad;

public class Ctrl {
    /**
     * The least time between two shows of one ad type, in ms; 0 means no limit.
     */
    public long interval;
}

package app.ad;

public class PushRuleConfig {
    private static PushRuleConfig instance = new PushRuleConfig();
    /**
     * How a push alerts: 0 vibrates and rings, 1 vibrates, 3 rings, 2 does neither.
     */
    public int rule;

    public static PushRuleConfig getInstance() {
        return instance;
    }
}

package app.ad;

public class AppConfig {
    /**
     * The app switches all ads off with it.
     */
    public static boolean enabled = true;
}

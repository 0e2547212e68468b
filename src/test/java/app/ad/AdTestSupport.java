/*
 * Test helpers that reset the shared ad state, write files, build AdData values and search the
 * captured log.
 */
package app.ad;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.shadows.ShadowLog;

/**
 * Puts the module back to an app's first start: ads on, no config, an empty ad folder.
 */
final class AdTestSupport {

    static void reset() {
        // The folder must exist before tests write the ad, offer or page files into it.
        new File(AdConstants.AD_DIR).mkdirs();
        // Removing the three files returns the stores to "no file", which the code reads as no
        // data.
        new File(AdConstants.AD_FILE_PATH).delete();
        new File(AdConstants.OFFER_FILE_PATH).delete();
        new File(AdConstants.SELF_AD_FILE_PATH).delete();
        AppConfig.enabled = true;
        // The singletons keep values across tests, so the config fields are cleared here.
        AdConfig.getInstance().ads = null;
        AdConfig.getInstance().ctrl = null;
    }

    /**
     * Overwrites any existing file with the UTF-8 text.
     */
    static void write(String path, String text) throws IOException {
        Files.write(Paths.get(path), text.getBytes(StandardCharsets.UTF_8));
    }

    static AdData ad(String name, int type) {
        AdData ad = new AdData();
        ad.name = name;
        ad.type = type;
        return ad;
    }

    /**
     * Scans Robolectric's captured logs under the module tag and matches by prefix, so a test can
     * ignore trailing details.
     */
    static boolean logged(String start) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdLogger.TAG)) {
            if (item.msg.startsWith(start)) {
                return true;
            }
        }
        return false;
    }
}

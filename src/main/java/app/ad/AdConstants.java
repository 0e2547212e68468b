/*
 * Constants that name the three ad types and the ad folder on external storage holding the ad
 * list, the offers and the web ad page, plus a shared bitmap loader. The files are read by
 * AdDataStore, OfferStore and WebActivity through these paths.
 */
package app.ad;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.InputStream;
import java.net.URL;

public class AdConstants {
    public static final int VIDEO_AD_TYPE = 1;
    public static final int PUSH_AD_TYPE = 2;
    public static final int SELF_AD_TYPE = 3;
    /**
     * Built from the external storage root at class load. For a root of /storage/emulated/0 it
     * gives /storage/emulated/0/car_ad/, and the three file paths below append their names to it.
     */
    public static final String AD_DIR = Environment.getExternalStorageDirectory().getPath() + "/car_ad/";
    public static final String AD_FILE_PATH = AD_DIR + "ads.json";
    public static final String OFFER_FILE_PATH = AD_DIR + "offers.json";
    public static final String SELF_AD_FILE_PATH = AD_DIR + "self_ad.html";
    private static AdConstants instance = new AdConstants();

    public static AdConstants getInstance() {
        return instance;
    }

    /**
     * Decodes the image that an http or file URL serves; null on any failure.
     */
    public Bitmap loadBitmap(String url) {
        try (InputStream in = new URL(url).openStream()) {
            // Returns null when the bytes are not a decodable image.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            AdLogger.log("loadBitmap error", e);
            return null;
        }
    }
}

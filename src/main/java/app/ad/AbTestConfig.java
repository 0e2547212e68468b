/*
 * Reads per-location A/B settings from three string maps, each looked up by location id with a
 * fallback to the "default" key. isEnabled turns a flag into a boolean, pickVariant draws a
 * 1-based variant from three pipe-separated weights, and chooseByRatio draws true or false from a
 * two-part ratio. A null map, an empty value or a wrong part count gives the fallback result,
 * while a non-numeric part throws NumberFormatException.
 */
package app.ad;

import android.text.TextUtils;

import java.util.Map;
import java.util.Random;

public class AbTestConfig {
    Map flags;
    Map weights;
    Map ratios;

    public boolean isEnabled(String locationId) {
        boolean enabled = false;
        if (flags == null) {
            return false;
        }
        String flag = flags.containsKey(locationId) ? (String) flags.get(locationId) : (String) flags.get("default");
        if (!TextUtils.isEmpty(flag)) {
            // Only the integer 1 enables; "0" or "2" both give false.
            enabled = Integer.parseInt(flag) == 1;
        }
        return enabled;
    }


    public int pickVariant(String locationId) {
        int variant = 1;
        if (weights == null) {
            return variant;
        }
        String value = weights.containsKey(locationId) ? (String) weights.get(locationId) : (String) weights.get("default");
        if (TextUtils.isEmpty(value)) {
            return variant;
        }
        String[] array = value.split("\\|");
        if (array == null || array.length != 3) {
            return variant;
        }
        int sum = 0;
        for (String data : array) {
            sum += Integer.parseInt(data);
        }
        if (sum <= 0) {
            return 1;
        }
        // Picks a point in [0, sum) and walks the running total. For "2|0|3" the sum is 5: v of
        // 0–1 gives 1, the zero weight is skipped, and v of 2–4 gives 3.
        int v = new Random().nextInt(sum);
        sum = 0;

        for (int i = 0; i < array.length; ++i) {
            int step = Integer.parseInt(array[i]);
            if (step > 0) {
                sum += step;
                if (v < sum) {
                    return i + 1;
                }
            }
        }
        return 1;
    }

    public boolean chooseByRatio(String locationId) {
        boolean result = false;
        if (ratios == null) {
            return false;
        }
        String value = ratios.containsKey(locationId) ? (String) ratios.get(locationId) : (String) ratios.get("default");
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        String[] array = value.split("\\|");
        if (array == null || array.length != 2) {
            return false;
        }
        int left = Integer.parseInt(array[0]);
        int right = Integer.parseInt(array[1]);
        if (left + right > 0) {
            int draw = new Random().nextInt(left + right);
            // For "1|3" the draw falls in 0–3, and only a draw of 0 gives true, about one call in
            // four.
            result = left > draw;
        }
        return result;
    }
}

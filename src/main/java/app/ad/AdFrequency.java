/*
 * Answers per-id frequency questions from string maps that fall back to the "default" key.
 * isAllowed makes a weighted yes/no draw once a countdown is used up, and pickInterval uses
 * getDelay's number to choose how an interval is taken from a "min-max" range.
 */
package app.ad;

import java.util.Map;
import java.util.Random;

public class AdFrequency {
    Map ranges; // "min-max" per id
    Map delays;
    Map rates; // "left|right" weights per id
    /**
     * While it is positive, each isAllowed call decrements it and returns defaultValue without
     * drawing.
     */
    int remaining;
    boolean defaultValue;
    public boolean isAllowed(String id) {
        if (remaining > 0) {
            -- remaining;
            return defaultValue;
        }
        if (rates == null) {
            int v = new Random().nextInt(100);
            return v < 50;
        }
        String s = rates.containsKey(id) ? (String) rates.get(id) : (String) rates.get("default");
        String[] array = s.split("\\|");
        if (array == null || array.length != 2) {
            return defaultValue;
        }
        int left = Integer.parseInt(array[0]);
        int right = Integer.parseInt(array[1]);
        // For "30|70", v falls in 0–99 and true comes back when v < 30, about 30% of calls.
        int v = new Random().nextInt(left + right);
        return v < left;
    }

    /**
     * The value is read from delays, falling back to "default".
     */
    public int getDelay(String id) {
        if (delays == null) {
            return 0;
        }
        String s = delays.containsKey(id) ? (String) delays.get(id) : (String) delays.get("default");
        return Integer.parseInt(s);
    }

    public int pickInterval(String id) {
        if (ranges == null) {
            // Without ranges the result spans 500–2000: draws of 0–1500 map straight to 500–2000,
            // and draws of 1501–1999 wrap around to 500–998.
            return new Random().nextInt(2000) % (2000 - 500 + 1) + 500;
        }
        int choice = getDelay(id);
        String s = ranges.containsKey(id) ? (String) ranges.get(id) : (String) ranges.get("default");
        String[] array = s.split("-");
        if (array == null || array.length != 2) {
            return 0;
        }
        int left = Integer.parseInt(array[0]);
        int right = Integer.parseInt(array[1]);
        int interval;
        switch (choice) {
            case 0:
                interval = 0;
                break;
            case 1:
                // For "100-300", nextInt(300) gives 0–299, modulo 201 gives 0–200, and adding 100
                // gives an interval of 100–300.
                interval = new Random().nextInt(right) % (right - left + 1) + left;
                break;
            case 2:
                interval = right;
                break;
            case 3:
                interval = -1;
                break;
            default:
                interval = 0;
                break;
        }
        return interval;
    }
}

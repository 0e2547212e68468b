/*
 * Converts objects to and from JSON with one Gson instance and reads a whole JSON file into a
 * typed result.
 */
package app.ad;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class AdJsonMapper {
    /**
     * A Gson instance can be shared across threads, so one static mapper serves every call.
     */
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /**
     * Null when the file is missing.
     */
    public static <T> T fromFile(String path, Class<T> type) throws IOException {
        // A missing file gives null instead of an exception, which the stores treat as no data.
        if (!new File(path).exists()) {
            return null;
        }
        // Parse errors and read errors still propagate to the caller.
        try (FileReader reader = new FileReader(path)) {
            return gson.fromJson(reader, type);
        }
    }
}

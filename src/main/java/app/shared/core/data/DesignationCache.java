package app.shared.core.data;

import com.google.gson.JsonArray;

/**
 * Keeps the last job function list loaded by the workplace step for the rest of the process.
 */
public final class DesignationCache {

    public static JsonArray jobFunctions;

    private DesignationCache() {
    }
}

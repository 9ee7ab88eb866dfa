// Stand-in for Google Analytics' Tracker (play-services-analytics), written for this project.
// Analytics is a service that is not rebuilt: hits are kept in memory and sent nowhere.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> params = new HashMap<>();

    public void set(String key, String value) {
        params.put(key, value);
    }

    /** Sends nothing: the hit is dropped. */
    public void send(Map<String, String> hit) {
    }
}

// Stand-in for the Adobe Primetime video-analytics Nielsen plugin
// (com.adobe.primetime.va.plugins.nielsen.AdobeNielsenAPI), which no registry serves. It keeps the
// configuration and the opt-out choice in this process; no measurement is made.
package com.adobe.primetime.va.plugins.nielsen;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AdobeNielsenAPI {

    private static Map<String, Object> config;
    private static String optOutResponse;

    private AdobeNielsenAPI() {
    }

    public static synchronized void configure(Context context, Map<String, Object> configuration) {
        config = configuration != null ? new HashMap<>(configuration) : null;
    }

    /** The opt-out page address; empty, as no Nielsen service stands behind this stand-in. */
    public static synchronized String optOutUrlString() {
        return "";
    }

    /** Takes the answer that the opt-out page returned. */
    public static synchronized boolean userOptOut(String response) {
        if (config == null) {
            return false;
        }
        optOutResponse = response;
        return true;
    }
}

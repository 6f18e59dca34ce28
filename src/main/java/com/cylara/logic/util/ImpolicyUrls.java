/*
 * Appends image query parameters to a URL: the policy from AppConfig, desaturation=0 and the given
 * opacity. For example, "img.jpg" with 0.5 becomes
 * "img.jpg?impolicy=<policy>&desaturation=0&opacity=0.5".
 */
package com.cylara.logic.util;

import com.cylara.logic.config.AppConfig;

public class ImpolicyUrls {
    public static String appendImpolicy(String url, double opacity) {
        return url + separatorFor(url) + "impolicy=" + AppConfig.getInstance().getImagePolicy()
                + "&desaturation=0&opacity=" + opacity;
    }

    /**
     * Uses "&" once the URL already has a "?", so existing query parameters are kept.
     */
    private static String separatorFor(String url) {
        return url.contains("?") ? "&" : "?";
    }
}

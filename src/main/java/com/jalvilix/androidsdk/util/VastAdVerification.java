package com.jalvilix.androidsdk.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * One VAST AdVerifications/Verification entry as JSON: "vendor", "params" (the
 * VerificationParameters text) and "javaScriptResources", each {"apiFramework", "url"}.
 */
public class VastAdVerification {
    private final JSONObject json;

    public VastAdVerification(JSONObject json) {
        this.json = json;
    }

    public String getVendor() {
        return json.optString("vendor", null);
    }

    public String getParams() {
        return json.optString("params", null);
    }

    /** URL of the first script resource for the API framework (e.g. "omid"); null when none. */
    public URL getURLForJSResource(String apiFramework) throws MalformedURLException {
        // The first resource whose framework matches, ignoring case, wins. apiFramework must not
        // be null.
        JSONArray resources = json.optJSONArray("javaScriptResources");
        for (int i = 0; resources != null && i < resources.length(); i++) {
            JSONObject resource = resources.optJSONObject(i);
            if (resource != null && apiFramework.equalsIgnoreCase(resource.optString("apiFramework"))) {
                // A missing "url" reads as "", and new URL("") throws MalformedURLException to the
                // caller.
                return new URL(resource.optString("url"));
            }
        }
        return null;
    }
}

/*
 * Session-validation result parsed from JSON into a valid flag and an optional expiry.
 */
package com.cylara.authentication.dataaccess.model;

import org.json.JSONException;
import org.json.JSONObject;

public class NBCValidateSession {
    public static final int RESPONSE_200 = 200;
    boolean valid;
    Long expiresIn;

    public NBCValidateSession() {
    }

    public NBCValidateSession(JSONObject json) {
        try {
            if (json.has("valid")) {
                this.valid = json.getBoolean("valid");
            }
            if (json.has("expires_in")) {
                this.expiresIn = Long.valueOf(json.getLong("expires_in"));
            }
            // A result object overrides valid: code 200 makes it true and any other code false,
            // even when the valid key said true. A JSONException, such as a non-numeric
            // expires_in, is only printed, and the fields set before it stay.
            if (json.has("result")) {
                if (json.getJSONObject("result").getInt("code") == 200) {
                    this.valid = true;
                } else {
                    this.valid = false;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public Long getExpiresIn() {
        return this.expiresIn;
    }

    public boolean getIsValid() {
        return this.valid;
    }
}

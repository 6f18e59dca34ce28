package com.cylara.playback_auth.clientless;

import java.io.Serializable;

/**
 * Outcome of starting a clientless (second-screen) provider sign-in: the registration code the
 * viewer enters on the activation page.
 */
public class ClientlessAuthResult implements Serializable {
    private final Object regCode;
    private final String activationUrl;

    public ClientlessAuthResult(Object regCode, String activationUrl) {
        this.regCode = regCode;
        this.activationUrl = activationUrl;
    }

    public Object getRegCode() {
        return regCode;
    }

    public String getActivationUrl() {
        return activationUrl;
    }
}

package com.cylara.playback_auth.clientless;

import java.io.Serializable;

/**
 * Outcome of starting a clientless (second-screen) provider sign-in: the registration code the
 * viewer enters on the activation page.
 */
public class ClientlessAuthResult implements Serializable {
    private final String regCode;
    private final String activationUrl;

    public ClientlessAuthResult(String regCode, String activationUrl) {
        this.regCode = regCode;
        this.activationUrl = activationUrl;
    }

    public String getRegCode() {
        return regCode;
    }

    public String getActivationUrl() {
        return activationUrl;
    }
}

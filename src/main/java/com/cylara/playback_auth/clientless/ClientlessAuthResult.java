package com.cylara.playback_auth.clientless;

import java.io.Serializable;

/**
 * Outcome of starting a clientless (second-screen) provider sign-in: the registration code the
 * viewer enters on the activation page.
 */
public class ClientlessAuthResult implements Serializable {
    /**
     * Every field is final and set only in the constructor, so a result never changes after it is
     * made. Null values are kept as they are given.
     */
    private final String regCode;
    private final String activationUrl;
    private final String mvpdId;
    private final String mvpdUrl;

    /** With the provider the sign-in was started for (its id and URL). */
    public ClientlessAuthResult(String regCode, String activationUrl, String mvpdId, String mvpdUrl) {
        this.regCode = regCode;
        this.activationUrl = activationUrl;
        this.mvpdId = mvpdId;
        this.mvpdUrl = mvpdUrl;
    }

    public String getRegCode() {
        return regCode;
    }

    public String getActivationUrl() {
        return activationUrl;
    }

    public String getMvpdId() {
        return mvpdId;
    }

    public String getMvpdUrl() {
        return mvpdUrl;
    }
}

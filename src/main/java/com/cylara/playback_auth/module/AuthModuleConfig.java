package com.cylara.playback_auth.module;

/**
 * Settings of an auth module; an empty validation URL means tokens are not validated remotely.
 */
public class AuthModuleConfig {
    private final String validationUrl;

    public AuthModuleConfig(String validationUrl) {
        // Kept as given; null is not rejected here, so callers decide what null means.
        this.validationUrl = validationUrl;
    }

    public String getValidationUrl() {
        return validationUrl;
    }
}

package com.cylara.playback_auth.model;

/**
 * An Adobe Pass error code and description set in the developer settings, returned instead of the
 * real authorization answer while set.
 */
public class MockAdobeError {
    private final String error;
    private final String description;

    /**
     * Both values are kept as given; null is not rejected here.
     */
    public MockAdobeError(String error, String description) {
        this.error = error;
        this.description = description;
    }

    public String getError() {
        return error;
    }

    public String getDescription() {
        return description;
    }
}

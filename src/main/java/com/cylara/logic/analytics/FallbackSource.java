package com.cylara.logic.analytics;

/**
 * What made playback fall back (an error name such as "CloudPathAuthenticationError"); the value
 * may be null.
 */
public class FallbackSource {
    /**
     * Fixed at construction. Null is accepted as given and never replaced.
     */
    private final String value;

    public FallbackSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

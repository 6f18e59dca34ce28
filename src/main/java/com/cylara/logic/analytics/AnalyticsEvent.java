package com.cylara.logic.analytics;

public class AnalyticsEvent {

    /**
     * Defines all event sections
     */
    public enum EventSection {
        /**
         * Video section
         */
        VIDEO("Video"),
        /**
         * Registration section
         */
        REGISTRATION("Registration"),
        /**
         * Sign in section
         */
        SIGN_IN("Sign in"),
        /**
         * Sweepstakes section
         */
        SWEEPSTAKES("Sweepstakes"),
        /**
         * Page
         */
        PAGE("Page"),
        /**
         * Other sections
         */
        OTHER("Other");

        /**
         * Display text returned by toString(), so analytics reports this label rather than the
         * constant name.
         */
        String name;

        EventSection(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Defines all event's sources
     */
    public enum EventSource {
        /**
         * IDM source
         */
        IDM("IDM"),
        /**
         * Facebook source
         */
        FACEBOOK("Facebook"),
        /**
         * CPC source
         */
        CPC("CPC"),
        /**
         * PDK source
         */
        PDK("PDK"),
        /**
         * Homepage BFF source
         */
        HOMEPAGE_BFF("Homepage BFF"),
        /**
         * ZeroBounce source
         */
        ZERO_BOUNCE("ZeroBounce"),
        /**
         * Other sources
         */
        OTHER("Other");

        /**
         * Display text returned by toString(); renaming a constant leaves reported source names
         * unchanged, while editing this string changes them.
         */
        String name;

        EventSource(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private AnalyticsEvent.EventSection section;
    private AnalyticsEvent.EventSource source;
    private String label;
    private String value;
    private FallbackSource fallbackSource;

    /**
     * AnalyticsEvent constructor
     *
     * @param section - an event's section
     * @param source  - an event's source
     * @param label   - an event's label
     * @param value   - a value
     */
    public AnalyticsEvent(AnalyticsEvent.EventSection section, AnalyticsEvent.EventSource source,
                          String label, String value) {
        this.section = section;
        this.source = source;
        this.label = label;
        this.value = value;
    }

    /**
     * Fallback-only event: label and value stay null, so getLabel() and getValue() return null for
     * events built this way.
     */
    public AnalyticsEvent(AnalyticsEvent.EventSection section, AnalyticsEvent.EventSource source,
                          FallbackSource fallbackSource) {
        this.section = section;
        this.source = source;
        this.fallbackSource = fallbackSource;
    }

    /**
     * Vendor-error event: the error's type (its sub type) is the fallback source.
     */
    public AnalyticsEvent(AnalyticsEvent.EventSection section, AnalyticsEvent.EventSource source,
                          AnalyticsVendorError vendorError) {
        this(section, source, new FallbackSource(vendorError != null ? vendorError.getErrorSubType() : null));
    }

    /**
     * AnalyticsEvent constructor
     *
     * @param section - an event's section
     * @param source  - an event's source
     * @param label   - an event's label
     * @param value   - a value
     */
    public AnalyticsEvent(AnalyticsEvent.EventSection section, AnalyticsEvent.EventSource source,
                          String label, int value) {
        // Integer overload: the value is stored as its decimal string, so 42 and "42" produce
        // identical events.
        this.section = section;
        this.source = source;
        this.label = label;
        this.value = Integer.toString(value);
    }

    public FallbackSource getFallbackSource() {
        return this.fallbackSource;
    }

    /*Returns the event value*/
    public String getValue() {
        return value;
    }

    /*Returns the event label*/
    public String getLabel() {
        return label;
    }

    /*Returns the event source*/
    public String getSourceName() {
        // Throws NullPointerException if the event was built with a null source.
        return source.toString();
    }

    /*Returns the section name*/
    public String getSectionName() {
        // Throws NullPointerException if the event was built with a null section.
        return section.toString();
    }
}

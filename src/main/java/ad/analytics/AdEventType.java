package ad.analytics;

/**
 * Overlay-ad events reported to analytics.
 */
public enum AdEventType {
    /**
     * Constant names are lower camel case, so name() gives strings such as "adShow" or
     * "overlayOpen".
     */
    adRequested, adUnavailable, adShow, adLoaded, overlayOpen, overlayClose, micrositeOpen, micrositeClose
}

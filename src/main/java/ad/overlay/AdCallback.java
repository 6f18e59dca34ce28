package ad.overlay;

/**
 * Told what the overlay ad does: loaded or unavailable, overlay and microsite opened or closed.
 */
public interface AdCallback {
    /**
     * AdManager calls onAdLoaded only from loadUrl, and onAdUnavailable from both loadUrl and
     * show.
     */
    void onAdLoaded();

    void onAdUnavailable();

    void onOverlayOpen();

    void onOverlayClose();

    void onMicrositeOpen();

    void onMicrositeClose();
}

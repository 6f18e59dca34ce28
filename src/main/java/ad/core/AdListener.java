/*
 * Defines the callbacks an app implements to follow initialization, manifest, ad, overlay,
 * microsite and player-quartile events. AdController invokes the initialization-failure, ad
 * requested/unavailable/loaded, overlay and microsite methods.
 */
package ad.core;

public interface AdListener {
    public void BLInitialize(String version);
    public void BLInitializeFailed(String version, String error);
    public void BLManfiestRequested();
    public void BLManifestLoaded();
    public void BLManifestUnavailable();
    public void BLAdRequested();
    public void BLAdUnavailable();
    public void BLAdLoaded();
    public void BLOverlayDidOpen();
    public void BLOverlayDidClose();
    public void BLMicrositeDidOpen();
    public void BLMicrositeDidClose();
    public void BLAdDestroyed();
    public void BLPlayerSpotFirstQuartile();
    public void BLPlayerSpotMidPointQuartile();
    public void BLPlayerSpotThirdQuartile();
    public void BLPlayerSpotCompleteQuartile();

}

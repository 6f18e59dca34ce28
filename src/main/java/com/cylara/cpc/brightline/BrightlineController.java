/*
 * Connects the app to the ad SDK's AdController, initializing it from the config URLs and
 * registering itself for its callbacks. startBrightlineAd turns a companion ad into JSON, then on
 * the Activity's UI thread loads it and sizes the overlay to the host view; updateAdFrame and
 * hideAd resize or hide it later. The Activity from startBrightlineAd is kept for hideAd. Of the
 * SDK callbacks, only the initialize results and microsite open and close are acted on, the last
 * two by forwarding to the listener.
 */
package com.cylara.cpc.brightline;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.core.AdController;
import ad.core.AdListener;
import ad.overlay.AdManager;

import com.cylara.cpc.core.config.Brightline;
import com.cylara.cpc.player.adsModel.Companion;

import org.json.JSONException;
import org.json.JSONObject;

public class BrightlineController implements AdListener {
    /**
     * True after the SDK's BLInitialize callback, false again after BLInitializeFailed.
     */
    boolean isBLCoreReady = false;
    private final BrightlineListner brightlineListner;
    /**
     * Set by startBrightlineAd; until then it is null and hideAd does nothing. It must be an
     * Activity, as it is cast to one.
     */
    private Context activityContext;

    public interface BrightlineListner {
        void onBLMicrositeDidOpen();
        void onBLMicrositeClosed();
    }

    public BrightlineController(Context context, Brightline brightline, String configURL, BrightlineListner brightlineListner) {
        this.brightlineListner = brightlineListner;
        // The framework URL and configURL are joined by plain concatenation; passing this routes
        // every SDK callback to this instance.
        AdController.getInstance().initialize(brightline.getFrameworkURL() + configURL, brightline.getTrackingURL(), this, context);
    }

    /**
     * Builds an object with an apiFramework tag and a companion object holding url, tracking,
     * type, width and height. On JSONException the error is logged and whatever was filled in is
     * still returned.
     */
    private String getCompanionJSON(Companion companionAds){
        JSONObject companionJSONObject = new JSONObject();
        JSONObject jRequest = new JSONObject();
        try {
            jRequest.put("apiFramework", "brightline");
            companionJSONObject.put("url", companionAds.getData());
            companionJSONObject.put("tracking", companionAds.getTracking());
            companionJSONObject.put("type", companionAds.getType());
            companionJSONObject.put("width", companionAds.getWidth());
            companionJSONObject.put("height", companionAds.getHeight());
            jRequest.put("companion", companionJSONObject);
        } catch (JSONException e){
            Log.e("CPC", String.valueOf(e));
        }
        return jRequest.toString();
    }

    public void startBrightlineAd(Context activityContext, ViewGroup view, Companion companionAds) {
        // The JSON is built on the caller's thread; the SDK calls are posted to the UI thread.
        String companionJSON = getCompanionJSON(companionAds);
        this.activityContext =  activityContext;
        ((Activity)activityContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdController.getInstance().loadAd((Activity) activityContext, companionJSON);
                // Runs after loadAd, sizing the overlay to the host view's current size; a view
                // not yet laid out gives 0 by 0.
                setViewFrame(view);
            }
        });
    }

    private void setViewFrame(ViewGroup view){
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(view.getWidth(), view.getHeight());
        params.setMargins(0,0,0,0);
        AdController.getInstance().layoutAd(params);
    }

    public void updateAdFrame(int width, int height){
        // Same zero-margin frame as setViewFrame, but sized from explicit values instead of a
        // view.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.setMargins(0,0,0,0);
        AdController.getInstance().layoutAd(params);
    }

    /**
     * Hides the overlay ad. Before startBrightlineAd has been called it does nothing.
     */
    public void hideAd(){
        if(activityContext != null){
            ((Activity)activityContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdManager.getInstance().hide();
                }
            });
        }
    }

    @Override
    public void BLInitialize(String profile) {
        Log.d("BLCore","BLInitialize invoked="+profile);
        isBLCoreReady = true;
    }

    @Override
    public void BLInitializeFailed(String message, String status) {
        isBLCoreReady = false;
    }

    @Override
    public void BLAdLoaded() {

    }

    @Override
    public void BLManfiestRequested() {

    }

    @Override
    public void BLAdRequested() {
    }

    @Override
    public void BLAdUnavailable() {

    }

    @Override
    public void BLAdDestroyed() {
    }

    @Override
    public void BLManifestLoaded() {

    }

    @Override
    public void BLManifestUnavailable() {

    }

    @Override
    public void BLPlayerSpotFirstQuartile() {

    }

    @Override
    public void BLPlayerSpotMidPointQuartile() {

    }

    @Override
    public void BLPlayerSpotThirdQuartile() {

    }

    @Override
    public void BLPlayerSpotCompleteQuartile() {

    }

    @Override
    public void BLOverlayDidOpen() {

    }

    @Override
    public void BLOverlayDidClose() {

    }

    @Override
    public void BLMicrositeDidOpen() {
        // Forwarded only when a listener was given; the SDK's DidClose maps to
        // onBLMicrositeClosed.
        if(brightlineListner != null){
            brightlineListner.onBLMicrositeDidOpen();
        }
    }

    @Override
    public void BLMicrositeDidClose() {
        if(brightlineListner != null){
            brightlineListner.onBLMicrositeClosed();
        }
    }
}

package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.Callback;
import com.jalvilix.androidsdk.util.Timeout;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for requesting VAST Ads from IMA SDK and playing them in a designated container.
 */
public class ImaAdsController extends BasePlayer2 implements JalvilixGlobals.JalvilixVideoEventListener {
    /**
     * Log tag shared by every log line in this class.
     */
    private static final String TAG = "d";

    /**
     * A callback interface to notify the caller when they should pause and resume video playback.
     */
    private AdCallbacks callbacks;
    private AdsLoader adsLoader;
    private AdsManager adsManager;
    private VideoProgressUpdate progressUpdate;
    private AdDisplayContainer adDisplayContainer;
    private AdsLoadedHandler adsLoadedHandler = new AdsLoadedHandler();
    private AdErrorHandler adErrorHandler = new AdErrorHandler();
    private ImaSdkSettings imaSdkSettings; // Holds various settings that we can feed to IMA SDK
    /**
     * Set by ALL_ADS_COMPLETED or by an ad error. While true, video events are ignored. The
     * content-end event is published only when this and contentEnded are both true.
     */
    private boolean allAdsCompleted = false;
    private boolean contentEnded = false;
    /** True from CONTENT_PAUSE_REQUESTED until content resumes. */
    private boolean adPlaying = false;
    private final FrameLayout adContainer;
    /**
     * Pod index sent with pod-start events. For a postroll it is the index of the last cue point.
     */
    private int currentPodIndex = 0;
    /**
     * Watchdog for the ads request. If it fires, it releases the ads manager and resumes content.
     */
    private Timeout adsRequestTimeout = null;

    /**
     * Notifies the caller when content playback should be paused or resumed for ads.
     */
    public interface AdCallbacks {
        void onContentPauseRequested();

        void onContentResumeRequested();
    }

    /**
     * We create ImaSdkFactory object here. This step needs to be completed before initializing anything IMA SDK
     * related.
     */
    public ImaAdsController(Context context, AdCallbacks adCallbacks, FrameLayout adContainer) {
        super();
        this.callbacks = adCallbacks;
        this.adContainer = adContainer;
        // Later IMA objects all come from this factory instance.
        ImaSdkFactory.getInstance();
        imaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings();
        imaSdkSettings.setPlayerType("jalvilix-android");
        imaSdkSettings.setPlayerVersion("5.0.39");

        // Turn on OMID through reflection if the config asks for it and the IMA SDK offers
        // setEnableOmidExperimentally(boolean).
        if (JalvilixConfig.getInstance().video.isImaOmidEnabled) {
            AnvtLog.d(TAG, "isImaOmidEnabled is enabled. Trying to turn on OMID");
            try {
                // See if setEnableOmidExperimentally method with a boolean is available in IMA SDK
                Method setEnableOmidExperimentallyMethod = imaSdkSettings.getClass().getDeclaredMethod("setEnableOmidExperimentally", boolean.class);
                AnvtLog.d(TAG, "setEnableOmidExperimentally() found. Enabling...");
                setEnableOmidExperimentallyMethod.invoke(imaSdkSettings, true);
            } catch (NoSuchMethodException noSuchMethodExc) {
                AnvtLog.e(TAG, "setEnableOmidExperimentally method not found. Not setting OMID. " + noSuchMethodExc);
            } catch (Exception e) {
                AnvtLog.e(TAG, "Exception occurred while turning on OMID. " + e);
            }
        }

        // The loader is bound to the display container, so the container is made first.
        adDisplayContainer = ImaSdkFactory.getInstance().createAdDisplayContainer();
        adsLoader = ImaSdkFactory.getInstance().createAdsLoader(context, imaSdkSettings, adDisplayContainer);
        adsLoader.addAdsLoadedListener(adsLoadedHandler);
        adsLoader.addAdErrorListener(adErrorHandler);

        // Register the app's friendly obstruction views with IMA through registerVideoControlsOverlay(),
        // looked up by reflection since it may not be available in the IMA SDK in use.
        ArrayList<View> friendlyViews = JalvilixConfig.getInstance().ui.friendlyObstructionViews;
        if (friendlyViews != null && !friendlyViews.isEmpty()) {
            AnvtLog.d(TAG, "Found Friendly Views. Registering them with IMA. . . ");
            // The loop walks a copy so that changes to the config list while it runs cannot
            // disturb iteration.
            final ArrayList<View> friendlyViewsClone = (ArrayList<View>) friendlyViews.clone();

            try {
                // getMethod finds public methods, including inherited ones.
                Method method = adDisplayContainer.getClass().getMethod("registerVideoControlsOverlay", View.class);

                AnvtLog.d(TAG, "registerVideoControlsOverlay() found. Setting friendly views...");
                for (View v : friendlyViewsClone) {
                    method.invoke(adDisplayContainer, v);
                }

            } catch (NoSuchMethodException noSuchMethodExc) {
                AnvtLog.e(TAG, "registerVideoControlsOverlay method not found. Not setting views. " + noSuchMethodExc);
            } catch (Exception e) {
                AnvtLog.e(TAG, "Exception occurred while trying to register friendly views to IMA SDK. " + e);
            }
        }

        // The container is attached after the overlay views are registered.
        adDisplayContainer.setAdContainer(adContainer);
    }

    @Override
    public void onPause2() {
        AnvtLog.d(TAG, "onPause()");

        // After close the loaders are gone, so this returns early and skips super as well.
        if(isClosed()) {
            AnvtLog.e(TAG, ImaAdsController.class + " is called after being closed. ");
            return;
        }

        if (adsManager != null) {
            adsManager.pause();
        }

        super.onPause2();
    }

    @Override
    public void onResume2() {
        AnvtLog.d(TAG, "onResume()");

        if(isClosed()) {
            AnvtLog.e(TAG, ImaAdsController.class + " is called after being closed. ");
            return;
        }

        if (adsManager != null) {
            adsManager.resume();
        }

        super.onResume2();
    }

    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent ve, Bundle args) {
        if(isClosed()) {
            AnvtLog.e(TAG, ImaAdsController.class + " is called after being closed. " + ve);
            return false;
        }

        // Disable the event handling if we are not using DFP or IMA SDK is not enabled from config JSON.
        if (!JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.dfp) && !JalvilixConfig.getInstance().video.isImaSdkEnabled) return false;

        // If we are done with ads, don't do anything else
        if (allAdsCompleted) return false;

        if (ve == JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD) {
            // Get latest content video progress, so it can be passed on to the SDK.
            boolean curIsAd = args.getBoolean("curIsAd");
            // During an ad, progress is null so the helper reports not ready and ad time is not
            // counted as content time.
            if (curIsAd) progressUpdate = null;
            else {
                progressUpdate = new VideoProgressUpdate(args.getLong("position"), args.getLong("duration"));
            }

        } else if (ve == JalvilixGlobals.VideoEvent.VIDEO_ENDED) {
            boolean isStopped = args.getBoolean("isStopped");

            // Content ended without being stopped; tell the SDK the content is complete.
            if (!isStopped) {
                // contentComplete runs on the main thread, which lets IMA play a postroll.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (adsLoader != null) adsLoader.contentComplete();
                    }
                });

                contentEnded = true;
                maybePublishContentEnd(); // This will not do anything yet, until ads are done
                // The manager is kept alive here so a postroll can still play.
                return false;
            }
            // Content was stopped, so no postroll will play and the manager can go.
            releaseAdsManager();

        } else if (ve == JalvilixGlobals.VideoEvent.VIDEO_PLAYBACK_ERROR) {
            releaseAdsManager();
        }
        return false;
    }

    @Override
    protected void reset() {
        allAdsCompleted = false;
        contentEnded = false;
    }

    /**
     * Request ads from IMA SDK.
     */
    public boolean isAdPlaying() {
        return adPlaying;
    }

    public boolean requestAds() {
        if (isClosed()) {
            AnvtLog.e(TAG, ImaAdsController.class + " is called after being closed.");
            return false;
        }

        String adTag = JalvilixConfig.getInstance().dfp.getDFPClientParam(JalvilixConfig.DFPClientParam.adTagUrl);
        // A null or empty tag means no request is made; false tells the caller to play content.
        if (null == adTag || adTag.isEmpty()) return false;

        // Flags are cleared before a new request so an earlier completion cannot end this session.
        reset();
        releaseAdsManager();   // Get rid of old ad manager if we have one

        AdsRequest request = ImaSdkFactory.getInstance().createAdsRequest();
        request.setAdTagUrl(JalvilixConfig.getInstance().dfp.getDFPClientParam(JalvilixConfig.DFPClientParam.adTagUrl));

        request.setContentProgressProvider(new ContentProgressHelper());

        Float vastLoadTimeout = JalvilixConfig.getInstance().dfp.clientSide.vastLoadTimeout;
        Float adsRequestTimeout = JalvilixConfig.getInstance().dfp.clientSide.adsRequestTimeout;

        if (null != vastLoadTimeout) request.setVastLoadTimeout(vastLoadTimeout);

        adsLoader.requestAds(request);

        if (null != adsRequestTimeout) {
            // longValue drops the fraction, so a timeout of 2.9 becomes 2.
            this.adsRequestTimeout = Timeout.setTimeout(adsRequestTimeout.longValue(), new Callback() {
                @Override
                public Object call(Object arg) {
                    notifyAdsDone();
                    return null;
                }
            });
        }

        return true;
    }

    @Override
    public void close() {
        super.close();

        // Remove listeners
        adsLoader.removeAdsLoadedListener(adsLoadedHandler);
        adsLoader.removeAdErrorListener(adErrorHandler);

        // Kill all objects
        callbacks = null;
        adsLoadedHandler = null;
        adErrorHandler = null;
        adsLoader = null;
        adDisplayContainer = null;

        // This method already checks for adsManager being null
        releaseAdsManager();
    }

    /**
     * Handle ad-related events and notify the application on what needs to be done in the UI.
     */
    private class AdEventHandler implements AdEvent.AdEventListener {
        @Override
        public void onAdEvent(AdEvent event) {
            double duration = 0;
            Ad currentAd = null;
            AdPodInfo podInfo = null;
            int podIndex = 0;
            int adPosition = 0;
            int numOfAds = 0;
            List<Float> cuePoints = null;
            String type;
            String adId = "";

            // A failure while reading ad details leaves the defaults in place, and the event is
            // still dispatched.
            try {
                currentAd = event.getAd();
                if (null != currentAd) {
                    adId = currentAd.getAdId();
                }

                if (null != currentAd) {
                    currentAd.getTitle(); // TODO: Not used anywhere.
                }

                if (null != currentAd) {
                    currentAd.isLinear(); // TODO: Not used anywhere
                }

                if (null != currentAd) {
                    currentAd.getContentType(); // TODO: Not used anywhere.
                }

                podInfo = currentAd != null ? currentAd.getAdPodInfo() : podInfo;
                podIndex = (podInfo != null ? podInfo.getPodIndex() : podIndex);
                adPosition = (podInfo != null ? podInfo.getAdPosition() : 0);
                numOfAds = (podInfo != null ? podInfo.getTotalAds() : 0);
                duration = (podInfo != null ? podInfo.getMaxDuration() : 0);

                if (adsManager != null) {
                    cuePoints = adsManager.getAdCuePoints();
                }

            } catch (Exception e) {
                AnvtLog.d(TAG, "@onAdEvent ERROR while getting detail from adEvent/currentAd : " + e);
            }

            // A pod index of -1 marks a postroll. With no cue points, or pod 0 with a cue at 0,
            // the ad is a preroll. For example, cues [0, 600, -1] give pod 0 as preroll and pod 1
            // as midroll. Null cues give midroll.
            if (podIndex == -1) {
                type = "postroll";
            } else {
                type = (cuePoints != null && (cuePoints.size() == 0 || (podIndex == 0 && cuePoints.contains(new Float(0)))) ? "preroll" : "midroll");
            }

            switch (event.getType()) {
                case LOADED:
                    // The ads start as soon as they load.
                    adsManager.start();
                    break;
                case STARTED:
                    // adPosition starts at 1, so only the first ad of a pod publishes pod-start.
                    // For a postroll with cues [0, 600, -1], the index is 2.
                    if (adPosition == 1) {
                        if (podIndex == -1) {
                            currentPodIndex = (cuePoints != null && cuePoints.size() > 0 ? cuePoints.size() - 1 : 0);
                        } else {
                            currentPodIndex = podIndex;
                        }

                        Bundle podData = new Bundle();
                        podData.putString("type", type);
                        podData.putInt("numOfAds", numOfAds);
                        podData.putDouble("duration", duration);
                        podData.putBoolean("clientside", true);
                        podData.putString("adStitcherType", "ima");
                        podData.putInt("adPodIndex", currentPodIndex);
                        // The cast to int truncates, so 30.7 s becomes 30.
                        podData.putInt("totalDur", (int) duration);

                        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_ADPOD_STARTED, podData);
                    }
                    Bundle adData = new Bundle();
                    adData.putString("adId", adId);
                    adData.putString("type", type);
                    adData.putBoolean("clientside", true);
                    // STARTED is expected to carry an ad, so currentAd is used without a null
                    // check.
                    adData.putDouble("duration", currentAd.getDuration());
                    adData.putInt("dur", (int) currentAd.getDuration());

                    JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED, adData);
                    break;

                case CONTENT_PAUSE_REQUESTED:
                    adPlaying = true;
                    if (callbacks != null) callbacks.onContentPauseRequested();
                    // Show the ad container while ads are playing.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            adContainer.setVisibility(View.VISIBLE);
                        }
                    });

                    break;
                case CONTENT_RESUME_REQUESTED:
                    adPlaying = false;
                    if (callbacks != null) callbacks.onContentResumeRequested();
                    // Hide the ad container again when content resumes.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            adContainer.setVisibility(View.INVISIBLE);
                        }
                    });

                    break;
                case ALL_ADS_COMPLETED:
                    // The flag must be set before maybePublishContentEnd checks it.
                    allAdsCompleted = true;
                    maybePublishContentEnd();
                    releaseAdsManager();
                    break;
            }
        }
    }

    /**
     * Provides the SDK with content progress so the SDK can do things like trigger ad cue points.
     */
    private class ContentProgressHelper implements ContentProgressProvider {
        @Override
        public VideoProgressUpdate getContentProgress() {
            // A duration of 0 or less is reported as not ready, for example before metadata
            // arrives.
            if (progressUpdate == null || progressUpdate.getDuration() <= 0) {
                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            }
            return progressUpdate;
        }
    }

    /**
     * This is the watchdog path. Content resumes even if ads never loaded.
     */
    private void notifyAdsDone() {
        releaseAdsManager();

        // The watchdog counts as ads done, so a pending content end can still be published.
        allAdsCompleted = true;
        maybePublishContentEnd();

        AdCallbacks callback;
        if ((callback = this.callbacks) != null) {
            callback.onContentResumeRequested();
        }
    }

    private void maybePublishContentEnd() {
        // VIDEO_ENDED is published only after both content and ads have finished, whichever
        // finishes last.
        if (allAdsCompleted && contentEnded)
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_ENDED, new Bundle());
    }

    private void releaseAdsManager() {
        // destroy and clearing the field happen together on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (null != adsManager) {
                    adsManager.destroy();
                    adsManager = null;
                }
                progressUpdate = null;
            }
        });
    }

    /**
     * If ads are loaded properly and there a no errors we initialize AdsManager to play them.
     */
    private class AdsLoadedHandler implements AdsLoader.AdsLoadedListener {
        public void onAdsManagerLoaded(AdsManagerLoadedEvent managerLoadedEvent) {
            // Ads were successfully loaded, so cancel the plugin's watchdog timer
            if (adsRequestTimeout != null) {
                adsRequestTimeout.cancel();
            }

            // Ads that load after this request was already given up are not played.
            if (allAdsCompleted) {
                managerLoadedEvent.getAdsManager().destroy();
                return;
            }

            adsManager = managerLoadedEvent.getAdsManager();
            adsManager.addAdEventListener(new AdEventHandler());
            adsManager.addAdErrorListener(adErrorHandler);

            // Apply load video timeout 
            AdsRenderingSettings settings = null;
            Float adsLoadTimeout = JalvilixConfig.getInstance().dfp.clientSide.loadVideoTimeout;
            if (null != adsLoadTimeout) {
                settings = ImaSdkFactory.getInstance().createAdsRenderingSettings();
                // intValue drops the fraction of the configured value.
                settings.setLoadVideoTimeout(adsLoadTimeout.intValue());
            }

            if (null != settings) {
                adsManager.init(settings); 
            }
            else {
                adsManager.init();
            }
        }
    }

    /**
     * An event handler to handle an error during the ads request.
     */
    private class AdErrorHandler implements AdErrorEvent.AdErrorListener {
        @Override
        public void onAdError(AdErrorEvent adErrorEvent) {
            AdError error = adErrorEvent.getError();
            if (error != null) {
                AnvtLog.d(TAG, "IMA SDK returned error. Type:" + error.getErrorType() + " Code:" + error.getErrorCode() + " Message:"
                        + error.getMessage());
            }

            // Always continue playing content video if any error occurs.
            adPlaying = false;
            if (callbacks != null) callbacks.onContentResumeRequested();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    adContainer.setVisibility(View.INVISIBLE);
                }
            });

            // Cancel our watchdog timer on ads if initialized
            if (adsRequestTimeout != null) {
                adsRequestTimeout.cancel();
            }

            // An error counts as ads done, so a pending content end can still be published.
            allAdsCompleted = true;
            maybePublishContentEnd();
        }
    }
}

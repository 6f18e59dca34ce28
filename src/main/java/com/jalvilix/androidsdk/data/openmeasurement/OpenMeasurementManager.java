/*
 * Connects player playback and user events to an Open Measurement ad session. The constructor
 * checks that the SDK is available, validates the config and starts fetching the OMID JS service
 * script. Events sent through dispatchEvent or postEvent are wrapped in runnables. They wait in
 * pendingTasks until the script arrives and then run in order on the main-looper handler.
 * handleEvent maps each OmEvent to SDK activation, session start, session close or a media event.
 * OM_INITIALIZE has to run before OM_AD_START, because the session context is built from the
 * partner that activation creates.
 */
package com.jalvilix.androidsdk.data.openmeasurement;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jalvilix.androidsdk.R;
import com.jalvilix.androidsdk.data.omid.AdSessionContext;
import com.jalvilix.androidsdk.data.omid.OmsdkAvailability;
import com.jalvilix.androidsdk.data.omid.OmidActivator;
import com.jalvilix.androidsdk.data.omid.AdSessionContextType;
import com.jalvilix.androidsdk.data.omid.OmidPartner;
import com.jalvilix.androidsdk.data.omid.AdPosition;
import com.jalvilix.androidsdk.data.omid.AdEvent2;
import com.jalvilix.androidsdk.data.omid.VerificationScriptResource;
import com.jalvilix.androidsdk.data.omid.MediaEvents;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI;
import com.jalvilix.androidsdk.player.JalvilixSurfaceView;
import com.jalvilix.androidsdk.util.JalvilixAsyncUtil;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.Callback;
import com.jalvilix.androidsdk.util.VastAdVerification;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The <code>OpenMeasurementManager</code> class provides the main interface between the OMIDSDK library and the Jalvilix Player.
 * The <code>OpenMeasurementManager</code> works as an event processor that process playback and user events that is dispatched
 * by the Jalvilix Player.
 */
public class OpenMeasurementManager {

    /**
     * Tag used for all AnvtLog output from this class.
     */
    private static String logTag = "OpenMeasurementTracker";

    /**
     * Per-ad session objects: startAdSession builds them for each ad and closeAdSession clears
     * them, so they are only non-null while an ad is being measured.
     */
    private com.jalvilix.androidsdk.data.omid.AdSession adSession;
    private List<VerificationScriptResource> verificationResources;
    private com.jalvilix.androidsdk.data.omid.AdSessionConfiguration sessionConfiguration;
    private AdSessionContext sessionContext;

    private Context context;
    private com.jalvilix.androidsdk.data.omid.AdEvents adEvents;
    private MediaEvents mediaEvents;

    /**
     * Stays null until the service script has loaded; postEvent queues tasks while it is null and
     * posts them directly once it is set.
     */
    private String serviceContent = null;
    private JalvilixPlayerUI playerUI = null;

    private JalvilixConfig.OpenMeasurementConfig config;
    private OpenMeasurementHandler listener;

    // Main-thread handler that runs the queued event tasks
    private Handler handler;

    /**
     * Tasks posted before the script loaded, guarded by this object's lock; once release sets it
     * to null, postEvent drops every further event.
     */
    private ArrayList<Runnable> pendingTasks;

    /**
     * Set only when OmidActivator.activateWithContext reports success in activateOmsdk.
     */
    protected boolean sdkActivated = false;

    protected boolean sdkAvailable = false;

    /**
     * Set by logError and never cleared in this class; while true, postEvent drops every event and
     * loadServiceScript does nothing.
     */
    protected boolean inErrorState = false;

    /**
     * Stops a second fetch from starting while one is in flight; the fetch callback clears it.
     */
    protected boolean serviceLoading = false;

    protected OmidPartner partner;

    /**
     * Static, so shared by every manager: when a requested URL matches lastServiceUrl (ignoring
     * case) and lastServiceScript is set, loadServiceScript hands over lastServiceScript at once
     * instead of fetching.
     */
    private static String lastServiceUrl;
    private static String lastServiceScript;



    /**
     * Player views registered as friendly obstructions on each new session; ids not found in the
     * current player UI are skipped.
     */
    private static int obstructionViewIds[] = {
            R.id.jalvilixControlBar,
            R.id.jalvilixCC,
            R.id.adVpaidView, // VPAID
            R.id.dfpAdContainer // DAI (GOOGLE)
    };

    /**
     * Current volume, reported on ad start and on every volume event; savedVolume holds the level
     * that unmute restores.
     */
    private float volume = 0.9f;
    private float savedVolume = volume;

    /**
     * Let a single OM_PLAYER_RESUMED report a buffer end and/or a resume, but only for the states
     * that were actually entered.
     */
    private boolean wasBuffering = false;
    private boolean wasPaused = false;

    /**
     * Bundle of the ad currently being measured; assigned only after its session was built
     * successfully, and read for ad position and duration.
     */
    private Bundle adParams;

    /*
    * Constructor
    * @param listener
    * @param context
    * @param config
    * */
    public OpenMeasurementManager(OpenMeasurementHandler listener, Context context, JalvilixConfig.OpenMeasurementConfig config) {
        this.context  = context;
        this.config = config;
        // Availability is checked once here, and every later postEvent relies on this value.
        sdkAvailable = isOmidAvailable();
        this.listener = listener;
        // Bound to the main looper, so every event task runs on the UI thread whatever thread
        // dispatched it.
        handler = new Handler(Looper.getMainLooper());
        // Created before loadServiceScript, because the cached-script path can call
        // onServiceLoaded synchronously from the constructor.
        pendingTasks = new ArrayList<Runnable>();

        // A bad config only logs and sets inErrorState; construction continues, but
        // loadServiceScript then returns at once and all events are dropped.
        validateConfig();

        // Asynchronously load the service
        loadServiceScript(config.omidJsServiceUrl);

    }

    /**
     * Any required field left null puts the manager into its error state.
     */
    private void validateConfig() {
        if (config == null || config.partnerAppVersion == null || config.partnerName == null || config.namespace == null || config.omidJsServiceUrl == null) {
            logError("Invalid OpenMeasurementConfig. Verify that all the required parameters are set.");
        }
    }

    private void activateOmsdk() {
        try {
            // Uses the configured API version if one is set, otherwise the library's own version
            // string.
            String apiVersion = (config.omidApiVersion != null) ? (config.omidApiVersion) : (OmidActivator.getVersion2());
            sdkActivated = OmidActivator.activateWithContext(apiVersion, context);
            // On failure logError switches on the error state, so later events are dropped and
            // partner stays null.
            if (!sdkActivated) {
                logError("OMID SDK failed to activate.");
                return;
            }

            partner = OmidPartner.create(config.partnerName, config.partnerAppVersion);

            AnvtLog.d(logTag, "OMSDK successfully activated. OMID API Version: " + apiVersion );
        } catch (IllegalStateException e) {
            e.printStackTrace();
            logError("Error when creating Partner. Verify configuration partnerName and partnerAppVersion");
        }
    }

    /**
     * Relies on sessionConfiguration and sessionContext from the earlier startAdSession steps and
     * returns false if the library rejects them.
     */
    private boolean createAdSession() {
        try {
            adSession = com.jalvilix.androidsdk.data.omid.AdSession.create(sessionConfiguration, sessionContext);
            return true;
        } catch (IllegalArgumentException e) {
           e.printStackTrace();
        }
        return false;
    }

    /**
     * Fails only when there is no session or player UI, or when registration throws; a missing
     * surface still counts as success. OM_PLAYER_VIEW_UPDATED calls it again to register a new
     * surface, and it does nothing when no session is open.
     */
    private boolean attachSurfaceView() {
        if (adSession == null || playerUI == null)  {
            return false;
        }

        try {
            JalvilixSurfaceView surfaceView = playerUI.player.getSurfaceView();
            if (surfaceView != null) {
                adSession.registerAdView2(surfaceView);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /*
        Allows out-of-the-box Friendly Views on  Jalvilix Player
     */
    private boolean registerFriendlyViews() {
        // Any exception, for example from a missing player UI, returns false, which makes
        // startAdSession abort the new session.
        try {
            // Register out-of-the-box friendly views
            for (int id : obstructionViewIds) {
                View view = playerUI.findViewById(id);
                if (view != null) {
                    adSession.addFriendlyObstruction2(view);
                }
            }

            ArrayList<View> customFriendlyViews = JalvilixConfig.getInstance().ui.friendlyObstructionViews;

            // Register friendly observations
            if (customFriendlyViews != null && !customFriendlyViews.isEmpty()) {
                AnvtLog.d(logTag, "Found Friendly Views. Registering them with OpenMeasurement...");
                @SuppressWarnings("unchecked")
                ArrayList<View> friendlyObservations = (ArrayList<View>) customFriendlyViews.clone();
                for (View friendlyView : friendlyObservations) {
                    adSession.addFriendlyObstruction2(friendlyView);
                }
            }
            return  true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Both event objects come from the same session; if either creation throws, the step fails and
     * the session is aborted.
     */
    private boolean createAdEvents() {
        try {
            adEvents = com.jalvilix.androidsdk.data.omid.AdEvents.create(adSession);
            mediaEvents = MediaEvents.create(adSession);
            return true;
        } catch (IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
        }

        return  false;
    }

    private void abortAdSession() {
        // An aborted session is closed as skipped, never as completed.
        boolean skipped = false;
        closeAdSession(skipped);
    }

    /**
     * The start event goes out before adEvents.impressionOccurred2() and the media start, with duration in seconds
     * from the "duration" bundle value (0 when absent) and the current volume.
     */
    private void trackAdStart() {
        if (adSession == null) return;

        AnvtLog.i(logTag, "trackAdStart");

        try {
            // Marks the ad non-skippable with autoplay true, and takes its position from adParams,
            // which startAdSession assigned just before this runs.
            AdEvent2 adEvent = AdEvent2.createForNonSkippableVideo(true, resolvePosition());
            mediaEvents.loaded2(adEvent);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // This call sits outside a try block, so an exception here propagates out of handleEvent
        // and the media start below is not sent.
        adEvents.impressionOccurred2();

        try {
            // Example: a bundle with duration 30.0 at default volume sends start4(30f, 0.9f).
            mediaEvents.start4(getAdDuration(), getVolume());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the other track methods, this returns silently when no session is open, so progress
     * events arriving outside a session are ignored.
     */
    private void trackAdFirstQuartile() {
        if (adSession == null) {
            return;
        }
        AnvtLog.i(logTag, "trackAdFirstQuartile");

        try {
            mediaEvents.firstQuartile2();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void trackAdMidpoint() {
        if (adSession == null) return;

        AnvtLog.i(logTag, "trackAdMidPoint");
        try {
            mediaEvents.midpoint2();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void trackAdThirdQuartile() {
        if (adSession == null) return;

        AnvtLog.i(logTag, "trackAdThirdQuartile");

        try {
            mediaEvents.thirdQuartile2();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void trackVolumeChanged() {
        if (adSession == null) return;

        AnvtLog.i(logTag, "trackVolumeChanged");

        try {
            // Sends the field value, which handleEvent has already updated for mute, unmute or
            // volume change.
            mediaEvents.volumeChange2(volume);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    private void trackUserResume() {
        if (adSession == null) return;

        AnvtLog.i(logTag, "trackUserResume");

        try {
            mediaEvents.resume2();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void trackUserPause() {
        if (adSession == null) return;

        AnvtLog.i(logTag, "trackUserPause");

        try {
            mediaEvents.pause2();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void trackVideoBufferStart() {
        if (adSession == null) return;

        AnvtLog.i(logTag, "trackVideoBufferStart");

        try {
            mediaEvents.bufferStart2();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    private void trackVideoBufferEnd() {
        if (adSession == null) return;

        AnvtLog.i(logTag, "trackVideoBufferEnd");
        try {
            mediaEvents.bufferFinish2();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void release() {
        // Drops every callback still queued on the handler, including event tasks not yet run.
        handler.removeCallbacksAndMessages(null);
        handler = null;

        // Setting pendingTasks to null under the same lock postEvent uses is what makes later
        // events return early.
        synchronized (this) {
            serviceContent = null;

            if (pendingTasks != null) {
                pendingTasks.clear();
                pendingTasks = null;
            }
        }

        if (verificationResources != null) {
            verificationResources.clear();
            verificationResources = null;
        }

        listener = null;
    }

    /**
     * Reads the bundle's "type" case-insensitively: "MidRoll" gives midroll and "postroll" gives
     * postroll. Any other value, a missing key or no adParams gives preroll.
     */
    private AdPosition resolvePosition() {
        AdPosition position = AdPosition.prerollPosition;

        if (adParams != null) {
            String adType = adParams.getString("type");
            if (adType != null) {
                if (adType.equalsIgnoreCase("midroll")) {
                    position = AdPosition.midrollPosition;
                } else if (adType.equalsIgnoreCase("postroll")) {
                    position = AdPosition.postrollPosition;
                }
            }
        }
        return position;
    }

    /**
     * Reads "duration" as a double and casts it to float, so 30.0 becomes 30f; a missing key or no
     * adParams gives 0.
     */
    private float getAdDuration() {
        float duration = 0;

        if (adParams != null) {
            duration = (float) adParams.getDouble("duration", 0);
        }

        return duration;
    }

    private float getVolume() {
        return volume;
    }

    /**
     * Ends the OpenMeasurement sessions.
     * <p>
     * This method performs a clean-up process when onDestroyed.
     */
    public void endSession() {
        // Posted on the handler, so it runs after every event task already queued. An open session
        // is closed as skipped, and then the handler and queues are released.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                closeAdSession(false);
                release();
            }
        };
        handler.post(task);
    }

    /*
    * Handle the OmEvent.
    * Execute OpenMeasurement tasks.
    * @param event
    * @param bundle
    * */
    private void handleEvent(OmEvent event, Bundle bundle, Context context) {

        // Runs on the main thread only, so the flags and session fields below are touched from one
        // thread.
        switch (event) {
            case OM_INITIALIZE:
                activateOmsdk();
                break;

            case OM_PLAYER_ERROR:
                closeAdSession(false);
                break;
            case OM_PLAYER_VIEW_UPDATED:
                attachSurfaceView();
                break;
            case OM_PLAYER_PAUSED:
                wasPaused = true;
                trackUserPause();
                break;
            case OM_PLAYER_RESUMED:
                // After a resume, both flags are reset so the next resume reports nothing unless a
                // new pause or buffer happened first.
                if (wasBuffering) {
                    trackVideoBufferEnd();
                }
                if (wasPaused) {
                    trackUserResume();
                }
                wasPaused = wasBuffering = false;
                break;
            case OM_PLAYER_BUFFER:
                wasBuffering = true;
                trackVideoBufferStart();
                break;
            case OM_PLAYER_MUTE:
                // Example: at volume 0.5, mute stores 0.5 and reports 0, and a later unmute
                // restores and reports 0.5.
                savedVolume = volume;
                volume = 0;
                trackVolumeChanged();
            break;
            case OM_PLAYER_UNMUTE:
                volume = savedVolume;
                trackVolumeChanged();
                break;

            case OM_PLAYER_VOLUME_CHANGED:
                if (bundle != null ) {
                    // A missing "volume" key keeps the current value; savedVolume follows it so a
                    // later unmute returns here.
                    volume = bundle.getFloat("volume", volume);
                    savedVolume = volume;
                }
                trackVolumeChanged();
                break;

            case OM_AD_START:
                // The session is rebuilt first; if that fails adSession stays null and
                // trackAdStart does nothing.
                startAdSession(bundle);
                trackAdStart();
                break;
            case OM_AD_25_PERCENT:
                trackAdFirstQuartile();
                break;
            case OM_AD_50_PERCENT:
                trackAdMidpoint();
                break;
            case OM_AD_75_PERCENT:
                trackAdThirdQuartile();
                break;
            case OM_AD_COMPLETE:
                // Completion sends complete2 before finishing, while skip and player error send
                // skipped2.
                closeAdSession(true);
                break;

            case OM_AD_SKIP:
                closeAdSession(false);
                break;
        }
    }

    /**
     * Synchronized with postEvent's queue check, so no task can be added to the queue after it has
     * been flushed. Queued tasks are posted in the order they arrived.
     */
    private synchronized void onServiceLoaded(String content){

        serviceContent = content;

        if (pendingTasks != null && pendingTasks.size() > 0) {

            for (Runnable task : pendingTasks) {
                handler.post(task);
            }
            pendingTasks.clear();
        }
    }

    /**
     * Checks if OpenMeasurement is available by checking if the OM SDK Library is
     * imported to your project.
     */
    public boolean isOmidAvailable() {
        // Uses config.namespace, so config has to be non-null by the time the constructor calls
        // this.
        return OmsdkAvailability.activate(config.namespace);
    }

    /**
     * Logs the error and puts the manager into its error state.
     * @param  errorMsg the error message to be logged
     */
    public void logError(String errorMsg) {
        AnvtLog.e(logTag, errorMsg);
        // The error state is permanent: nothing in this class resets inErrorState.
        inErrorState = true;
    }

    public void setPlayerUI(JalvilixPlayerUI playerUI) {
        this.playerUI = playerUI;
    }

    private boolean createSessionContext(String customReferenceId) {
        try {
            // The context is built from the partner made in activateOmsdk, the loaded service
            // script and the verification resources prepared for this ad.
            sessionContext = AdSessionContext.create(partner, serviceContent , verificationResources, customReferenceId);
            return true;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Dispatches event
     * <p>
     * @param event Player event that will be processed to execute OpenMeasurement tasks.
     */
    public void dispatchEvent(OmEvent event) {
            postEvent(event, null, context);
    }

    /**
     * Dispatches event
     * <p>
     * @param event Player event that will be processed to execute OpenMeasurement tasks.
     * @param bundle Bundle details to pass to OMSDK
     */
    public void dispatchEvent(OmEvent event, Bundle bundle) { postEvent(event, bundle, context); }

    public void postEvent(final OmEvent event, final Bundle bundle, final Context context) {

        // Because logError sets inErrorState, an unavailable SDK logs one error, and every later
        // event only gets this warning.
        if (inErrorState) {
            AnvtLog.w(logTag, "OpenMeasurementManager is in error state. Ignoring event: "+ event);
            return;
        }
        if (!sdkAvailable) {
            logError("OMSDK is not available. Make sure that the OMSDK is added to your project");
            return;
        }

        final Runnable task =  new Runnable() {
            @Override
            public void run() {
                handleEvent(event, bundle, context);
            }
        };

        synchronized (this) {
            // A null queue means release has run, so the event is dropped.
            if (pendingTasks == null) {
                return;
            }
            if (serviceContent == null) {
                pendingTasks.add(task);
                return;
            }
        }
        // Posting happens outside the lock; by this point the script is known to be loaded.
        handler.post(task);
    }

    /*
        Create a session.
        This method should be called before Ad start
     */
    private void startAdSession(Bundle bundle) {
        // Steps run in a fixed order, each only if all earlier ones succeeded. The first failure
        // keeps its message and aborts the session, so no half-built session is left behind.
        AnvtLog.i(logTag, "startAdSession");

        if (adSession != null) {
            // A session still open from a previous ad is closed as skipped before the new one is
            // built.
            abortAdSession();
        }

        String error = null;

        if (!prepareVerificationResources(bundle)) {
            error = "Failed to prepare verification resources";
        }

        if (error == null && !createSessionConfiguration(AdSessionContextType.nativeOwner)) {
            error = "Failed to prepare AdSessionConfiguration";
        }

        if (error == null && !createSessionContext("")) {
            error = "Failed to prepare AdEvents and VideoEvents resources";
        }

        if (error == null && !createAdSession()) {
            error = "Failed to prepare AdSession";
        }

        if (error == null && !createAdEvents()) {
            error = "Failed to prepare AdEvents and VideoEvents resources";
        }

        if (error == null && !attachSurfaceView()) {
            error = "Failed to prepare viewability";
        }

        if (error == null && !registerFriendlyViews()) {
            error = "Failed to prepare ad view friendly obstructions. Verify that your friendly views are a family of the View class";
        }

        if (error != null) {
            AnvtLog.w(logTag, error + ". Ad session not started");
            abortAdSession();
            return;
        }

        // Assigned before start3 so that trackAdStart, called right after, reads this ad's type
        // and duration.
        adParams = bundle;

        adSession.start3();
    }

    private void loadServiceScript(String omidJSServiceURL){

        // Returns when the script is already loaded or a config error has occurred.
        if (serviceContent != null || inErrorState) {
            return;
        }

        // Cached path: delivers the script synchronously without a network request.
        if (lastServiceUrl != null  && omidJSServiceURL.equalsIgnoreCase(lastServiceUrl) && lastServiceScript != null) {
            if (lastServiceScript != null) {
                onServiceLoaded(lastServiceScript);
                return;
            }
        }

        if (omidJSServiceURL != null) {
            if (serviceContent == null && !serviceLoading) {
                final String serviceUrl = new String (omidJSServiceURL);
                serviceLoading = true;

                // On success the callback hands the script to onServiceLoaded, which flushes the
                // queued events. On failure the error state is set, so queued events never run and
                // later ones are dropped.
                JalvilixAsyncUtil.asyncWget(serviceUrl, 10000, new Callback() {
                    @Override
                    public Object call(Object data){
                        serviceLoading = false;

                        if (data == null) {
                            logError("Could not load the OMIDJSService. Please verify: " + serviceUrl);
                            return null;
                        }

                        onServiceLoaded((String) data);
                        return null;
                    }
                });

                return;
            }
        }
        // Reached when the URL is null, or when a fetch is already in progress.
        logError("Failed to load the omidJSService.");
    }

    private boolean createSessionConfiguration(AdSessionContextType contentType) {
        try  {
            // The same owner type is passed for both arguments, with false as the last argument.
            sessionConfiguration = com.jalvilix.androidsdk.data.omid.AdSessionConfiguration.create( contentType, contentType, false);
            return true;
        }  catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

     /*
        Ends the ad session.
     */
    private void closeAdSession(boolean completed) {

        AnvtLog.i(logTag, "closeAdSession. Ad completed: "+ completed);

        if (adSession != null) {
            try {
                if (completed) {
                    mediaEvents.complete2();
                } else {
                    mediaEvents.skipped2();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            adSession.finish2();
            adSession = null;
        }

        if (verificationResources != null) {
            verificationResources.clear();
            verificationResources = null;
        }

        if (sessionConfiguration != null) sessionConfiguration = null;
        if (adEvents != null) adEvents = null;
        if (mediaEvents != null) mediaEvents = null;
    }



    /**
     * Expects "verifications" as a JSON array string; a missing key parses as "[]", giving an
     * empty list and success. Malformed JSON returns false and aborts the session. A bad entry is
     * logged and skipped without failing the step, and params are passed only when non-empty.
     */
    private boolean prepareVerificationResources(Bundle bundle) {
        verificationResources = new ArrayList<>();

        String vmapVerifications = bundle.getString("verifications", "[]");

        JSONArray _verifications;
        try {
            _verifications = new JSONArray(vmapVerifications);
        } catch (JSONException e) {
            AnvtLog.w(logTag, "Could not parse verification resources. Verify Verification metadata: " + vmapVerifications);
            e.printStackTrace();
            return false;
        }

        for (int i = 0; i < _verifications.length(); i++) {
            try {
                JSONObject verification = _verifications.getJSONObject(i);
                VastAdVerification adVerification = new VastAdVerification(verification);

                URL url = adVerification.getURLForJSResource("omid");
                String vendor = adVerification.getVendor();
                String params = adVerification.getParams();

                VerificationScriptResource resource;
                if (params != null && params.length() > 0 ) {
                     resource = VerificationScriptResource.create(vendor, url, params);
                } else {
                    resource = VerificationScriptResource.create(vendor, url);
                }
                if (resource != null) {
                    verificationResources.add(resource);
                }
            } catch (Exception e) {
                AnvtLog.w(logTag, "Could not create VerificationScriptResources. Verify Verification metadata: " + vmapVerifications);
            }
        }
        return true;
    }
}

package com.jalvilix.androidsdk.data.openmeasurement;

import android.content.Context;
import android.os.Bundle;

import com.jalvilix.androidsdk.data.DataEvents;
import com.jalvilix.androidsdk.data.analytics.DataListenerAdapter;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI;
import com.jalvilix.androidsdk.player.JalvilixSurfaceView;
import com.jalvilix.androidsdk.util.AnvtLog;

/**
 * OpenMeasurement's interactive video measurement API will be used to send signals from the publisher SDK to the
 * measurement vendor SDK
 */
public class OpenMeasurementHandler extends DataListenerAdapter {

    private static String TAG = "OpenMeasurementManager";

    /**
     * Milliseconds.
     */
    protected static final int DEFAULT_TIMEOUT = 10000;

    private OpenMeasurementManager omSession;
    /**
     * adStarted and quartileReached together decide whether an ad ending counts as complete or
     * skipped.
     */
    private boolean adStarted = false;
    private boolean quartileReached = false;

    private JalvilixConfig.OpenMeasurementConfig omConfig = JalvilixConfig.getInstance().openMeasurement;
    private JalvilixSurfaceView surfaceView;

    /**
     * Initialize the OpenMeasurement SDK
     *
     * @param context android.content.Context
     */
    public OpenMeasurementHandler(Context context) {
        omSession = new OpenMeasurementManager(this, context, omConfig);
        // The session is still created and initialized when the OM library class is absent.
        if(!omSession.sdkAvailable) {
            AnvtLog.e(TAG, "ClassNotFoundException: com.iab.omid.library." + omConfig.namespace + ".Omid");
        }
        omSession.dispatchEvent(OmEvent.OM_INITIALIZE);
    }

    /**
     * This function will fire the OmEvent.OM_AD_COMPLETE event if an AD has started and reached its 75% quartile.
     * @return boolean true if an event was handled. False otherwise.
     */
    private boolean finishAdIfComplete() {
        // started is inherited; while it is true this handler sends nothing.
        if (started) {
            return false;
        }
        // An ad counts as complete only once the 75% quartile has been seen; both flags are
        // cleared so completion is reported once per ad.
        if (adStarted && quartileReached) {
            omSession.dispatchEvent(OmEvent.OM_AD_COMPLETE);
            adStarted = false;
            quartileReached = false;
            return true;
        }
        return false;
    }

    /**
     * Set the JalvilixPlayerUI for this session and hand the stored player UI to the measurement session.
     * @param playerUI JalvilixPlayerUI object we wish to register
     */
    @Override
    public void setPlayerUI(JalvilixPlayerUI playerUI) {
        super.setPlayerUI(playerUI);
        if (started) {
            return;
        }
        omSession.setPlayerUI(this.playerUI);
    }

    /**
     * Listen for DataEvents from the Jalvilix Android SDK
     * @param event   DataEvent object holding the event being received
     * @param msg     message associated with the event
     * @param data    bundle object containing key/values for the player
     * @return        boolean True if event was handled false otherwise.
     */
    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent event, String msg, Bundle data) {
        if (started) {
            return false;
        }
        switch (event) {
            case VIDEO_LOAD_FAILURE:
                omSession.dispatchEvent(OmEvent.OM_PLAYER_ERROR, data);
                break;
            default:
                break;
        }
        return super.onDataEvent(event, msg, data);
    }

    /**
     * Listen for InternalEvents from the Jalvilix Android SDK
     * @param event   InternalEvent object holding the event being received
     * @param data    bundle object containing key/values for the player
     * @return        boolean. True if event was handled. False otherwise.
     */
    @Override
    public boolean onInternalEvent(DataEvents.InternalEvent event, Bundle data) {
        if (started) {
            return false;
        }
        switch (event) {
            case EVENT_AD_50_PERCENT:
                omSession.dispatchEvent(OmEvent.OM_AD_50_PERCENT, data);
                break;
            case EVENT_AD_75_PERCENT:
                // Set before dispatch so a later end or content event treats the ad as complete.
                quartileReached = true;
                omSession.dispatchEvent(OmEvent.OM_AD_75_PERCENT, data);
                break;
            case EVENT_AD_25_PERCENT:
                omSession.dispatchEvent(OmEvent.OM_AD_25_PERCENT, data);
                break;
            case EVENT_AD_COMPLETE:
                finishAdIfComplete();
                break;
            default:
                break;
        }
        return super.onInternalEvent(event, data);
    }

    /**
     * Listen for VideoEvents from the Jalvilix Android SDK
     *
     * @param event   VideoEvent object holding the event being received
     * @param data    bundle object containing key/values for the player
     * @return        boolean if the event has been handled or not
     */
    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent event, Bundle data) {
        if (started) {
            return false;
        }
        switch (event) {
            case VIDEO_VOLUME_CHANGED:
                omSession.dispatchEvent(OmEvent.OM_PLAYER_VOLUME_CHANGED, data);
                break;
            case VIDEO_PLAYBACK_ERROR:
                omSession.dispatchEvent(OmEvent.OM_PLAYER_ERROR, data);
                break;
            case VIDEO_PAUSED:
                omSession.dispatchEvent(OmEvent.OM_PLAYER_PAUSED, data);
                break;
            case VIDEO_RESUMED:
                omSession.dispatchEvent(OmEvent.OM_PLAYER_RESUMED, data);
                break;
            case VIDEO_BUFFERING_STARTED:
                omSession.dispatchEvent(OmEvent.OM_PLAYER_BUFFER, data);
                break;
            case VIDEOVIEW_SIZE_CHANGED:
            case VIDEOVIEW_FULLSCREEN_ON_REQUESTED:
            case VIDEOVIEW_FULLSCREEN_OFF_REQUESTED:
            case VIDEOVIEW_SWIPED:
            case VIDEOVIEW_TABBED:
                omSession.dispatchEvent(OmEvent.OM_PLAYER_VIEW_UPDATED, data);
                break;
            case VIDEO_UNMUTED:
                omSession.dispatchEvent(OmEvent.OM_PLAYER_UNMUTE);
                break;
            case VIDEO_MUTED:
                omSession.dispatchEvent(OmEvent.OM_PLAYER_MUTE);
                break;
            case VIDEO_ENDED:
            case STREAMINFO_SLATE_STARTED:
            case STREAMINFO_CONTENT_STARTED:
                // A slate, content start or video end closes any open ad: complete if past 75%,
                // otherwise reported as skipped.
                boolean completed = finishAdIfComplete();
                if (adStarted && !completed) {
                    // Ad not yet completed; Skip was pressed
                    omSession.dispatchEvent(OmEvent.OM_AD_SKIP, data);
                }
                adStarted = false;
                break;
            case STREAMINFO_AD_STARTED:
                // Closes a previous ad that reached 75% before the new one starts, then resets the
                // quartile for the new ad.
                finishAdIfComplete();
                omSession.dispatchEvent(OmEvent.OM_AD_START, data);
                adStarted = true;
                quartileReached = false;
                break;
            default:
                break;
        }
        return super.onVideoEvent(event, data);
    }

    /**
     * Clear out the OpenMeasurement SDK session
     */
    @Override
    public void release() {
        super.release();
        omSession.endSession();
    }
}

/*
 * Routes playback, ad, error, seek and bitrate events from the player to a Conviva session through
 * one lazily created shared instance. createConvivaSession builds a ConvivaSessionManager, takes
 * the PlayerStateManager from its client, attaches a ConvivaPlayerInterface and opens the session,
 * and endConvivaSession tears these down again. Every public method takes an isConvivaEnabled flag
 * from its caller and does nothing when that flag is false or the object it needs is still null,
 * so events sent before a session exists are dropped. Content state, bitrate and duration go
 * straight to the PlayerStateManager, while ad, seek and error events go through the session
 * manager.
 */
package com.cylara.cpc.conviva;

import android.content.Context;
import android.util.Log;

import com.conviva.api.ConvivaException;
import com.conviva.api.player.PlayerStateManager;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.core.config.CloudpathConviva;
import com.cylara.cpc.core.model.CPMediaItem;

import java.util.HashMap;

public class ConvivaSingleton {
    /**
     * Obtained from the Conviva client during createConvivaSession; content player state, bitrate
     * and duration are written to it directly, and ConvivaException from those writes is logged
     * under the tag "CPC".
     */
    private PlayerStateManager playerStateManager;
    private static ConvivaSingleton instance;
    private ConvivaPlayerInterface convivaPlayerInterface;
    private ConvivaSessionManager convivaSessionManager;
    private CloudpathConviva cloudpathConviva;

    /**
     * The instance is created on the first call, and every later call returns that same object, so
     * all session fields are shared by all callers.
     */
    public static ConvivaSingleton getInstance() {

        if (instance == null) {
            instance = new ConvivaSingleton();
        }
        return instance;
    }

    /**
     * Ad player state goes to the session manager, whereas content player state goes to the
     * PlayerStateManager in convivaPlayerState.
     */
    public void ConvivaAdPlayerState(boolean isConvivaEnabled, PlayerStateManager.PlayerState state) {
        if (isConvivaEnabled && convivaSessionManager != null)
            convivaSessionManager.setAdPlayerState(state);
    }

    public void adInstanceEvents(boolean isConvivaEnabled, boolean isAdStart, boolean isPreRollAd, HashMap<String, Object> serverAdHeirarchy) {
        // Ad start and end are reported only when the config enables ad insights; cloudpathConviva
        // is set only by createConvivaSession, so calls before a session was created are ignored.
        if (isConvivaEnabled && cloudpathConviva != null && cloudpathConviva.isEnableAdInsights() && convivaSessionManager != null) {
            if (isAdStart) {
                convivaSessionManager.adStart(isPreRollAd, serverAdHeirarchy);
            } else {
                convivaSessionManager.adEnd();
            }
        }
    }

    /**
     * Unlike adInstanceEvents, pod start and end do not depend on the ad insights setting; only
     * the enabled flag and an existing session manager are needed.
     */
    public void adPodEvents(boolean isConvivaEnabled, boolean isAdPodStart, HashMap<String, Object> adBreakInfo) {
        if (isConvivaEnabled && convivaSessionManager != null) {
            if (isAdPodStart) {
                convivaSessionManager.adPodStart(adBreakInfo);
            } else {
                convivaSessionManager.adPodEnd(adBreakInfo);
            }
        }
    }

    /**
     * The description is the observer's toString() followed by the metadata map's toString() when
     * the map has entries, e.g. CloudpathErrorVideoPlayback with metadata code=5 yields the
     * observer text followed by "{code=5}"; an observer value not listed in the switch leaves the
     * description as "".
     */
    public void convivaErrorReporting(boolean isConvivaEnabled, CloudpathShared.CPErrorObserver cpErrorObserver, HashMap errorMetadata, boolean ifFataError) {
        if (isConvivaEnabled && convivaSessionManager != null) {
            String errorDescription = "";
            switch (cpErrorObserver) {
                case CloudpathErrorVideoPlayback:
                    errorDescription = CloudpathShared.CPErrorObserver.CloudpathErrorVideoPlayback.toString() + (!errorMetadata.isEmpty() ? errorMetadata.toString() : "");
                    break;
                case CloudpathErrorVideoLoadFailure:
                    errorDescription = CloudpathShared.CPErrorObserver.CloudpathErrorVideoLoadFailure.toString() + (!errorMetadata.isEmpty() ? errorMetadata.toString() : "");
                    break;
                case CloudpathErrorContextRatingsImageDownload:
                    errorDescription = CloudpathShared.CPErrorObserver.CloudpathErrorContextRatingsImageDownload.toString() + (!errorMetadata.isEmpty() ? errorMetadata.toString() : "");
                    break;
                case CloudPathTVEEntitlementError:
                    errorDescription = CloudpathShared.CPErrorObserver.CloudPathTVEEntitlementError.toString() + (!errorMetadata.isEmpty() ? errorMetadata.toString() : "");
                    break;
                case CloudPathErrorAuthentication:
                    errorDescription = CloudpathShared.CPErrorObserver.CloudPathErrorAuthentication.toString() + (!errorMetadata.isEmpty() ? errorMetadata.toString() : "");
                    break;
                case CloudPathErrorAuthorization:
                    errorDescription = CloudpathShared.CPErrorObserver.CloudPathErrorAuthorization.toString() + (!errorMetadata.isEmpty() ? errorMetadata.toString() : "");
                    break;
                case CloudpathErrorVideoLoadDeveloper:
                    errorDescription = CloudpathShared.CPErrorObserver.CloudpathErrorVideoLoadDeveloper.toString() + (!errorMetadata.isEmpty() ? errorMetadata.toString() : "");
                    break;
            }

            // The report is sent even when the description stayed empty, and ifFataError is passed
            // through unchanged.
            convivaSessionManager.reportError(errorDescription, ifFataError);
        }
    }

    public void convivaPlayerState(boolean isConvivaEnabled, PlayerStateManager.PlayerState state) {
        if (isConvivaEnabled && playerStateManager != null) {
            try {
                playerStateManager.setPlayerState(state);
            } catch (ConvivaException e) {
                Log.e("CPC", String.valueOf(e));
            }
        }
    }

    public void convivaSeek(boolean isConvivaEnabled, int playbackPosition) {
        if (isConvivaEnabled && convivaSessionManager != null) {
            convivaSessionManager.seek(playbackPosition);
        }
    }

    /**
     * Does nothing when disabled; otherwise the config is stored before any step that can fail, so
     * a later exception leaves cloudpathConviva and the new session manager in place.
     */
    public void createConvivaSession(boolean isConvivaEnabled, Context context, String contentId, String type, CPMediaItem cpMediaItem, CloudpathConviva cpConviva) {
        if (isConvivaEnabled) {
            cloudpathConviva = cpConviva;
            convivaSessionManager = new ConvivaSessionManager();
            try {
                // initClient has to run before the PlayerStateManager can be fetched, and reset
                // clears any state from an earlier session before the new interface is attached.
                playerStateManager = convivaSessionManager.initClient(context, cloudpathConviva).getPlayerStateManager();
                playerStateManager.reset();
                convivaPlayerInterface = new ConvivaPlayerInterface(playerStateManager, cpConviva);
                playerStateManager.setClientMeasureInterface(convivaPlayerInterface);
                // The session is opened last so that it receives a PlayerStateManager that already
                // has its measurement interface set.
                convivaSessionManager.createConvivaSession(contentId, type, cpMediaItem, playerStateManager);
            } catch (Exception e) {
                Log.e("CPC", String.valueOf(e));
            }
        }
    }


    /**
     * Teardown runs only if convivaPlayerInterface exists, which requires createConvivaSession to
     * have got past the reset step; the session is cleaned up before the client is deinitialised,
     * and nulling the session manager turns later ad, seek and error calls into no-ops.
     */
    public void endConvivaSession(boolean isConvivaEnabled) {

        try {
            if (convivaSessionManager != null && isConvivaEnabled && convivaPlayerInterface != null) {
                convivaSessionManager.cleanupConvivaSession();
                convivaSessionManager.deinitClient();
                convivaPlayerInterface.cleanup();
                convivaPlayerInterface = null;
                convivaSessionManager = null;
            }
        } catch (Exception e) {
            Log.e("CloudpathConviva", e.toString());
        }

    }

    /**
     * Ad bitrate goes through the session manager, while content bitrate in setBitrate goes to the
     * PlayerStateManager.
     */
    public void setAdsBitrate(boolean isConvivaEnabled, int bitRate) {
        if (isConvivaEnabled && convivaSessionManager != null) {
            convivaSessionManager.setAdsBitrate(bitRate);
        }
    }

    public void setBitrate(boolean isConvivaEnabled, int bitRate) {
        if (isConvivaEnabled && playerStateManager != null) {
            try {
                playerStateManager.setBitrateKbps(bitRate);
            } catch (ConvivaException e) {
                Log.e("CPC", String.valueOf(e));
            }
        }
    }

    public void setContentDuration(boolean isConvivaEnabled, int duration) {
        if (isConvivaEnabled && playerStateManager != null) {
            // Duration is passed on in seconds
            try {
                // Integer division drops the remainder: 90500 becomes 90, and any value under 1000
                // becomes 0.
                playerStateManager.setDuration(duration / 1000);
            } catch (ConvivaException e) {
                Log.e("CPC", String.valueOf(e));
            }
        }
    }
}

package com.cylara.cpc.core.analytics;

import android.content.Context;

import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.core.config.AudienceManager;
import com.cylara.cpc.core.model.CPMediaItem;

import java.util.HashMap;

/**
 * Sends the audience signal of a playback to the host: a CPAudienceManagerEvent broadcast whose
 * "data" map holds dpId, dpUuid and the signal values (video network, asset, event type, ad
 * flag). The host forwards it to the auth controller.
 */
public final class CloudpathAudienceManager {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private CloudpathAudienceManager() {
    }

    /**
     * Returns true when the signal was sent, which happens only when the audience manager is
     * enabled and configured.
     */
    public static boolean fireAudienceManagerData(boolean isAd, boolean enabled, CPMediaItem mediaItem,
                                                  AudienceManager config, String eventId, Context context) {
        // When the audience manager is disabled, or the config or context is missing, nothing is
        // sent and the call returns false.
        if (!enabled || config == null || context == null) {
            return false;
        }
        HashMap<String, Object> signal = new HashMap<>();
        signal.put("videoNetwork", config.getVideoNetwork());
        signal.put("eventType", eventId);
        signal.put("isAd", isAd);
        // A null media item still sends, but the signal then carries only the network, event type
        // and ad flag.
        if (mediaItem != null) {
            signal.put("guid", mediaItem.getGuid());
            signal.put("title", mediaItem.getTitle());
            signal.put("showName", mediaItem.getShowName());
        }
        HashMap<String, Object> data = new HashMap<>();
        // dpId carries the same value as videoNetwork in the signal.
        data.put("dpId", config.getVideoNetwork());
        data.put("dpUuid", CloudpathShared.mParticleId);
        data.put("data", signal);
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAudienceManagerEvent,
                CloudpathShared.CPAudienceManager.CP_AUDIENCE_MANAGER, data);
        // True means the broadcast was handed to the host, not that the host forwarded it.
        return true;
    }
}

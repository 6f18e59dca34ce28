/*
 * Builds an untyped HashMap of playback request parameters. resumeFromKey holds the progress only
 * when the video is in progress, and adsFriendlyObstruction holds the list only when it is
 * non-null. Otherwise the map comes back empty.
 */
package com.cylara.cloudpathwrapper;

import java.util.HashMap;
import java.util.List;

public class RequestParamsBuilder {
    public static HashMap buildRequestParams(VideoPlayerData videoPlayerData, List obstructions) {
        HashMap requestParams = new HashMap();
        if (videoPlayerData.isInProgress()) {
            requestParams.put("resumeFromKey", videoPlayerData.getProgress());
        }

        if (obstructions != null) {
            requestParams.put("adsFriendlyObstruction", obstructions);
        }

        return requestParams;
    }
}

/*
 * Sends periodic view pings while non-ad content plays, once a view URL has arrived through an
 * EVENT_SMART_XML internal event of type videoView. Each VIDEO_PLAYHEAD event adds the playhead
 * delta to an accumulator. When the accumulated seconds reach the interval for the current ping
 * count, a ping URL is published as EVENT_PING_REQUEST and the accumulator restarts.
 * VIDEO_LOAD_SUCCESS clears all state including the URL, so the URL must arrive after that event
 * for any ping to go out.
 */
package com.jalvilix.androidsdk.data.analytics;

import android.os.Bundle;

import com.jalvilix.androidsdk.data.DataEvents;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.util.AnvtLog;

public class AdPingTracker extends DataListenerAdapter {
    private static final String TAG = "l";
    private long lastPlayheadMs;
    private long accumulatedMs;
    private String videoViewUrl;
    private int pingCount;
    //Accumulated playhead second in array is interval at which the event is pinged.
    private int[] pingIntervals = {0, 5, 10, 15, 30, 60, 120, 180, 300}; //Last reference will be used for  all beyond the defined value.

    public AdPingTracker() {

    }

    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent dataEvent, String eventValue, Bundle data) {
        if (dataEvent == JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS) {
            reset();
        }
        return super.onDataEvent(dataEvent, eventValue, data);
    }

    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent videoEvent, Bundle data) {
        if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD) {
            // Returning here leaves lastPlayheadMs unchanged, so if the playhead moved more than
            // 500 meanwhile, the next event only re-seeds the tracker.
            if (!JalvilixConfig.getInstance().video.isAdTrackingEnabled || data.getBoolean("curIsAd") || videoViewUrl == null) {
                return false;
            }
            long newPlayhead = data.getLong("ts");
            long elapsed = newPlayhead - lastPlayheadMs;
            if (Math.abs(elapsed) > 500L) { //large forward/rewind jump. Reset the playhead tracker.
                lastPlayheadMs = newPlayhead;
                return false;
            }
            // A small backward step of up to 500 makes the delta negative and subtracts from the
            // accumulator.
            accumulatedMs += (newPlayhead - lastPlayheadMs);
            int pingIndex = Math.min(pingCount, pingIntervals.length - 1);
            long requiredInterval = pingIntervals[pingIndex];
            if (accumulatedMs / 1000 >= requiredInterval) {
                boolean init = false;
                if (pingCount == 0) {
                    init = true;
                }
                // For example, the third ping sends init=0&ct=10; only the first carries init=1.
                String elapsedPingVideoViewUrl = videoViewUrl + "&init=" + (init ? 1 : 0) + "&ct=" + (int) requiredInterval;
                accumulatedMs = 0;
                pingCount++;
                // The incoming playhead bundle itself is reused as the ping request payload.
                data.putString("reason", "videoView");
                data.putString("url", elapsedPingVideoViewUrl);
                JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.EVENT_PING_REQUEST, data);
            }
            lastPlayheadMs = newPlayhead;
        }
        return false;
    }

    @Override
    public boolean onInternalEvent(DataEvents.InternalEvent internalEvent, Bundle data) {
        if (internalEvent == DataEvents.InternalEvent.EVENT_SMART_XML) {
            String param = data.getString("type", "");
            if (param.equalsIgnoreCase("videoView")) {
                videoViewUrl = data.getString("url", null);
            }
            AnvtLog.d(TAG, "SS Param " + param + "\turl" + data.getString("url", null));
        }
        return false;
    }


    public void reset() {
        lastPlayheadMs = 0;
        videoViewUrl = null;
        accumulatedMs = 0;
        pingCount = 0;
    }
}

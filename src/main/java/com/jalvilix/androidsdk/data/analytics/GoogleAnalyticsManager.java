/*
 * Sends Google Analytics event hits for video playback, each carrying a seconds-viewed dimension
 * and a custom metric of 1. Video load, program metadata, user data and player events arrive as
 * listener callbacks and update shared per-video state. For VOD the custom dimensions are applied
 * to the tracker at load. Otherwise dimensionsSent stays false, and sendEvent queues builders in
 * pendingEvents until NEW_PROGRAM_METADATA arrives or a playhead tick finds the lookup timeout has
 * passed. At that point dimensions are applied and flushPendingEvents sends the queue under the
 * current title. Playhead ticks count the seconds actually watched and fire the VOD progress
 * checkpoints.
 */
package com.jalvilix.androidsdk.data.analytics;

import android.content.Context;
import android.os.Bundle;

import com.jalvilix.androidsdk.data.DataEvents;
import com.jalvilix.androidsdk.data.mapping.DimensionMapper;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleAnalyticsManager extends DataListenerAdapter {
    private static final String LOG_TAG = "GoogleAnalyticsManager";

    /**
     * Static, so every instance shares the tracker built by the most recent constructor, created
     * from the configured tracker_id parameter.
     */
    private static Tracker tracker;
    private final DimensionMapper dataStore;

    /**
     * Map keys are appended to "&cd", so a key like "5" sets the tracker parameter "&cd5".
     */
    private DimensionHolder customDimensions = new DimensionHolder();
    /**
     * Builders held while dimensionsSent is false; their label is overwritten with videoTitle when
     * they are flushed.
     */
    private List<HitBuilders.EventBuilder> pendingEvents = new ArrayList<>();
    /**
     * Checkpoint flags, each firing its event at most once per video until resetState.
     */
    private boolean tenSecondsViewed = false;
    private boolean quarterViewed = false;
    private boolean halfViewed = false;
    private boolean threeQuartersViewed = false;
    /**
     * Not touched by resetState; if the load JSON fails to parse, the previous video's value
     * stays.
     */
    private boolean isVod = false;
    private boolean videoStarted = false;
    private boolean adInProgress = false;
    private String videoTitle = "videoTitle";
    /**
     * Last playhead second counted; seconds reached by a seek or jump are not added to
     * secondsViewed.
     */
    private long lastPlayheadSeconds = 0;
    private long secondsViewed = 0;
    /**
     * Passed as sendNow to every sendEvent call, so it decides whether hits go out now or are
     * queued.
     */
    private boolean dimensionsSent = false;
    /**
     * Set by EVENT_USER_DATA and merged into the dimensions only on the next
     * DimensionHolder.load().
     */
    private JSONObject googleAnalyticsData;
    /**
     * Start point of the metadata lookup timeout checked on playhead ticks.
     */
    private long loadTimeMillis;

    public GoogleAnalyticsManager(Context context) {
        tracker = GoogleAnalytics.getInstance(context).newTracker(JalvilixConfig.getInstance().googleAnalytics.getParam(JalvilixConfig.GoogleAnalyticsParam.tracker_id.toString()));
        dataStore = DimensionMapper.getInstance();
    }

    /**
     * Clearing the tracker's dimensions stops values from the previous video being attached to
     * this video's hits; videoTitle and isVod are left for the metadata parse to overwrite.
     */
    private void resetState() {
        tenSecondsViewed = false;
        quarterViewed = false;
        halfViewed = false;
        threeQuartersViewed = false;
        videoStarted = false;
        adInProgress = false;
        secondsViewed = 0;
        lastPlayheadSeconds = 0;
        dimensionsSent = false;
        clearDimensions();
    }

    /**
     * Removes all user defined custom dimensions by setting to null on the tracker object
     */
    private void clearDimensions() {
        if (customDimensions.dimensions != null) {
            Iterator<String> iterator = customDimensions.dimensions.keySet().iterator();
            while (iterator.hasNext()) {
                // Only keys still in the holder's map are cleared, so clearing must happen before
                // the map is replaced by load().
                tracker.set("&cd" + iterator.next(), null);
            }
        }
    }

    /**
     * Set the user defined dimensions based on the values stored in the customDimensions holder object
     */
    private void setDimensions() {
        if (customDimensions.dimensions != null) {
            Iterator<String> iterator = customDimensions.dimensions.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Values set on the tracker persist and ride on every later hit until
                // clearDimensions unsets them.
                tracker.set("&cd" + key, customDimensions.dimensions.get(key));
            }
        }
    }

    /**
     * Releases any event buildres in the pendingEvents list, applying the latest videoTitle
     * which we only know when the metadata is returned from the server
     */
    private void flushPendingEvents() {
        if (!pendingEvents.isEmpty()) {
            for (HitBuilders.EventBuilder builder : pendingEvents) {
                // Every queued event gets the title known at flush time, not the label it was
                // built with.
                builder.setLabel(videoTitle);
                tracker.send(builder.build());
            }
            pendingEvents.clear();
            AnvtLog.d(LOG_TAG, "GA: release event builds");
        }
    }

    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent dataEvent, String subject, Bundle data) {

        if (dataEvent == JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS) {

            // If not receiving vide metadata from the server, abort the action
            if (data.getString("videoJson") == null)
                return false;

            // Reached only when videoJson is present; without it the previous video's state is
            // kept untouched.
            resetState();

            JSONObject metaData = null;
            try {
                metaData = new JSONObject(data.getString("videoJson"));
                String videoType = metaData.optString("video_type");

                if (metaData.has("def_title")) {
                    videoTitle = metaData.getString("def_title");
                }
                // Any video_type other than "2", including a missing field (optString gives ""),
                // is treated as VOD.
                isVod = !videoType.equalsIgnoreCase("2");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Non-VOD leaves dimensionsSent false, so the player-load event below and later events
            // are queued.
            if (isVod) {
                customDimensions.load();
                setDimensions();

                AnvtLog.d(LOG_TAG, "GA: trackCustomDimension for VOD!");
                dimensionsSent = true;
            }
            sendEvent("video", "video: player load", videoTitle, JalvilixConfig.getInstance().googleAnalytics.getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields.videoPlayerLoad, 30), 1, dimensionsSent);

            // Set after the load event, so the timeout counts from this moment.
            loadTimeMillis = System.currentTimeMillis();
        }

        else if (dataEvent == JalvilixGlobals.DataEvent.NEW_PROGRAM_METADATA) {

            // Unsets the previous program's keys first; a key absent from the new map would
            // otherwise keep its old value on the tracker.
            if( dimensionsSent )
                clearDimensions();

            // Updates videoTitle before the flush, so queued events are labelled with the program
            // title.
            parseLiveMetadata(data.getString("metaDataString"));
            dimensionsSent = true;

            customDimensions.load();
            setDimensions();
            AnvtLog.d(LOG_TAG, "GA: trackCustomDimension for Live!");

            // Flushed after setDimensions so the queued hits carry the new dimensions.
            flushPendingEvents();
        }

        return false;
    }

    @Override
    public boolean onInternalEvent(DataEvents.InternalEvent internalEvent, Bundle data) {

        if( internalEvent == DataEvents.InternalEvent.EVENT_USER_DATA ) {
            String userDataString = data.getString("userData");

            if (userDataString != null)
                try {
                    JSONObject userDataJson = new JSONObject(userDataString);
                    // A missing or non-object "googleanalytics" key leaves this null, dropping
                    // earlier user data.
                    googleAnalyticsData = userDataJson.optJSONObject("googleanalytics");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

        }
        return false;
    }

    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent videoEvent, Bundle data) {

        if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_STARTED) {
            // Suppresses a repeat start while playing; VIDEO_RESUMED also sets videoStarted, so
            // only a start after a pause or end is sent again.
            if (videoStarted) {
                return super.onVideoEvent(videoEvent, data);
            }
            sendEvent("video", "video:start", videoTitle, JalvilixConfig.getInstance().googleAnalytics.getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields.videoStart, 31), 1, dimensionsSent);
            videoStarted = true;
        } else if (videoEvent == JalvilixGlobals.VideoEvent.STREAMINFO_CONTENT_STARTED) {
            // Content starting closes any open ad break; "ad complete" is reported only while
            // videoStarted is true.
            if (adInProgress) {
                adInProgress = false;

                if (videoStarted)
                    sendEvent("video", "video: ad complete", videoTitle, JalvilixConfig.getInstance().googleAnalytics.getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields.videoAdComplete, 41), 1, dimensionsSent);
            }
            sendEvent("video", "video: content start", videoTitle, JalvilixConfig.getInstance().googleAnalytics.getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields.videoContentPlay, 32), 1, dimensionsSent);
        } else if (videoEvent == JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED) {

            // A new ad while one is in progress first completes the previous one; adInProgress is
            // set even when no event is sent, so playhead counting still pauses.
            if (videoStarted) {
                if (adInProgress) {
                    sendEvent("video", "video: ad complete", videoTitle, JalvilixConfig.getInstance().googleAnalytics.getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields.videoAdComplete, 41), 1, dimensionsSent);
                }
                sendEvent("video", "video: ad start", videoTitle, JalvilixConfig.getInstance().googleAnalytics.getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields.videoAdStart, 40), 1, dimensionsSent);
            }
            adInProgress = true;
        } else if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_PAUSED) {
            sendEvent("video", "video: pause", videoTitle, JalvilixConfig.getInstance().googleAnalytics.getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields.videoPause, 34),1, dimensionsSent);
            // Clearing the flag means ad events are skipped until resume, and a following
            // VIDEO_STARTED resends the start event.
            videoStarted = false;
        } else if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_RESUMED) {
            videoStarted = true;
        } else if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_ENDED) {
            videoStarted = false;

            // An end caused by a stop (isStopped true) is not reported as complete.
            if (!data.getBoolean("isStopped", false))
                sendEvent("video", "video: complete", videoTitle, JalvilixConfig.getInstance().googleAnalytics.getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields.videoComplete, 33), 1, dimensionsSent);

        } else if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD) {

            /*
            A "lookup timeout" has elapsed, requested metadata has not been returned
            from the server, assume we're receiving a vod stream.
            */
            if (!dimensionsSent && (System.currentTimeMillis() - loadTimeMillis) > JalvilixConfig.getInstance().video.metadataLookupTimeout) {

                // Default to VOD dimensions from the consumer app, if a set has been provided
                dimensionsSent = true;
                // Emptying the map first means that when no dimension context is configured (load
                // does nothing), nothing from the previous video is reapplied.
                if( customDimensions.dimensions != null ) {
                    customDimensions.dimensions.clear();
                }
                customDimensions.load();
                setDimensions();

                // Releases events queued while waiting for metadata, now that dimensions are set.
                flushPendingEvents();
            }

            long playheadSeconds = 0;

            if (data.containsKey("ts")) {
                // ts is in milliseconds and truncates to whole seconds, e.g. 10999 becomes 10.
                playheadSeconds = data.getLong("ts") / 1000;
            }

            //don't count seconds viewed during advertisement
            if (!adInProgress) {
                // Several ticks can land on one second. With last=5, playhead 6 gives offset 1 and
                // counts a second; playhead 5 again gives 0 and does nothing; a jump to 30 gives
                // 25 and only moves last to 30.
                long offset = playheadSeconds - lastPlayheadSeconds;
                if (offset == 1) {
                    lastPlayheadSeconds++;
                    secondsViewed++;
                } else if (offset < 0 || offset > 1) {
                    //this is the case when user seek to somewhere else in player, so we need to reset lastPlayheadSeconds, but do
                    //not reset total secondsViewed value.
                    lastPlayheadSeconds = playheadSeconds;
                }
            }

            //currrently we only support Total Video Completion metrics for VOD stream
            if (isVod && !adInProgress) {
                // A missing duration reads as 0 and makes quarter 0. Integer division makes 100 s
                // and 101 s both give checkpoints at 25, 50 and 75.
                long duration = data.getLong("duration") / 1000;
                long quarter = duration / 4;

                // The else-if chain fires at most one checkpoint per tick. Each needs the playhead
                // to land exactly on that second, so a seek past it skips that checkpoint.
                if (!tenSecondsViewed && playheadSeconds == 10) {
                    tenSecondsViewed = true;
                    sendEvent("video", "video: 10sec content viewed", videoTitle, JalvilixConfig.getInstance().googleAnalytics.getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields.videoView10SecondsCheckPoint, 35), 1, dimensionsSent);
                } else if (!quarterViewed && playheadSeconds == quarter) {
                    quarterViewed = true;
                    sendEvent("video", "video: 25% viewed", videoTitle, JalvilixConfig.getInstance().googleAnalytics.getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields.videoView25CheckPoint, 36), 1, dimensionsSent);
                } else if (!halfViewed && playheadSeconds == quarter * 2) {
                    halfViewed = true;
                    sendEvent("video", "video: 50% viewed", videoTitle, JalvilixConfig.getInstance().googleAnalytics.getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields.videoView50CheckPoint, 37), 1, dimensionsSent);
                } else if (!threeQuartersViewed && playheadSeconds == quarter * 3) {
                    threeQuartersViewed = true;
                    sendEvent("video", "video: 75% viewed", videoTitle, JalvilixConfig.getInstance().googleAnalytics.getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields.videoView75CheckPoint, 38), 1, dimensionsSent);
                }
            }
        }

        return false;
    }

    /**
     * Sends (or queues for later sending) a event hit, allowing for adding a custom dimension with seconds viewed on the fly
     * The event builder will store a custom metric at provided index with the provided value
     * @param category
     * @param action
     * @param label
     * @param customMetricIndex
     * @param customMetricValue
     * @param sendNow Whether or not to send the event (if false, event is queued for sending during flushPendingEvents())
     */
    private void sendEvent(String category, String action, String label, int customMetricIndex, int customMetricValue, boolean sendNow) {
        // secondsViewed is captured when the builder is made, so queued events keep the count from
        // when they were queued.
        HitBuilders.EventBuilder ev = new HitBuilders.EventBuilder()
            .setCategory(category)
            .setAction(action)
            .setLabel(label)
            .setCustomDimension(JalvilixConfig.getInstance().googleAnalytics.getCustomDimensionKey(JalvilixConfig.GoogleAnalyticsCustomDimensionFields.videoSecondsViewed, 37), String.valueOf(secondsViewed))
            .setCustomMetric(customMetricIndex, customMetricValue);

        if( sendNow ) {
            tracker.send(ev.build());
            AnvtLog.d(LOG_TAG, "GA: " + action + " is firing");
        }
        else { // Queue up for sending later when we receive metadata
            // Kept until flushPendingEvents, which replaces its label.
            pendingEvents.add(ev);
            AnvtLog.d(LOG_TAG, "GA: adding " + action + " to the queue");
        }
    }


    /**
     * Parse JSON passed from NEW_PROGRAM_METADATA for required fields
     * @param stringMetaData JSON string conforming to spec for metadata
     */
    private void parseLiveMetadata(String stringMetaData) {

        JSONObject jsonMetadata = null;

        try {
            // Only a nested "event" object is read. If it is missing, the title is unchanged; if
            // it lacks def_title, the title becomes "videotitle". Parse failures, including the
            // NullPointerException case, are logged and leave the title unchanged.
            jsonMetadata = new JSONObject(stringMetaData);
            jsonMetadata = jsonMetadata.optJSONObject("event");

            if (jsonMetadata != null) {
                videoTitle = jsonMetadata.optString("def_title", "videotitle");
            }
        } catch (JSONException | NullPointerException e) {
            AnvtLog.e(LOG_TAG, "Can't get metadata for Live");
            e.printStackTrace();
        }
    }

    /**
     *  Storage for the dimensions required for analytics reporting.
     *  Dimension keys and values are defined by the consumer.
     */
    private class DimensionHolder {

        private Map<String, String> dimensions;

        /**
         * With no dimension context configured, the map is left as it was and user-data dimensions
         * are not merged.
         */
        private void load() {
            if (JalvilixConfig.getInstance().googleAnalytics.mVideoCustomDimensionContext != null) {
                dimensions = dataStore.resolveMapping(JalvilixConfig.getInstance().googleAnalytics.mVideoCustomDimensionContext);

                // Merge in dimensions passed via the "googleanalytics" key in the userdata JSON object
                mergeJsonDimensions();
            }
        }

        /**
         * Add any dimensions passed via the "googleanalytics" JSONObject to those from our map
         */
        private void mergeJsonDimensions() {

            // A null result from the mapper becomes an empty map, so user-data keys still apply.
            if(dimensions == null) {
                dimensions = new HashMap<>();
            }
             if (googleAnalyticsData != null) {
                 Iterator<String> i = googleAnalyticsData.keys();
                 while(i.hasNext()) {
                     String key = i.next();
                     // User-data values override mapped values with the same key; optString turns
                     // non-string values into strings.
                     dimensions.put(key, googleAnalyticsData.optString(key));
                 }
             }
        }
    }
}

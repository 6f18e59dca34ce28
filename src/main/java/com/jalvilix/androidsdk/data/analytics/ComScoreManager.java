/*
 * Reports playback to comScore streaming analytics by turning the SDK's data, internal and video
 * events into content and ad start/stop calls. Data events load per-video or live-program metadata
 * into one shared parameter map, and every start call sends that map along with a numeric tag
 * chosen from the stream type or ad position. Video and internal events drive the contentPlaying
 * and adPlaying flags, and all starts and stops go through handleTagEvent. A stream change starts
 * a timer that is checked on each playhead event, so live playback falls back to channel-only
 * metadata if no program metadata arrives in time.
 */
package com.jalvilix.androidsdk.data.analytics;

import android.content.Context;
import android.os.Bundle;

import com.jalvilix.androidsdk.data.DataEvents;
import com.jalvilix.androidsdk.data.mapping.DimensionMapper;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.comscore.streaming.ReducedRequirementsStreamingAnalytics;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides only the data, internal, video and foreground callbacks; the base class supplies no-op
 * versions of the rest.
 */
public class ComScoreManager extends DataListenerAdapter {

    // ========================================================================
    // Constants
    // ========================================================================
    private static final String TAG = "ComScoreManager";

    private static final String DEFAULT_APP_NAME = "JalvilixAndroidApp";

    // ========================================================================
    // Events
    // ========================================================================
    private enum StreamingTagEvent {
        /**
         * The three ad-start kinds pick the ad tag in handleTagEvent; AD_STOP and CONTENT_STOP
         * both end in the same analytics.stop() call.
         */
        PREROLL_START,
        MIDROLL_START,
        POSTROLL_START,
        AD_STOP,
        CONTENT_START,
        CONTENT_STOP
    }

    // ========================================================================
    // Member variables
    // ========================================================================
    private ReducedRequirementsStreamingAnalytics analytics;
    /**
     * Shared metadata sent with every content and ad start. Each video or live-metadata load
     * clears it, fills it from the mapping or the asset, and then lays user data over it.
     */
    private HashMap<String, String> metadataParams;

    /**
     * Set from video_type in loadVideoMetadata: any value other than "2", including a missing one,
     * counts as VOD, and "1" also sets isLiveStream.
     */
    private boolean isVod;
    private boolean isLiveStream;

    private boolean contentPlaying = false;
    private boolean adPlaying = false;

    /**
     * The last ad-start kind fired, kept so onEnterForeground can restart the same kind of ad.
     * AD_STOP does not change it, and it starts as PREROLL_START.
     */
    private ComScoreManager.StreamingTagEvent currentTagEvent = StreamingTagEvent.PREROLL_START;
    /**
     * The "comscore" object from EVENT_USER_DATA, or null. Its keys are copied over metadataParams
     * on the next metadata load, not at once.
     */
    private JSONObject userComscoreData;

    /**
     * Time of the last EVENT_STREAM_CHANGED; zero means no change is waiting for the metadata
     * timeout checked on VIDEO_PLAYHEAD.
     */
    private long lastStreamChangeTime;
    /**
     * True while live playback waits for program metadata. loadLiveMetadata clears it; otherwise
     * the playhead timeout restarts content with channel-only metadata.
     */
    private boolean pendingMetadataLookup = false;
    private final DimensionMapper paramMapper;

    // ========================================================================
    // Constructors
    // ========================================================================
    public ComScoreManager(Context ctx) {
        paramMapper = DimensionMapper.getInstance();

        String appname = JalvilixConfig.getInstance().comscore.getParam(JalvilixConfig.ComscoreParam.appname.toString());
        // A null or empty name, or the literal "[appname]" in any case, falls back to
        // DEFAULT_APP_NAME.
        if (appname == null || appname.isEmpty() || appname.equalsIgnoreCase("[appname]")) {
            appname = DEFAULT_APP_NAME;
        }

        PublisherConfiguration myPublisherConfig = new PublisherConfiguration.Builder()
                .publisherId(JalvilixConfig.getInstance().comscore.getParam(JalvilixConfig.ComscoreParam.c2.toString()))
                .publisherSecret(JalvilixConfig.getInstance().comscore.getParam(JalvilixConfig.ComscoreParam.publisher_secret.toString()))
                .applicationName(appname)
                .usagePropertiesAutoUpdateMode(20500)
                .build();

        // The publisher client is added to the global configuration before Analytics.start, and
        // the streaming object is created only after that.
        Analytics.getConfiguration().addClient(myPublisherConfig);
        Analytics.start(ctx);

        analytics = new ReducedRequirementsStreamingAnalytics();

        metadataParams = new HashMap<>();
        contentPlaying = false;

        AnvtLog.d(TAG, "ComScore Analytics Manager is initialized.");
    }

    /**
     * Each ad start records itself in currentTagEvent and passes a tag code to startAdvertisement;
     * midroll uses 212 for VOD and 221 otherwise. Both stop kinds call stopVideo, and a content
     * start gets its code in startContentVideo.
     */
    private void handleTagEvent(StreamingTagEvent event) {
        AnvtLog.d(TAG, "ComScore streaming tag event: " + event.toString() + " fired.");

        if (event == StreamingTagEvent.PREROLL_START) {
            currentTagEvent = event;
            startAdvertisement(211);
        } else if (event == StreamingTagEvent.MIDROLL_START) {
            currentTagEvent = event;
            if (isVod)
                startAdvertisement(212);
            else
                startAdvertisement(221);
        } else if (event == StreamingTagEvent.POSTROLL_START) {
            currentTagEvent = event;
            startAdvertisement(213);
        } else if (event == StreamingTagEvent.AD_STOP) {
            stopVideo();
        } else if (event == StreamingTagEvent.CONTENT_START) {
            startContentVideo();
        } else if (event == StreamingTagEvent.CONTENT_STOP) {
            stopVideo();
        }
    }

    /**
     * Mapped values are put over whatever metadataParams already holds, so a mapped key replaces
     * an existing one.
     */
    private void applyMapping() {
        metadataParams.putAll(paramMapper.resolveMapping(JalvilixConfig.getInstance().comscore.mapping));
    }

    /**
     * Each caller runs this after its mapping or populate step, so user-supplied keys override
     * both; with no stored user data it does nothing.
     */
    private void applyUserData() {
        if (userComscoreData != null) {
            for (Iterator<String> it = userComscoreData.keys(); it.hasNext(); ) {
                String key = it.next();
                metadataParams.put(key, userComscoreData.optString(key));
            }
        }
    }

    /**
     * Leaves contentPlaying and adPlaying unchanged; callers update those flags themselves.
     */
    private void stopVideo() {
        AnvtLog.d(TAG, "Firing video stop event");
        analytics.stop();
    }

    /**
     * The code comes from the two stream flags: video_type "1" sets both isVod and isLiveStream,
     * giving 111; any other value except "2" gives 112; "2" is not VOD and gives 113.
     */
    private void startContentVideo() {
        AnvtLog.d(TAG, "Firing video start event with metadata: " + metadataParams.toString());
        // For live streams we send different categories of data
        if (isVod && isLiveStream) {
            analytics.playVideoContentPart(metadataParams, 111);
        } else if (isVod) {
            analytics.playVideoContentPart(metadataParams, 112);
        } else {
            analytics.playVideoContentPart(metadataParams, 113);
        }

        contentPlaying = true;
    }

    @Override
    public void onExitForeground() {
        Analytics.notifyExitForeground();
        // The ad is stopped but adPlaying stays true, so onEnterForeground can restart it through
        // currentTagEvent.
        if (adPlaying) {
            handleTagEvent(StreamingTagEvent.AD_STOP);
        }
    }

    @Override
    public void onEnterForeground() {
        Analytics.notifyEnterForeground();
        if (adPlaying) {
            handleTagEvent(currentTagEvent);
        }
    }

    /**
     * Every path returns false. VIDEO_LOAD_SUCCESS parses "videoJson" and reloads the stream flags
     * and VOD metadata; it returns early if the string is missing, and malformed JSON is printed
     * and ignored. NEW_PROGRAM_METADATA loads live metadata and at once starts content or a
     * midroll.
     */
    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent event, String errorMessage, Bundle eventData) {
        if (event == JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS) {
            try {
                String videoInfoJsonStr = eventData.getString("videoJson");
                if (videoInfoJsonStr == null) return false;

                JSONObject videoInfoJson = new JSONObject(videoInfoJsonStr);

                loadVideoMetadata(videoInfoJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (event == JalvilixGlobals.DataEvent.NEW_PROGRAM_METADATA) {
            loadLiveMetadata(eventData.getString("metaDataString"));
        }

        return false;
    }

    @Override
    public boolean onInternalEvent(DataEvents.InternalEvent event, Bundle data) {
        // Live only: for VOD this returns false here without calling super. Playing content is
        // stopped and a midroll started. adPlaying is set even when no content was playing, so the
        // next content start stops the ad first.
        if (event == DataEvents.InternalEvent.EVENT_NEW_BROADCAST_AD) {
            if (isVod) return false;

            if (contentPlaying) {
                handleTagEvent(StreamingTagEvent.CONTENT_STOP);
                handleTagEvent(StreamingTagEvent.MIDROLL_START);
            }
            adPlaying = true;

        } else if (event == DataEvents.InternalEvent.EVENT_USER_DATA) {
            String userData = data.getString("userData");

            if (userData != null) {
                try {
                    JSONObject userDataJson = new JSONObject(userData);
                    // optJSONObject yields null when "comscore" is absent or not an object, which
                    // drops any earlier user data.
                    userComscoreData = userDataJson.optJSONObject("comscore");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (event == DataEvents.InternalEvent.EVENT_STREAM_CHANGED) {
            lastStreamChangeTime = System.currentTimeMillis();
        }

        return super.onInternalEvent(event, data);
    }

    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent event, Bundle data) {
        // when video starts on a non-VOD stream, a metadata lookup is pending
        if (event == JalvilixGlobals.VideoEvent.VIDEO_STARTED) {
            // When content is already playing, the pending-lookup flag is left alone and the event
            // goes straight to the base handler.
            if (contentPlaying)  return super.onVideoEvent(event, data);

            if (!isVod) {
                pendingMetadataLookup = true;
            }
        }

        if (event == JalvilixGlobals.VideoEvent.STREAMINFO_CONTENT_STARTED) {
            // Ending an ad: for live, content is restarted here; for VOD, the block below starts
            // it.
            if (adPlaying) {
                adPlaying = false;
                handleTagEvent(StreamingTagEvent.AD_STOP);
                if (!isVod)
                    handleTagEvent(StreamingTagEvent.CONTENT_START); // for LIVE
            }

            if (isVod) {
                // The clip length is resolved again from the mapping before each VOD content
                // start.
                if (JalvilixConfig.getInstance().comscore.mapping != null) {
                    metadataParams.put("ns_st_cl", paramMapper.resolve(JalvilixConfig.getInstance().comscore.mapping.optString("ns_st_cl", "")));
                }

                handleTagEvent(StreamingTagEvent.CONTENT_START);
            }

        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_ENDED) {
            contentPlaying = false;
            if (adPlaying)
                handleTagEvent(StreamingTagEvent.AD_STOP);
            else
                handleTagEvent(StreamingTagEvent.CONTENT_STOP);

        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_PLAYBACK_ERROR) {

            // With both flags set, only the ad stop is sent; with only an ad playing, no stop is
            // sent at all.
            if (adPlaying && contentPlaying) {
                handleTagEvent(StreamingTagEvent.AD_STOP);
            } else if (contentPlaying) {
                handleTagEvent(StreamingTagEvent.CONTENT_STOP);
            }

            contentPlaying = false;

        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_PAUSED) {

            // During an ad, nothing is sent on pause or resume, but contentPlaying still follows
            // the player state.
            if (!adPlaying)
                handleTagEvent(StreamingTagEvent.CONTENT_STOP);

            contentPlaying = false;

        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_RESUMED) {
            if (!adPlaying)
                handleTagEvent(StreamingTagEvent.CONTENT_START);

            contentPlaying = true;
        } else if (event == JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED) {
            if (isVod && JalvilixConfig.getInstance().comscore.mapping != null) {
                metadataParams.put("ns_st_cl", paramMapper.resolve(JalvilixConfig.getInstance().comscore.mapping.optString("ns_st_cl", "")));
            }

            // A running ad is stopped before the next one starts. A missing "type" starts no ad
            // but still sets adPlaying.
            if (adPlaying)
                handleTagEvent(StreamingTagEvent.AD_STOP);

            String adType = data.getString("type");
            if (adType != null) {
                handleTagEvent(parseAdType(adType));
            }

            adPlaying = true;
        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD) {
            // Once the metadata lookup timeout has passed after a STREAM_CHANGED event,
            // restart content tracking with the channel metadata.

            if (lastStreamChangeTime != 0) {
                long time = System.currentTimeMillis();

                // Example: with a 5000 ms timeout and a change at time T, the first playhead after
                // T+5000 runs this block once, because lastStreamChangeTime is then reset to 0.
                if ((time - lastStreamChangeTime) > JalvilixConfig.getInstance().video.metadataLookupTimeout) {
                    // Still pending means no NEW_PROGRAM_METADATA arrived in time, so content
                    // restarts with only the resolved channel id plus user data.
                    if (pendingMetadataLookup) {
                        if (contentPlaying) {
                            handleTagEvent(StreamingTagEvent.CONTENT_STOP);
                        }

                        metadataParams.clear();
                        metadataParams.put("ns_st_ci", paramMapper.resolve("{{CHANNEL_ID}}"));
                        applyUserData();

                        handleTagEvent(StreamingTagEvent.CONTENT_START);
                    }

                    // Set again in every case, so the next stream change also falls back unless
                    // loadLiveMetadata clears it first.
                    pendingMetadataLookup = true;
                    lastStreamChangeTime = 0;
                }
            }
        }

        return super.onVideoEvent(event, data);
    }

    /**
     * Populates metadata parameters for live streams when no mapping is
     * configured.
     *
     * @param metadataString The JSON metadata string in case of LIVE events
     */
    private void populateLiveMetadata(String metadataString) {
        // The id stays "*null" when the string is null (the NullPointerException is caught) or
        // malformed, or when it has no "event" object with "upload_id".
        String uploadId = "*null";

        try {
            JSONObject json = new JSONObject(metadataString);
            JSONObject event = json.optJSONObject("event");
            if (event != null) {
                uploadId = event.optString("upload_id", "*null");
            }
        } catch (JSONException | NullPointerException e) {
            AnvtLog.e(TAG, "Can't get metadata for Live");
            e.printStackTrace();
        }

        metadataParams.put("ns_st_ci", uploadId);
        metadataParams.put("ns_st_pu", JalvilixConfig.getInstance().comscore.getParam(JalvilixConfig.ComscoreParam.brandname.toString()));
        metadataParams.put("ns_st_st", JalvilixConfig.getInstance().comscore.getParam(JalvilixConfig.ComscoreParam.brandname.toString()));

        metadataParams.put("c3", JalvilixConfig.getInstance().comscore.getParam(JalvilixConfig.ComscoreParam.c3.toString()));
        metadataParams.put("c4", JalvilixConfig.getInstance().comscore.getParam(JalvilixConfig.ComscoreParam.c4.toString()));
    }

    /**
     * Matching ignores case; null or any other name falls back to MIDROLL_START.
     */
    private StreamingTagEvent parseAdType(String adName) {
        if (adName != null) {
            if (adName.equalsIgnoreCase("midroll"))
                return StreamingTagEvent.MIDROLL_START;
            else if (adName.equalsIgnoreCase("postroll"))
                return StreamingTagEvent.POSTROLL_START;
            else if (adName.equalsIgnoreCase("preroll"))
                return StreamingTagEvent.PREROLL_START;
        }

        return StreamingTagEvent.MIDROLL_START;
    }

    // ========================================================================
    // Private methods
    // ========================================================================
    private void loadVideoMetadata(JSONObject videoAssetJson) {
        // Each new video resets both flags and the shared map. For live video the map stays empty
        // until loadLiveMetadata fills it.
        metadataParams.clear();

        contentPlaying = false;
        adPlaying = false;

        String videoType = videoAssetJson.optString("video_type");
        isVod = !videoType.equalsIgnoreCase("2");
        isLiveStream = videoType.equalsIgnoreCase("1");

        if (isVod) {
            if (JalvilixConfig.getInstance().comscore.mapping != null)
                applyMapping();
            else
                populateVodMetadata(videoAssetJson);

            applyUserData();
        }
    }

    private void populateVodMetadata(JSONObject videoAssetJson) {
        // The show title and clip id stay empty strings when their keys are absent.
        String showTitle = "";
        String clipTitle = "";

        try {
            if (videoAssetJson.has("program_name")) {
                showTitle = videoAssetJson.getString("program_name");
            }

            if (videoAssetJson.has("upload_id")) {
                clipTitle = videoAssetJson.getString("upload_id");
            }

        } catch (JSONException e) {
            AnvtLog.e(TAG, "Can't get metadata for VOD");
            e.printStackTrace();
        }

        metadataParams.put("ns_st_ci", clipTitle);  // unique clip id
        // The duration in seconds is multiplied by 1000: 90 gives "90000", and a missing duration
        // gives "-1000".
        metadataParams.put("ns_st_cl", "" + videoAssetJson.optInt("duration", -1)*1000);  // in milliseconds
        metadataParams.put("c3", JalvilixConfig.getInstance().comscore.getParam(JalvilixConfig.ComscoreParam.c3.toString()));
        metadataParams.put("c4", JalvilixConfig.getInstance().comscore.getParam(JalvilixConfig.ComscoreParam.c4.toString()));
        metadataParams.put("c6", showTitle);
        metadataParams.put("c8", videoAssetJson.optString("def_title", "*null"));
        metadataParams.put("ns_st_st", JalvilixConfig.getInstance().comscore.getParam(JalvilixConfig.ComscoreParam.brandname.toString()));
        metadataParams.put("ns_st_pu", JalvilixConfig.getInstance().comscore.getParam(JalvilixConfig.ComscoreParam.brandname.toString()));
        metadataParams.put("ns_st_pr", showTitle);
        metadataParams.put("ns_st_ep", videoAssetJson.optString("def_title", "*null"));
    }

    /**
     * Starts reporting at once, with a midroll if an ad is playing and content otherwise. Clearing
     * pendingMetadataLookup stops the playhead timeout from replacing this metadata.
     */
    private void loadLiveMetadata(String metadataString) {
        metadataParams.clear();

        if (JalvilixConfig.getInstance().comscore.mapping != null)
            applyMapping();
        else
            populateLiveMetadata(metadataString);

        applyUserData();

        if (adPlaying) {
            handleTagEvent(StreamingTagEvent.MIDROLL_START);
        } else {
            handleTagEvent(StreamingTagEvent.CONTENT_START);
        }

        contentPlaying = true;
        pendingMetadataLookup = false;
    }

    /**
     * Every ad start sets adPlaying, including the midroll sent from onInternalEvent.
     */
    private void startAdvertisement(int adTag) {
        AnvtLog.d(TAG, "Firing ad start event: " + metadataParams.toString());
        analytics.playVideoAdvertisement(metadataParams, adTag);
        adPlaying = true;
    }
}

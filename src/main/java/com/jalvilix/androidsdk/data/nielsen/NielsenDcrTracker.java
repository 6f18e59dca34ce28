/*
 * Drives the Nielsen AppSdk for DCR measurement from the player's data and video events. The
 * constructor builds the SDK from the configured app name, version, sf code and app id; data
 * events fill a MetadataHolder with a channel-name JSON string and content and ad metadata
 * expanded from configured context data. Video events start a session (play with the channel JSON,
 * then loadMetadata) or stop it, and feed playhead positions while tracking. The flags tracking,
 * inAdBreak and useVideoClock together decide which metadata is loaded and how the playhead is
 * reported: outside ads as epoch seconds, inside ads as a one-based second count from the ad
 * start. handleCommand reads or sets the user opt-out URL.
 */
package com.jalvilix.androidsdk.data.nielsen;

import android.content.Context;
import android.os.Bundle;

import com.jalvilix.androidsdk.data.analytics.DataListenerAdapter;
import com.jalvilix.androidsdk.data.analytics.Gradient;
import com.jalvilix.androidsdk.data.mapping.DimensionMapper;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.nielsen.app.sdk.AppSdk;
import com.nielsen.app.sdk.IAppNotifier;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles Nielsen DCR functionality
 *
 */
public class NielsenDcrTracker extends DataListenerAdapter implements IAppNotifier {

    private static final String logTag = "a";

    /**
     * Stays null when the context was already gone at construction, and then startTracking and
     * stopTracking do nothing.
     */
    private AppSdk nielsenSdk;
    /**
     * True between a startTracking that called play and the next stopTracking; it blocks a second
     * play call and gates playhead and metadata updates.
     */
    private boolean tracking;
    /**
     * Set on each VIDEO_LOAD_SUCCESS; it decides whether VIDEO_STARTED starts tracking and whether
     * content playhead comes from the event's ts or the device clock.
     */
    private boolean useVideoClock;
    private boolean inAdBreak;
    /**
     * Captured once at construction and used by MetadataHolder to expand the configured context
     * data.
     */
    private final DimensionMapper nielsenMetadata;

    /**
     * Held weakly so the tracker does not keep the Context reachable; it is only read once, in
     * initNielsen.
     */
    private final WeakReference<Context> contextRef;
    /**
     * Last content timestamp, in seconds, that was sent, so at most one content playhead update is
     * sent per distinct second.
     */
    private long lastPlayheadSecond;
    private long adStartSecond;
    /**
     * Last one-based ad position sent; zero means the next ad playhead restarts the ad clock.
     */
    private long adPlayheadSecond;

    private MetadataHolder channelInfo = new MetadataHolder();

    /**
     * All three strings start empty, so a session started before any data event sends empty
     * strings to the SDK.
     */
    private class MetadataHolder {
        private String channelInfo = "";
        private String contentMetadata = "";
        private String adMetadata = "";

        private void setChannelName(String channelName){
            // For a channel name of "News" this gives { "channelName" : "News" }; the name is
            // inserted as-is.
            this.channelInfo = String.format("{ \"channelName\" : \"%s\" }", channelName);
        }

        private void updateContentMetadata() {
            // When the context data is null the previous content string is kept rather than
            // cleared.
            if(JalvilixConfig.getInstance().nielsenDCR.mContentContextData != null) {
                HashMap<String, String> contentMap = nielsenMetadata.expandAll(JalvilixConfig.getInstance().nielsenDCR.mContentContextData);
                this.contentMetadata = (new JSONObject(contentMap)).toString();
            }
        }

        private void updateAdMetadata() {
            if(JalvilixConfig.getInstance().nielsenDCR.mAdContextData != null) {
                HashMap<String, String> adMap = nielsenMetadata.expandAll(JalvilixConfig.getInstance().nielsenDCR.mAdContextData);
                this.adMetadata = (new JSONObject(adMap)).toString();
            }
        }
    }

    public NielsenDcrTracker(Context context) {
        contextRef = new WeakReference<>(context);
        tracking = false;
        inAdBreak = false;
        useVideoClock = false;
        lastPlayheadSecond = 0l;
        adStartSecond = 0l;
        adPlayheadSecond = 0l;
        nielsenMetadata = DimensionMapper.getInstance();
        initNielsen();

    }

    private void initNielsen() {
        if(contextRef == null || contextRef.get() == null) {
            AnvtLog.e(logTag, "Invalid context has been passed!");
            return;
        }
        Context context = contextRef.get();

        // Builds the config JSON with String.format, so an unset parameter appears as the text
        // null in that field.
        String appConfig = String.format(
                "{\"appname\":\"%s\",\"appversion\":\"%s\",\"sfcode\":\"%s\",\"appid\":\"%s\"}", JalvilixConfig.getInstance().nielsenDCR.getParam(JalvilixConfig.NielsenDCRParam.app_name.toString()), JalvilixConfig.getInstance().nielsenDCR.getParam(JalvilixConfig.NielsenDCRParam.app_version.toString()), JalvilixConfig.getInstance().nielsenDCR.getParam(JalvilixConfig.NielsenDCRParam.sf_code.toString()), JalvilixConfig.getInstance().nielsenDCR.getParam(JalvilixConfig.NielsenDCRParam.app_id.toString()));

        AnvtLog.d(logTag, "Nielsen DCR Config: "+appConfig);
        nielsenSdk = new AppSdk(context, appConfig, this);
        // An invalid SDK is only logged; nielsenSdk keeps the object and later calls still go to
        // it.
        if (!nielsenSdk.isValid()) {
            AnvtLog.e(logTag, "Failed in creating the App SDK framework");
        }
    }

    private void startTracking() {
        // Loads ad metadata instead of content metadata when the session starts during an ad
        // break, such as on resume inside an ad.
        if(!tracking && nielsenSdk != null) {
            AnvtLog.d(logTag, "Nielsen DCR starting! channelInfo:" + channelInfo.channelInfo + " channelMetadata:" + channelInfo.contentMetadata);
            nielsenSdk.play(channelInfo.channelInfo);
            if(!inAdBreak) {
                nielsenSdk.loadMetadata(channelInfo.contentMetadata);
            } else {
                nielsenSdk.loadMetadata(channelInfo.adMetadata);
            }
            tracking = true;
        }
    }

    private void stopTracking() {
        if(nielsenSdk == null) return;

        // stop is sent only for an active session, while the flag is cleared either way.
        if(tracking) {
            AnvtLog.d(logTag, "Nielsen DCR stopping! channelInfo:" + channelInfo.channelInfo + " channelMetadata:" + channelInfo.contentMetadata);
            nielsenSdk.stop();
        }
        tracking = false;
    }

    /**
     * Handles metadata events from Jalvilix PlayerSDK
     */
    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent event, String jalvilixID, Bundle data) {
        if(event == JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS ){
            // pull video_type value from video JSON
            if (data.getString("videoJson") == null) {
                AnvtLog.e(logTag, "No video JSON found. Aborting");
                return false;
            }
            try {
                // use the video clock unless video_type is "2" - then the system clock is used
                JSONObject videoObj = new JSONObject(data.getString("videoJson"));
                // optString gives "" for a missing video_type, so an absent field also selects the
                // video clock.
                useVideoClock = !videoObj.optString("video_type").equalsIgnoreCase("2");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // populate channel info and content metadata
            channelInfo.setChannelName(JalvilixConfig.getInstance().nielsenDCR.getParam(JalvilixConfig.NielsenDCRParam.channel.toString()));
            // Metadata is prepared here but tracking is not started; that waits for a playback or
            // program-metadata event.
            channelInfo.updateContentMetadata();
            channelInfo.updateAdMetadata();
        } else if(event == JalvilixGlobals.DataEvent.NEW_PROGRAM_METADATA) {
            // restart tracking with the new program metadata
            stopTracking();
            // Stopping first means the refreshed metadata goes out with a fresh play call rather
            // than into the running session.
            channelInfo.updateContentMetadata();
            channelInfo.updateAdMetadata();
            startTracking();
        }
        return false;
    }

    /**
     * Handles playback events from Jalvilix PlayerSDK
     */
    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent event, Bundle data) {

        // With the device clock in use, VIDEO_STARTED does not start tracking; a later
        // VIDEO_RESUMED or NEW_PROGRAM_METADATA does.
        if (event == JalvilixGlobals.VideoEvent.VIDEO_STARTED) {
            if(useVideoClock) startTracking();

        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_RESUMED) {
            startTracking();

        } else if(event == JalvilixGlobals.VideoEvent.VIDEO_ENDED || event == JalvilixGlobals.VideoEvent.VIDEO_PLAYLIST_COMPLETED) {
            stopTracking();

        } else if(event == JalvilixGlobals.VideoEvent.VIDEO_PAUSED) {
            stopTracking();

        } else if(event == JalvilixGlobals.VideoEvent.VIDEO_PLAYBACK_ERROR) {
            stopTracking();

        } else if(event == JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD) {
            if(tracking && nielsenSdk != null) {
                // Bundle.getLong returns 0 for a missing key, so ots falls back to ts and both
                // become 0 when neither key is present.
                long ts = 0l;
                if(data.containsKey("ts")){
                    ts = data.getLong("ts")/1000;
                }
                long ots = data.containsKey("ots") ? data.getLong("ots")/1000 : data.getLong("ts")/1000;

                // Timestamps of 12345678 ms and 12345900 ms both give second 12345, so only the
                // first sends a playhead update.
                if(!inAdBreak && ts != lastPlayheadSecond) {
                    if (useVideoClock) {
                        long epochTs = data.getLong("ts") / 1000;
                        nielsenSdk.setPlayheadPosition(epochTs);
                    } else {
                        // The content playhead then uses the device's current epoch seconds
                        // instead of the event timestamp.
                        long epochSeconds = Calendar.getInstance().getTimeInMillis() / 1000;
                        nielsenSdk.setPlayheadPosition(epochSeconds);
                    }
                    lastPlayheadSecond = ts;
                } else if(inAdBreak) {
                    // The first ad playhead restarts the ad clock at this sample and sends 0; with
                    // ots 100500 ms the start is second 100, so this sample gives position 1 and a
                    // sample at 101000 ms gives 2.
                    if(adPlayheadSecond == 0l) {
                        adStartSecond = ots;
                        nielsenSdk.setPlayheadPosition(0l);
                    }
                    long adCurPos = (ots-adStartSecond)+1;
                    if(adCurPos != adPlayheadSecond) {
                        nielsenSdk.setPlayheadPosition(adCurPos);
                    }
                    adPlayheadSecond = adCurPos;
                }
            }
        } else if(event == JalvilixGlobals.VideoEvent.STREAMINFO_CONTENT_STARTED) {
            // The start of content ends an ad break and reloads the content metadata, but only
            // into a running session.
            if(inAdBreak) {
                inAdBreak = false;

                if(tracking && nielsenSdk != null) {
                    // resend the content metadata after the ad break
                    nielsenSdk.loadMetadata(channelInfo.contentMetadata);
                }
            }
        } else if(event == JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED) {
            // Ad metadata is expanded again at every ad start, so it reflects the mapper's values
            // at that moment.
            channelInfo.updateAdMetadata();
            inAdBreak = true;
            if(tracking && nielsenSdk != null) {
                AnvtLog.d(logTag, "adMetadata: " + channelInfo.adMetadata);
                nielsenSdk.loadMetadata(channelInfo.adMetadata);
            }
            // This start second is overwritten by the first ad playhead, because adPlayheadSecond
            // is reset to zero just below.
            adStartSecond = data.containsKey("ots") ? data.getLong("ots")/1000 : data.getLong("ts")/1000;
            adPlayheadSecond = 0l;
        } else if(event == JalvilixGlobals.VideoEvent.STREAMINFO_SLATE_STARTED) {
            // A slate start ends an ad break the same way a content start does.
            if(inAdBreak) {
                inAdBreak = false;

                if(tracking && nielsenSdk != null) {
                    // resend the content metadata after the ad break
                    nielsenSdk.loadMetadata(channelInfo.contentMetadata);
                }
            }
        }
        // Returns false for every video event.
        return false;
    }

    /**
     * onAppSdkEvent receives callbacks from the Nielsen SDK; they are ignored.
     * @param timestamp The timestamp for this event
     * @param code The integer representing this event
     * @param description The text description from Nielsen
     */
    @Override
    public void onAppSdkEvent(long timestamp, int code, String description) {
    }

    /**
     * Handles the Nielsen opt-out commands
     * @param nielsenCommand value from {@link com.jalvilix.androidsdk.data.analytics.Gradient.NielsenCommand}
     * @param jsonData command data; holds optOutUrl for NIELSEN_SET_OPT_OUT_URL
     * @return JSON object with the opt out URL as optOutUrl if command is NIELSEN_GET_OPT_OUT_URL, otherwise null
     */
    @Override
    public JSONObject handleCommand(Gradient.NielsenCommand nielsenCommand, JSONObject jsonData) {
        // Returns {"optOutUrl": url} built from the SDK's answer, or null when the SDK gives no
        // URL.
        if(nielsenCommand == Gradient.NielsenCommand.NIELSEN_GET_OPT_OUT_URL) {
            String optOutUrl = nielsenSdk.userOptOutURLString();
            if(optOutUrl == null) {
                return null;
            }

            JSONObject obj = new JSONObject();
            try {
                obj.put("optOutUrl", optOutUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return obj;
        } else if(nielsenCommand == Gradient.NielsenCommand.NIELSEN_SET_OPT_OUT_URL){

            // A set command without an optOutUrl key changes nothing.
            if(jsonData.has("optOutUrl")) {

                try {
                    String optOutUrl = jsonData.getString("optOutUrl");
                    nielsenSdk.userOptOut(optOutUrl);

                    // resend the content metadata for "nielsenappsdk://0"
                    if(optOutUrl.equals("nielsenappsdk://0")){
                        AnvtLog.d(logTag, "channelMetadata: "+channelInfo.contentMetadata);
                        nielsenSdk.loadMetadata(channelInfo.contentMetadata);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        // Set commands and any other command return null.
        return null;
    }
}

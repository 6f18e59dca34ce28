/*
 * Forwards player, data and internal events to a Nielsen AppSdk built from the TVR parameters in
 * JalvilixConfig. Load and program-change events fill ChannelData with a channel-name JSON string
 * and a mapped metadata JSON string. startNielsen parses both and calls play, then loadMetadata,
 * and only then sets sessionActive. That flag gates ID3 forwarding and playhead updates until
 * stopNielsen clears it. Pause, end, playlist-complete and error events stop the session, resume
 * restarts it, and a playhead event starts it once the metadata lookup timeout has passed since
 * load.
 */
package com.jalvilix.androidsdk.data.nielsen;

import android.content.Context;
import android.os.Bundle;

import com.jalvilix.androidsdk.data.DataEvents;
import com.jalvilix.androidsdk.data.analytics.Gradient.NielsenCommand;
import com.jalvilix.androidsdk.data.analytics.DataListenerAdapter;
import com.jalvilix.androidsdk.data.mapping.DimensionMapper;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.nielsen.app.sdk.AppSdk;
import com.nielsen.app.sdk.IAppNotifier;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class NielsenTvrHandler extends DataListenerAdapter implements IAppNotifier {
    /**
     * Held weakly so the handler does not keep the Context alive; initNielsen checks it before
     * building the SDK.
     */
    private final WeakReference<Context> contextRef;
    private static final String TAG = "b";
    private AppSdk nielsenSdk;
    /**
     * Wall-clock milliseconds of the last VIDEO_LOAD_SUCCESS; it is 0 before any load, so a
     * playhead event then sees an elapsed time equal to the current epoch time and passes the
     * timeout check.
     */
    private long videoLoadTime;
    private ChannelData channelData = new ChannelData();
    /**
     * True only between a startNielsen that got through both JSON parses and the next stopNielsen.
     */
    private boolean sessionActive = false;

    public NielsenTvrHandler(Context context) {
        contextRef = new WeakReference<Context>(context);
        initNielsen();
    }

    /**
     * Builds the AppSdk config from the Nielsen TVR parameters in JalvilixConfig; nielsenSdk stays
     * null when the context is gone.
     */
    private void initNielsen() {
        if(contextRef != null && contextRef.get() != null) {
            Context context = contextRef.get();
            JSONObject appSdkConfig;
            try {
                appSdkConfig = new JSONObject()
                        .put("appid", JalvilixConfig.getInstance().nielsenTVR.getParam(JalvilixConfig.NielsenTVRParam.app_id.toString()))
                        .put("appname", JalvilixConfig.getInstance().nielsenTVR.getParam(JalvilixConfig.NielsenTVRParam.app_name.toString()))
                        .put("sfcode", JalvilixConfig.getInstance().nielsenTVR.getParam(JalvilixConfig.NielsenTVRParam.sf_code.toString()))
                        .put("appVersion", JalvilixConfig.getInstance().nielsenTVR.getParam(JalvilixConfig.NielsenTVRParam.app_version.toString()));
                // Passing this registers the handler as the IAppNotifier; onAppSdkEvent receives
                // those callbacks and ignores them.
                nielsenSdk = new AppSdk(context, appSdkConfig, this);
            } catch (JSONException ex) {
                AnvtLog.e(TAG, "Couldn\u2019t prepare JSONObject for appSdkConfig");
            }
            if (!nielsenSdk.isValid()) {
                AnvtLog.e(TAG, "Failed in creating the App SDK framework");
            } else {
                AnvtLog.d(TAG, "Nielsen TVR configured and initialized successfully.");
            }
        } else {
            AnvtLog.e(TAG, "Invalid context has been passed!");
        }
    }

    /**
     * Does nothing if a session is already active or the SDK was never created. A JSON failure
     * leaves the session inactive, so a later event can try the start again.
     */
    private void startNielsen() {
        if (!sessionActive && nielsenSdk != null) {
            AnvtLog.d(TAG, "Nielsen starting! channelInfo:" + channelData.channelInfo + " channelMetadata:" + channelData.metadataInfo);
            try {
                JSONObject channelInfo = new JSONObject(channelData.channelInfo);
                JSONObject channelMetaData = new JSONObject(channelData.metadataInfo);
                // play runs before loadMetadata, and both JSON strings are parsed before either
                // call, so a bad metadata string sends nothing at all.
                nielsenSdk.play(channelInfo);
                nielsenSdk.loadMetadata(channelMetaData);
            } catch (JSONException e) {
                AnvtLog.e(TAG, "Couldnt set channel info/metadata to nielsen start call.");
                e.printStackTrace();
                return;
            }
            sessionActive = true;
        }
    }

    private void stopNielsen() {
        if (nielsenSdk == null) {
            return;
        }
        // stop() is sent only for an active session, but the flag is cleared either way, so
        // repeated pause or end events are harmless.
        if (sessionActive) {
            AnvtLog.d(TAG, "Nielsen stopping! channelInfo:" + channelData.channelInfo + " channelMetadata:" + channelData.metadataInfo);
            nielsenSdk.stop();
        }
        sessionActive = false;
    }

    @Override
    public void release() {
        super.release();
        if (nielsenSdk != null) {
            nielsenSdk.close();
        }
    }

    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent event, String uploadId, Bundle data) {
        // Load only records the time and channel data; the session starts later, on resume or on a
        // playhead event after the lookup timeout.
        if (event == JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS) {
            videoLoadTime = System.currentTimeMillis();
            channelData.setChannelName(data.getString("mcpid"));
            if (data.getString("videoJson") != null) {
                channelData.parseDerivedMetadata(data.getString("videoJson"));
            }
        } else if (event == JalvilixGlobals.DataEvent.NEW_PROGRAM_METADATA) {
            // The current session is stopped before the channel data is replaced, so the restart
            // below reports the new program; if parsing fails, startNielsen still runs with
            // whatever data was already stored.
            stopNielsen();
            try {
                JSONObject metaDataObj = new JSONObject(data.getString("metaDataString"));
                JSONObject eventObj = metaDataObj.getJSONObject("event");
                // The event's upload_id becomes the channel name, and derived_metadata is then
                // looked up inside the same event object.
                channelData.setChannelName(eventObj.getString("upload_id"));
                channelData.parseDerivedMetadata( !( eventObj instanceof JSONObject ) ? eventObj.toString() : eventObj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            startNielsen();
        }
        return false;
    }

    @Override
    public boolean onInternalEvent(DataEvents.InternalEvent event, Bundle data) {
        if (event == DataEvents.InternalEvent.EVENT_NEW_METADATA) {
            if (sessionActive && nielsenSdk != null) {
                byte[] byteArray = data.getByteArray("metadata");
                if (byteArray != null) {
                    String metadata = new String(byteArray);
                    if (metadata.startsWith("www.nielsen.com")) {
                        AnvtLog.d(TAG, "Nielsen ID3 data is "+metadata);
                        nielsenSdk.sendID3(metadata);
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent event, Bundle data) {
        if (event == JalvilixGlobals.VideoEvent.VIDEO_RESUMED) {
            startNielsen();
        } else if( event == JalvilixGlobals.VideoEvent.VIDEO_ENDED ||
                   event == JalvilixGlobals.VideoEvent.VIDEO_PLAYLIST_COMPLETED ||
                   event == JalvilixGlobals.VideoEvent.VIDEO_PAUSED ||
                   event == JalvilixGlobals.VideoEvent.VIDEO_PLAYBACK_ERROR ) {
            stopNielsen();
        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD) {
            if (sessionActive && nielsenSdk != null) {
                // "ots" wins when present; otherwise "ts" is used, and Bundle.getLong gives 0 if
                // that key is missing too.
                long playhead = data.containsKey("ots")
                        ? data.getLong("ots") : data.getLong("ts");
                nielsenSdk.setPlayheadPosition(playhead);
            } else {
                // Start without metadata once the lookup timeout has passed
                long afterLoadWaitMsecs = System.currentTimeMillis() - videoLoadTime;
                // Example: a load at t=1000 with a 5000 ms timeout means a playhead at t=7000
                // gives 6000 > 5000 and tries to start. If the metadata is still empty the start
                // fails, so each later playhead event retries it.
                if (afterLoadWaitMsecs > JalvilixConfig.getInstance().video.metadataLookupTimeout) {
                    startNielsen();
                }
            }
        }
        return false;
    }

    @Override
    public JSONObject handleOptOutRequest(NielsenCommand nielsenCommand, JSONObject options) {
        if (nielsenCommand == NielsenCommand.NIELSEN_GET_OPT_OUT_URL) {
            // The reply is {"optOutUrl": url}, or null when the SDK supplies no URL.
            String optOutURL = this.nielsenSdk.userOptOutURLString();
            if(optOutURL == null) {
                return null;
            }
            JSONObject statusJSON = new JSONObject();
            try {
                statusJSON.put("optOutUrl", optOutURL);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return statusJSON;
        } else if (nielsenCommand == NielsenCommand.NIELSEN_SET_OPT_OUT_URL && options.has("optOutUrl")) {
            try {
                String optOutURL = options.getString("optOutUrl");
                this.nielsenSdk.userOptOut(optOutURL);
                // After the URL is handed to userOptOut, this one literal value also reloads the
                // stored channel metadata.
                if(optOutURL.equals("nielsenappsdk://0")) {
                    AnvtLog.d(TAG, "channelMetadata: " + this.channelData.metadataInfo);
                    JSONObject channelMetaData = new JSONObject(this.channelData.metadataInfo);
                    this.nielsenSdk.loadMetadata(channelMetaData);
                }
            } catch (JSONException e) {
                AnvtLog.e(TAG, "Couldn't set channel metadata to load metadata call.");
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onAppSdkEvent(long buildId, int level, String message) {
    }

    /**
     * Its two JSON strings are read by startNielsen, stopNielsen's logging and the opt-out reload.
     */
    private class ChannelData {
        /**
         * Empty defaults make new JSONObject(...) throw JSONException in startNielsen
         * until both fields are set.
         */
        private String channelInfo = "";
        private String metadataInfo = "";

        private void setChannelName(String channelName) {
            // Example: "abc" gives { "channelName" : "abc" }, and a null name gives the string
            // "null" as the channel name.
            channelInfo = "{ \"channelName\" : \"" + channelName + "\" }";
        }

        private void parseDerivedMetadata(String videoJSON) {
            try {
                JSONObject mapSrcObj = null;
                JSONObject videoObj = new JSONObject(videoJSON);
                // A missing or non-object derived_metadata, or no configured mapping, leaves
                // metadataInfo as it was.
                if (videoObj.optJSONObject("derived_metadata") != null) {
                    mapSrcObj = videoObj.optJSONObject("derived_metadata");
                } else {
                    mapSrcObj = null;
                }
                if (mapSrcObj != null && JalvilixConfig.getInstance().nielsenTVR.mMappingData != null) {
                    mapMetadata(mapSrcObj, JalvilixConfig.getInstance().nielsenTVR.mMappingData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        private void mapMetadata(JSONObject mapSrcObj, JSONObject map) {
            DimensionMapper mMacroManager = DimensionMapper.getInstance();
            String value, mcValue = "";
            // Each map key is an output key, and its value names a field to read from the source
            // object.
            Iterator<String> keys = map.keys();

            if (mMacroManager == null) {
                AnvtLog.e(TAG, "MacroManager is null");
                return;
            }

            JSONObject outMetadataObj = new JSONObject();

            while(keys.hasNext()) {
                String key = keys.next();
                value = map.optString(key);

                if (value == null || value.isEmpty()) {
                    continue;
                }

                // Example: map {"program":"show_title"} with source {"show_title":"News"} gives
                // program → "News". If the source lacks show_title, optString returns "" and the
                // literal "show_title" is passed to replaceMacros instead.
                String mcKey = mapSrcObj.optString(value);
                mcValue = value;
                if (mcKey != null && !mcKey.isEmpty()) {
                    mcValue = mcKey;
                }
                try {
                    outMetadataObj.put(key, mMacroManager.replaceMacros(mcValue));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // metadataInfo is replaced as a whole, so keys from an earlier program do not carry
            // over; if every entry was skipped it becomes "{}".
            metadataInfo = outMetadataObj.toString();
            AnvtLog.d(TAG, "Nielsen DTVR metadataInfo is:" + metadataInfo);
        }
    }
}

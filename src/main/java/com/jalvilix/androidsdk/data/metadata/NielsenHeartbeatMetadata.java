/*
 * Listens for video-load and program-metadata data events, parses the event's JSON and rebuilds
 * three maps (content, ad and channel) from the Nielsen plugin parameters of the heartbeat config.
 * Each configured parameter value is looked up as a key in the item's derived_metadata, passed
 * through the DimensionMapper, and replaced by a fixed default when that gives null or an empty
 * string. The getters return the maps from the most recent populate and are null until the first
 * event has been handled with a DimensionMapper present.
 */
package com.jalvilix.androidsdk.data.metadata;

import android.os.Bundle;

import com.jalvilix.androidsdk.data.analytics.DataListenerAdapter;
import com.jalvilix.androidsdk.data.mapping.DimensionMapper;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.PluginConfig;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Container class for Nielsen Metadata used by the
 * Nielsen Heartbeat Tracker.
 *
 */
public class NielsenHeartbeatMetadata extends DataListenerAdapter {

    private static final String logTag = "d";

    /**
     * Each map is replaced by a new HashMap on every populate, not changed in place, so a caller
     * still holding an earlier map keeps the earlier values.
     */
    private Map<String, Object> contentMetadata;
    private Map<String, Object> adMetadata;
    private Map<String, Object> channelMetadata;

    private void populateMetadata(JSONObject json){
        DimensionMapper mapper = DimensionMapper.getInstance();

        // Returning here keeps the maps from the previous event, or null before any event, instead
        // of clearing them.
        if(mapper == null){
            AnvtLog.e(logTag, "MacroManager is null");
            return;
        }

        JSONObject derivedMetadata = json.optJSONObject("derived_metadata");
        // An empty object in place of the missing derived_metadata lets resolveParam still run;
        // each parameter then falls back to expanding its own configured value.
        if(derivedMetadata == null) {
            AnvtLog.e(logTag, "Derived Metadata is null");
            derivedMetadata = new JSONObject();
        }

        PluginConfig pluginConfig = JalvilixConfig.getInstance().heartbeat.heartbeatNielsen;

        contentMetadata = new HashMap<>();
        contentMetadata.put("type", "content");
        contentMetadata.put("assetid", resolveParam(mapper, derivedMetadata, pluginConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.assetID.toString()), "assetid"));
        contentMetadata.put("program", resolveParam(mapper, derivedMetadata, pluginConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.program.toString()), "program"));
        contentMetadata.put("title", resolveParam(mapper, derivedMetadata, pluginConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.title.toString()), "title"));
        contentMetadata.put("length", resolveParam(mapper, derivedMetadata, pluginConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.length.toString()), "length"));
        contentMetadata.put("segA", resolveParam(mapper, derivedMetadata, pluginConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.title.toString()), "title"));
        contentMetadata.put("segB", resolveParam(mapper, derivedMetadata, pluginConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.segB.toString()), "segB"));
        contentMetadata.put("segC", resolveParam(mapper, derivedMetadata, pluginConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.segC.toString()), "segC"));
        // The adloadtype and adModel entries fall back to the literal "2" when their parameter is
        // unset or resolves to an empty string.
        contentMetadata.put("adloadtype", resolveParam(mapper, derivedMetadata, pluginConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.adLoadType.toString()), "2"));
        contentMetadata.put("adModel", resolveParam(mapper, derivedMetadata, pluginConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.adModel.toString()), "2"));
        contentMetadata.put("airdate", resolveParam(mapper, derivedMetadata, pluginConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.airDate.toString()), "airdate"));
        contentMetadata.put("isfullepisode", resolveParam(mapper, derivedMetadata, pluginConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.isFullEpisode.toString()), "isfullepisode"));
        // subbrand and channelName take the raw plugin parameter with no lookup, expansion or
        // default, so they hold null when the parameter is unset.
        contentMetadata.put("subbrand", pluginConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.vcID.toString()));

        AnvtLog.d(logTag, "Heartbeat Nielsen metadataInfo is:" + contentMetadata.toString());

        adMetadata = new HashMap<>();
        adMetadata.put("type", "ad");
        // The ad map carries only the type and the same resolved asset ID as the content map.
        adMetadata.put("assetid", resolveParam(mapper, derivedMetadata, pluginConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.assetID.toString()), "assetid"));

        AnvtLog.d(logTag, "Heartbeat Nielsen adMetadataInfo is:" + adMetadata.toString());

        channelMetadata = new HashMap<>();
        channelMetadata.put("channelName", pluginConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.channel.toString()));

        AnvtLog.d(logTag, "Heartbeat Nielsen channelInfo is:" + channelMetadata.toString());
    }

    public Map<String, Object> getContentMetadata() { return contentMetadata; }
    public Map<String, Object> getAdMetadata() { return adMetadata; }
    public Map<String, Object> getChannelMetadata() { return channelMetadata; }

    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent event, String jalvilixID, Bundle data) {
        if(event == JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS ){
            //extract derived metadata from videoJson
            try {
                // With no videoJson in the bundle the maps stay as they were.
                if (data.getString("videoJson") == null)
                    return false;

                JSONObject json = new JSONObject(data.getString("videoJson"));
                populateMetadata(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //extract derived metadata from program metadata
        } else if(event == JalvilixGlobals.DataEvent.NEW_PROGRAM_METADATA) {
            try {
                // Program metadata must be wrapped in an "event" object; without it getJSONObject
                // throws JSONException, which is caught here and leaves the maps unchanged.
                JSONObject json = new JSONObject(data.getString("metaDataString")).getJSONObject("event");
                populateMetadata(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;

    }

    /**
     * Uses param as a key into json and falls back to param itself when the key is absent, then
     * expands the result; for example param "show" with derived {"show":"News"} expands "News",
     * while derived {} expands "show", and a null param or a null or empty expansion gives
     * defaultValue.
     */
    private String resolveParam(DimensionMapper mapper, JSONObject json, String param, String defaultValue){
        if(param == null)
            return defaultValue;

        String resolved = mapper.expand(json.optString(param, param));
        return (resolved != null && !resolved.isEmpty()) ? resolved : defaultValue;
    }
}

package com.jalvilix.androidsdk.data.metadata;

import android.os.Bundle;

import com.jalvilix.androidsdk.data.mapping.DimensionMapper;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the Adobe Heartbeat video, chapter and ad metadata from the configured context data
 * and the derived metadata of the current video.
 */
public class AdobeHeartbeatMetadataManager implements JalvilixGlobals.JalvilixDataEventListener {
    private static final String logTag = "DefaultAdobeHeartCustomMetadataManager";

    private static final String providerName = "Jalvilix";
    private static final String mobileOsKey = "Mobile Operating System";
    private static final String deviceTypeValue = "Mobile";
    private static final String networkTypeValue = "Network";
    private static final String appNameValue = "JalvilixRefApp";

    protected JSONObject extraMetadata;
    private HashMap<String, String> adMetadata = new HashMap<String, String>();
    private HashMap<String, String> chapterMetadata = new HashMap<String, String>();
    private HashMap<String, String> videoMetadata = new HashMap<String, String>();
    private JSONObject derivedMetadata = new JSONObject();

    public AdobeHeartbeatMetadataManager() {
        AnvtLog.d(logTag, "Creating default custom handler.");
    }

    /**
     * private method used to refresh metadata maps from incoming metadata
     */
    private void refreshMetadata(){
        // The maps are emptied first so a disabled chapter or ad tracker, or a removed context,
        // leaves an empty map rather than values from the previous video.
        adMetadata.clear();
        videoMetadata.clear();
        chapterMetadata.clear();

        if(JalvilixConfig.getInstance().heartbeat.mVideoContextData != null){
            videoMetadata = parseContext(JalvilixConfig.getInstance().heartbeat.mVideoContextData);
        }
        // Chapter values are parsed only while chapter tracking is enabled, so getChapterMetadata
        // returns only extra metadata otherwise.
        if(JalvilixConfig.getInstance().heartbeat.mChapterContextData != null && JalvilixConfig.getInstance().heartbeat.mIsChapterTrackingEnabled){
            chapterMetadata = parseContext(JalvilixConfig.getInstance().heartbeat.mChapterContextData);
        }
        if(JalvilixConfig.getInstance().heartbeat.mAdContextData != null && JalvilixConfig.getInstance().heartbeat.mIsAdTrackingEnabled){
            adMetadata = parseContext(JalvilixConfig.getInstance().heartbeat.mAdContextData);
        }
    }

    /**
     * resolveField: This function is called to map the Jalvilix fields to the requested video, chapter and ad field values.
     *
     * @param heartbeatField - HeartbeatField that needs to be resolved from Jalvilix feed
     * @param defaultValue - default value if field cannot be resolved
     * @return value of the field
     */
    public String resolveField(JalvilixConfig.HeartbeatFields heartbeatField, String defaultValue) {

        // The enum value names a derived-metadata key; when derived metadata holds that key, its
        // value replaces the name before expansion.
        String jalvilixField = heartbeatField.getValue();

        if(jalvilixField == null || jalvilixField.length() == 0){
            return defaultValue;
        } else {
            String result = derivedMetadata.optString(jalvilixField, null);
            if(result != null)
                jalvilixField = result;
        }

        // Without a mapper the raw field or derived value is returned, not the default.
        if(DimensionMapper.getInstance() == null)
            return jalvilixField;

        // An empty expansion keeps the caller's default, so an unknown field never yields an empty
        // string.
        if(!DimensionMapper.getInstance().expand(jalvilixField).isEmpty()){
            defaultValue = DimensionMapper.getInstance().expand(jalvilixField);
        }
        return defaultValue;
    }

    /**
     * Function to return the video metadata that is cached every time a data event delivers derived metadata.
     *
     * @return - return the full map for the current video metadata.
     */
    public HashMap<String, String> getVideoMetadata(){
        return resolveMap(videoMetadata);
    }

    /**
     * Function to return the  chapter metadata that is cached every time a data event delivers derived metadata.
     * Chapter map will always be empty if chapter tracking is not enabled.
     *
     * @return - return the full map for the current video chapter metadata
     */
    public HashMap<String, String> getChapterMetadata(){
        return resolveMap(chapterMetadata);
    }

    /**
     * Function to return the  ad metadata that is cached every time a data event delivers derived metadata.
     * Ad map will always be empty if ad tracking is not enabled.
     *
     * @return - return the full map for the current video ad metadata
     */
    public HashMap<String, String> getAdMetadata(){
        return resolveMap(adMetadata);
    }



    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent event, String jalvilixID, Bundle data) {
        // Both events replace the whole derived-metadata object and then rebuild the three maps;
        // the listener always returns false.
        if(event == JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS ){
            //extract derived metadata from videoJson
            try {
                // A missing videoJson leaves the previous derived metadata and maps in place.
                if(data.getString("videoJson") == null)
                    return false;

                JSONObject json = new JSONObject(data.getString("videoJson"));
                JSONObject derivedMeta = null;

                if(json.optJSONObject("derived_metadata") != null)
                    derivedMeta = json.optJSONObject("derived_metadata");

                // The maps are rebuilt only when derived_metadata is present, so an event without
                // it keeps the old values.
                if(derivedMeta != null) {
                    // The assignment is synchronized, but refreshMetadata and the getters read the
                    // fields without the lock.
                    synchronized (this) {
                        this.derivedMetadata = derivedMeta;
                    }
                    refreshMetadata();
                }
            } catch (JSONException e ) {
                e.printStackTrace();
            }
         //extract derived metadata from program metadata
        } else if(event == JalvilixGlobals.DataEvent.NEW_PROGRAM_METADATA) {
            try {
                JSONObject json = new JSONObject(data.getString("metaDataString"));
                JSONObject derivedMeta = null;

                // Program metadata may wrap its fields in an "event" object; if it does not, the
                // top-level object is searched instead.
                json = json.optJSONObject("event") != null ? json.optJSONObject("event") : json;

                if(json.optJSONObject("derived_metadata") != null)
                    derivedMeta = json.optJSONObject("derived_metadata");

                if(derivedMeta != null) {
                    synchronized (this) {
                        this.derivedMetadata = derivedMeta;
                    }
                    refreshMetadata();
                }

            } catch (JSONException e ) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Each call builds a new map, so callers may change the result without touching the cached
     * maps.
     */
    private HashMap<String, String> resolveMap(HashMap<String, String> unresolvedMap){
        DimensionMapper mapper = DimensionMapper.getInstance();

        HashMap<String, String> resolvedMap = new HashMap<>();
        if(unresolvedMap != null){
            for(String s : unresolvedMap.keySet()){
                String val = unresolvedMap.get(s);
                if(mapper != null){
                    resolvedMap.put(s, mapper.expand(val));
                } else {
                    resolvedMap.put(s,val);
                }
            }
        }

        // Extra metadata is copied after the expanded values, so a key found in both takes the
        // extra value.
        if(extraMetadata != null){
            Iterator<String> extraKeys = extraMetadata.keys();
            while(extraKeys.hasNext()){
                String k = extraKeys.next();
                resolvedMap.put(k, extraMetadata.optString(k));
            }
        }
        return resolvedMap;
    }

    /**
     * Each context value is treated as a derived-metadata key when derived metadata has it;
     * otherwise the literal value is kept. For example, {"show":"title"} with derived
     * {"title":"News"} gives {"show":"News"}.
     */
    private HashMap<String, String> parseContext( JSONObject contextData){
        HashMap<String, String> dataMap = new HashMap<>();
        Iterator<String> contextKeys = contextData.keys();
        while(contextKeys.hasNext()){
            String k = contextKeys.next();
            String val = contextData.optString(k);
            if(derivedMetadata.optString(val, null) != null){
                val = derivedMetadata.optString(val, null);
            }
            // Values that end up empty are dropped, so a context key mapped to an empty derived
            // value does not appear in the map.
            if(val.length() != 0) {
                dataMap.put(k, val);
            }
        }
        return dataMap;
    }

    public String getDeviceType(){
        return deviceTypeValue;
    }
    public String getAppName(){
        return appNameValue;
    }
    public String getNetworkType(){
        return networkTypeValue;
    }

}

/*
 * Fetches metadata for one ad inside the constructor. It removes the head of an ad-break queue,
 * builds a GET URL from the base, the ad's id and rendition id, and an extra segment, and sends it
 * on the calling thread through HttpUtil. A non-empty response is parsed as JSON, turned into a
 * string map by toMap and toList, stored on the ad and passed to the listener. A null or empty
 * response broadcasts an ad-metadata-not-found error instead.
 */
package com.cylara.cpc.core.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cylara.cpc.cloudpathshared.CloudpathError;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.player.adsModel.AdBreakInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.json.JSONObject;

public class getAdMetaData {


    private final MetadataUpdateListener metaDataUpdateListener;

    /**
     * Takes the next ad from the queue and requests its metadata using its id and creative rendition id.
     *
     * @param context to be used
     * @param adMetadataMid base URL of the metadata request
     * @param cpAdId ad break instance (not used)
     * @param creativeRenditionId last path segment of the metadata request
     * @param adBreakInstanceQueue queue the ad is taken from
     * @param metadataListener notified with the received metadata
     */
    public getAdMetaData(final Context context, final String adMetadataMid, final AdBreakInstance cpAdId, final String creativeRenditionId, Queue<AdBreakInstance> adBreakInstanceQueue, MetadataUpdateListener metadataListener) {


        // Queue.remove throws on an empty queue, so callers must supply at least one ad; the ad is
        // consumed even when no request follows.
        AdBreakInstance metaData = adBreakInstanceQueue.remove();
        metaDataUpdateListener = metadataListener;

        if (metaData != null && metaData.getId() != null && metaData.getCreativeRenditionId() != null) {
            if(!TextUtils.isEmpty(creativeRenditionId)) {
                // For example, base "m/", id "7", ad rendition "r" and segment "s" give "m/7/r/s".
                String adUrl = adMetadataMid + metaData.getId() + "/" + metaData.getCreativeRenditionId() + "/" + creativeRenditionId;

                HttpUtil httpUtil = new HttpUtil();

                // createRequest returns null on an I/O failure, and for non-2xx statuses it can
                // return the error body, which then reaches JSON parsing.
                final String responseStr = httpUtil.createRequest(HttpUtil.Request.GET, adUrl, null, null);


                if (!TextUtils.isEmpty(responseStr)) {
                    try {
                        JSONObject jObject = new JSONObject(responseStr);

                        metaData.setMetadata(toMap(jObject));
                        // toMap runs twice, so the listener gets a separate map from the stored
                        // one; parse or listener exceptions are only logged.
                        metadataListener.onFinished(metaData.getId(), toMap(jObject));

                    } catch (Exception e) {
                        Log.e("CPC", String.valueOf(e));

                    }


                } else {

                    HashMap<String, String> errorUserInfoDict = new HashMap<String, String>() {{
                        put("CPAdIdKey", metaData.getId());
                    }};
                    // Builds a "class|line" location string from a stack frame for the error
                    // report.
                    final String line = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                    CloudpathError cloudpathError = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorAdMetaDataNotFound, "", line, "", "", "", CloudpathShared.getContentType("", null));

                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorAdMetaDataNotFound, cloudpathError);

                }
            }

        }

    }


    public interface MetadataUpdateListener {
        void onFinished(String creativeId, Map<String, String> map) throws Exception;
    }

    private Map<String, String> toMap(org.json.JSONObject object) throws org.json.JSONException {
        Map<String, String> map = new HashMap<String, String>();

        Iterator keysItr = object.keys();
        while(keysItr.hasNext()) {
            String key = (String) keysItr.next();
            Object value = object.get(key);

            if(value instanceof org.json.JSONArray) {
                value = toList((org.json.JSONArray) value);
            }

            else if(value instanceof org.json.JSONObject) {
                value = toMap((org.json.JSONObject) value);
            }
            // Nested values were already turned into a List or Map, so toString gives Java
            // collection text such as [1, 2] or {a=b}, not JSON.
            map.put(key, value.toString());
        }
        return map;
    }

    public List<Object> toList(org.json.JSONArray array) throws org.json.JSONException {
        List<Object> list = new ArrayList<Object>();
        // Nested arrays and objects are converted recursively; other elements are kept as
        // JSONArray.get returns them.
        for(int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if(value instanceof org.json.JSONArray) {
                value = toList((org.json.JSONArray) value);
            }

            else if(value instanceof org.json.JSONObject) {
                value = toMap((org.json.JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

}

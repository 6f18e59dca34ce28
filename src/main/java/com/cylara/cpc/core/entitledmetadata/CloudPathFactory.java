/*
 * Turns a JSON authorization response into nested maps of plain values. parseTKXData is the entry
 * point: it reads the user and station sections and converts the geo-station and the current event
 * to maps with Gson. It rebuilds the home station through homeStation, which uses fixed keys and
 * defaults, and flattens the event's custom metadata through order. Each call builds fresh maps
 * and keeps no state. A JSON error is logged and ends the work, so the result holds only the keys
 * put before the failure.
 */
package com.cylara.cpc.core.entitledmetadata;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudPathFactory {

    /**
     * Builds a map with exactly seven keys from the home-station JSON text; an absent string
     * becomes "" and an absent flag becomes false. A flag that is present but not boolean throws,
     * and after the caught exception the map holds only the keys set before it.
     */
    private HashMap homeStation(String homeStation) {
        HashMap homeStationMap = new HashMap();
        try {
            JSONObject jsonObject = new JSONObject(homeStation);
            homeStationMap.put("callsign", jsonObject.has("callsign") ? jsonObject.getString("callsign") : "");
            homeStationMap.put("logo_url", jsonObject.has("logo_url") ? jsonObject.getString("logo_url") : "");
            homeStationMap.put("website", jsonObject.has("website") ? jsonObject.getString("website") : "");
            homeStationMap.put("has_tve_rights", jsonObject.has("has_tve_rights") && jsonObject.getBoolean("has_tve_rights"));
            homeStationMap.put("has_mvpd_rights", jsonObject.has("has_mvpd_rights") && jsonObject.getBoolean("has_mvpd_rights"));
            homeStationMap.put("has_streaming_rights", jsonObject.has("has_streaming_rights") && jsonObject.getBoolean("has_streaming_rights"));

            homeStationMap.put("has_retrans_rights", jsonObject.has("has_retrans_rights") && jsonObject.getBoolean("has_retrans_rights"));

        } catch (JSONException e) {
            Log.e("CPC", String.valueOf(e));
        }
        return homeStationMap;
    }

    /**
     * Copies entries into the given map and returns that same map; each value must be an object
     * with name and value, so {"k1":{"name":"genre","value":"news"}} adds genre -> news. Entries
     * without both fields are skipped, and when two entries share a name, the later one wins.
     */
    private Map<String, String> order(JSONObject jsonObject,Map<String, String> mCustomMetaData) throws JSONException {
        Iterator<String> iter = jsonObject.keys();
        while (iter.hasNext()){
            String key = iter.next();
            try{
                JSONObject value = jsonObject.getJSONObject(key);
                mCustomMetaData.put(value.getString("name"), value.getString("value"));
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
        return mCustomMetaData;
    }
    public Map parseTKXData(String tkxAuthData) {
        HashMap<String, String> mCustomMetaData = new HashMap<>();
        Map<String, Object> ucDetails = new HashMap<>();
        try {
            JSONObject response = new JSONObject(tkxAuthData);
            // If user, geo-station, station or current_event is missing, this throws before
            // anything is put, so the caller gets an empty map.
            JSONObject user = response.getJSONObject("user");

            JSONObject geoStation = user.getJSONObject("geo-station");
            JSONObject homeStation = user.has("home-station") ? user.getJSONObject("home-station") : new JSONObject();
            JSONObject station = response.getJSONObject("station");
            JSONObject currentEvent = station.getJSONObject("current_event");

            JSONObject customMetaData = currentEvent.has("custom_metadata") ? currentEvent.getJSONObject("custom_metadata") : new JSONObject();
            // Removed here so the current_event map below carries the metadata only under its own
            // custom_metadata key.
            currentEvent.remove("custom_metadata");
            // Gson maps the event to generic values: JSON numbers become Double and nested objects
            // become maps.
            HashMap<String, Object> mMap1 = new Gson().fromJson(String.valueOf(currentEvent), new TypeToken<HashMap<String, Object>>() {
            }.getType());
            HashMap<String, Object> mMap = new Gson().fromJson(String.valueOf(geoStation), new TypeToken<HashMap<String, Object>>() {
            }.getType());
            ucDetails.put("geo-station", mMap);
            ucDetails.put("home-station", homeStation(String.valueOf(homeStation)));
            // These five flags are required; a missing one ends parsing, so later keys such as
            // serviceZip and current_event are left out.
            ucDetails.put("tve-authorized", user.getBoolean("tve-authorized"));
            ucDetails.put("has_retrans_home_station_rights", user.getBoolean("has_retrans_home_station_rights"));
            ucDetails.put("tve-preview-authorized", user.getBoolean("tve-preview-authorized"));
            ucDetails.put("has_mvpd_home_station_rights", user.getBoolean("has_mvpd_home_station_rights"));
            ucDetails.put("has_mvpd_geo_station_rights", user.getBoolean("has_mvpd_geo_station_rights"));
            ucDetails.put("serviceZip", user.has("serviceZip") ? user.getString("serviceZip") : "");
            ucDetails.put("geoZip", user.has("geoZip") ? user.getString("geoZip") : "");
            // Read as text, parsed as float and widened to double, so the value keeps float
            // precision; an absent key gives 0.0.
            ucDetails.put("geoLat", user.has("geoLat") ? (double) Float.parseFloat(user.getString("geoLat")) : 0.0);
            ucDetails.put("geoLong", user.has("geoLong") ? (double) Float.parseFloat(user.getString("geoLong")) : 0.0);
            ucDetails.put("mvpd", user.has("mvpd") ? user.getString("mvpd") : "");
            ucDetails.put("countryCode", user.has("countryCode") ? user.getString("countryCode") : "");
            ucDetails.put("geoLookupType", user.has("geoLookupType") ? user.getString("geoLookupType") : "");
            ucDetails.put("homeLookupType", user.has("homeLookupType") ? user.getString("homeLookupType") : "");
            ucDetails.put("current_event", mMap1);
            ucDetails.put("not_authorized_reasons", user.has("not_authorized_reasons") ? user.getString("not_authorized_reasons") : "");
            ucDetails.put("not_authorized_code", user.has("not_authorized_code") ? user.getString("not_authorized_code") : "");
            // The text of a JSONObject is at least "{}", so custom_metadata is always added here,
            // as an empty map when the event had none.
            if (!TextUtils.isEmpty(!(customMetaData instanceof JSONObject) ? customMetaData.toString() : customMetaData.toString())) {
                ucDetails.put("custom_metadata", order(customMetaData,mCustomMetaData));
            }

        } catch (JSONException e) {
            Log.e("CPC", String.valueOf(e));
        }
        return ucDetails;
    }
}

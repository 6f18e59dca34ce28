/*
 * Parses an entitlement response into the user's authorization flag, request details, one station
 * entitlement and any restriction reasons. parse builds a new instance and returns it without
 * changing the receiver. The one-argument form selects the geo station parser, and passing
 * "home-station" selects the home parser. Required keys are read in a fixed order, so a missing
 * one logs a JSONException and returns an object filled only up to that point.
 */
package app.auth.cloudpath;

import android.text.TextUtils;
import android.util.Log;


import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CloudPathUserEntitlement2 {

    private String ip;
    private String mvpd;
    private boolean tveAuthorized;
    private String geoZip;
    private double geoLat;
    private double geoLong;
    private String serviceZip;
    private String countryCode;
    private String geoLookupType;
    /**
     * Stays null when the response has no restrictionDetails, when it is neither an array nor an
     * object, or when an entry fails to parse, so callers must check it before iterating.
     */
    private ArrayList<CloudPathNotAuthorizedReason> notAuthorizedReasons;
    /**
     * Holds whatever the chosen station parser returned; both parsers return a
     * CloudPathGeoStationEntitlement.
     */
    private CloudPathStationEntitlement stationEntitlement;

    public void setTveAuthorized(boolean tveAuthorized) {
        this.tveAuthorized = tveAuthorized;
    }

    public String getGeoZip() {
        return this.geoZip;
    }

    public void setGeoLookupType(String geoLookupType) {
        this.geoLookupType = geoLookupType;
    }

    public void setGeoZip(String geoZip) {
        this.geoZip = geoZip;
    }

    public boolean getTveAuthorized() {
        return this.tveAuthorized;
    }

    public void setMvpd(String mvpd) {
        this.mvpd = mvpd;
    }

    @Override
    public String toString() {
        return "CloudPathUserEntitlement{" +
                "tveAuthorized=" + tveAuthorized +
                ", serviceZip='" + serviceZip + '\'' +
                ", mvpd='" + this.mvpd + '\'' +
                ", geoLookupType='" + geoLookupType + '\'' +
                ", geoZip='" + this.geoZip + '\'' +
                ", geoLat=" + geoLat +
                ", geoLong=" + geoLong +
                ", countryCode='" + countryCode + '\'' +
                ", notAuthorizedReasons='" + notAuthorizedReasons + '\'' +
                ", cloudPathStationEntitlement=" + stationEntitlement.toString() +
                '}';
    }

    public CloudPathStationEntitlement getStationEntitlement() {
        return stationEntitlement;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getIp() {
        return this.ip;
    }

    public ArrayList<CloudPathNotAuthorizedReason> getNotAuthorizedReasons() {
        return this.notAuthorizedReasons;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setStationEntitlement(CloudPathStationEntitlement stationEntitlement) {
        this.stationEntitlement = stationEntitlement;
    }

    public void setNotAuthorizedReasons(ArrayList<CloudPathNotAuthorizedReason> notAuthorizedReasons) {
        this.notAuthorizedReasons = notAuthorizedReasons;
    }

    /**
     * Defaults to the geo parser; any station type other than "home-station" has the same effect.
     */
    public CloudPathUserEntitlement2 parse(String json) {
        return parse(json, "geo-station");
    }

    public CloudPathUserEntitlement2 parse(String json, String stationType) {
        CloudPathUserEntitlement2 cloudPathUserEntitlement = new CloudPathUserEntitlement2();

        try {
            JSONObject rootJSONObj = new JSONObject(json);
            // restricted is required, and tveAuthorized is its inverse, so "restricted": true
            // gives false.
            boolean restricted = rootJSONObj.getBoolean("restricted");
            cloudPathUserEntitlement.setTveAuthorized(!restricted);
            JSONObject requestInfo = rootJSONObj.getJSONObject("requestInfo");
            cloudPathUserEntitlement.setGeoLookupType(requestInfo.getString("geoLookupType"));
            // This geoZip is provisional; it is replaced below whenever mvpdid is non-empty.
            cloudPathUserEntitlement.setGeoZip(requestInfo.getString("geoZip"));
            cloudPathUserEntitlement.setIp(requestInfo.getString("ip"));
            cloudPathUserEntitlement.setCountryCode(requestInfo.getString("countryCode"));

            // The match is exact and case-sensitive, so "Home-Station" uses the geo parser. A
            // missing localizedChannelInfo throws here, before mvpd and the restriction reasons
            // are read.
            if (stationType.equals( "home-station")) {
                CloudPathHomeStationEntitlement stationLocalizedChannelInfo = new CloudPathHomeStationEntitlement();
                JSONObject localizedChannelInfo = rootJSONObj.getJSONObject("localizedChannelInfo");
                // The object is turned back into text because fromJson accepts only a string.
                cloudPathUserEntitlement.setStationEntitlement(stationLocalizedChannelInfo.fromJson(localizedChannelInfo.toString()));
            } else {
                CloudPathGeoStationEntitlement stationLocalizedChannelInfo = new CloudPathGeoStationEntitlement();
                JSONObject localizedChannelInfo = rootJSONObj.getJSONObject("localizedChannelInfo");
                cloudPathUserEntitlement.setStationEntitlement(stationLocalizedChannelInfo.fromJson(localizedChannelInfo.toString()));
            }

            cloudPathUserEntitlement.setMvpd(requestInfo.getString("mvpdid"));
            // The value that replaces geoZip depends on mvpdid: one specific id takes
            // encryptedZip, and every other non-empty id takes serviceZip. That key must be
            // present, or parsing stops before restrictionDetails.
            if (!TextUtils.isEmpty(requestInfo.getString("mvpdid"))) {
                if (requestInfo.getString("mvpdid").equals("Comcast_SSO")) {
                    cloudPathUserEntitlement.setGeoZip(requestInfo.getString("encryptedZip"));
                } else {
                    cloudPathUserEntitlement.setGeoZip(requestInfo.getString("serviceZip"));
                }
            }

            // restrictionDetails may hold either an array or a single object
            if (rootJSONObj.has("restrictionDetails")) {
                // getString returns an array or object as its JSON text, and JSONTokener parses it
                // back so the shape can be checked.
                String restrictionDetails = rootJSONObj.getString("restrictionDetails");
                Object json2 = new JSONTokener(restrictionDetails).nextValue();

                if (json2 instanceof JSONArray) {
                    JSONArray jsonReasons = (JSONArray) json2;
                    ArrayList<CloudPathNotAuthorizedReason> notAuthorizedReasons = new ArrayList<>();
                    for (int i = 0; i < jsonReasons.length(); i++) {
                        CloudPathNotAuthorizedReason reason = new CloudPathNotAuthorizedReason();
                        // Each entry needs code, description and dev; a missing key throws before
                        // the list is stored, so the reasons stay null rather than partial.
                        JSONObject object = (JSONObject) jsonReasons.get(i);
                        reason.setCode(object.getString("code"));
                        reason.setDescription(object.getString("description"));
                        reason.setDev(object.getString("dev"));
                        notAuthorizedReasons.add(reason);
                    }
                    cloudPathUserEntitlement.setNotAuthorizedReasons(notAuthorizedReasons);
                } else if (json2 instanceof JSONObject) {
                    ArrayList<CloudPathNotAuthorizedReason> notAuthorizedReasons = new ArrayList<>();
                    CloudPathNotAuthorizedReason reason = new CloudPathNotAuthorizedReason();
                    reason.setCode(((JSONObject) json2).getString("code"));
                    reason.setDescription(((JSONObject) json2).getString("description"));
                    reason.setDev(((JSONObject) json2).getString("dev"));
                    notAuthorizedReasons.add(reason);
                    // A single object becomes a one-element list, so callers see the same type
                    // either way.
                    cloudPathUserEntitlement.setNotAuthorizedReasons(notAuthorizedReasons);
                }
            }
        } catch (JSONException ex) {
            // Depending on where the failure happened, the station entitlement, mvpd, the zip
            // override and the restriction reasons may all be unset.
            Log.e("AuthModule", String.valueOf(ex));
        }
        return cloudPathUserEntitlement;
    }
}

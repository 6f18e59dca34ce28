/*
 * Parses a geo entitlement response into a user record: whether TVE access is allowed, request
 * location details, the provider id, a station entitlement and any reasons for refusal.
 * parseGeoEndpointEntitleData fills and returns a new instance and leaves the receiver alone. The
 * one-argument form passes geo-station as the station. The station details are handed to either
 * the home-station or the geo-station entitlement parser, chosen by the station argument. A JSON
 * error is logged, and the partly filled instance is returned.
 */
package com.cylara.cpc.core.entitledmetadata;

import android.text.TextUtils;
import android.util.Log;

import app.auth.cloudpath.CloudPathGeoStationEntitlement;
import app.auth.cloudpath.CloudPathHomeStationEntitlement;
import app.auth.cloudpath.CloudPathNotAuthorizedReason;
import app.auth.cloudpath.CloudPathStationEntitlement;


import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CloudPathUserEntitlement {

    /**
     * True when the response's restricted flag is false.
     */
    private boolean tveAuthorized;
    private String serviceZip;
    private String mvpd;
    private String geoLookupType;
    private String geoZip;
    /**
     * The parser never sets geoLat or geoLong; they stay 0.0 unless setGeoLat or setGeoLong is
     * called.
     */
    private double geoLat;
    private double geoLong;
    private String countryCode;
    private String ip;
    /**
     * Stays null unless restrictionDetails is present and parses to an array or an object.
     */
    private ArrayList<CloudPathNotAuthorizedReason> notAuthorizedReasons;
    private CloudPathStationEntitlement cloudPathStationEntitlement;
    
    public CloudPathStationEntitlement getCloudPathStationEntitlement() {
        return cloudPathStationEntitlement;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public double getGeoLat() {
        return geoLat;
    }

    public double getGeoLong() {
        return geoLong;
    }

    public String getGeoLookupType() {
        return geoLookupType;
    }

    public String getGeoZip() {
        return geoZip;
    }

    public String getIp() {
        return ip;
    }

    public String getMvpd() {
        return mvpd;
    }

    public ArrayList<CloudPathNotAuthorizedReason> getNotAuthorizedReasons() {
        return notAuthorizedReasons;
    }

    public String getServiceZip() {
        return serviceZip;
    }

    public boolean isTveAuthorized() {
        return tveAuthorized;
    }

    /**
     * restricted, requestInfo (with geoLookupType, geoZip, ip, countryCode and mvpdid) and
     * localizedChannelInfo are required; a missing one leaves every later field unset. Only the
     * exact text home-station picks the home-station parser, and any other value uses the
     * geo-station parser.
     */
    public CloudPathUserEntitlement parseGeoEndpointEntitleData(String encodedResult, String station) {
        CloudPathUserEntitlement pathProgramMetadata = new CloudPathUserEntitlement();
        JSONObject jsonObject = null;
        try {

            jsonObject = new JSONObject(encodedResult);
            boolean restricted = jsonObject.getBoolean("restricted");
            pathProgramMetadata.setTveAuthorized(!restricted);

            JSONObject requestInfoStr = jsonObject.getJSONObject("requestInfo");
            pathProgramMetadata.setGeoLookupType(requestInfoStr.getString("geoLookupType"));
            // When parsing completes, this value is overwritten below by encryptedZip or
            // serviceZip.
            pathProgramMetadata.setGeoZip(requestInfoStr.getString("geoZip"));
            pathProgramMetadata.setIp(requestInfoStr.getString("ip"));
            pathProgramMetadata.setCountryCode(requestInfoStr.getString("countryCode"));

            if(station.equals("home-station")) {
                CloudPathHomeStationEntitlement homeStationEntitlement = new CloudPathHomeStationEntitlement();

                JSONObject homeStationInfoStr = jsonObject.getJSONObject("localizedChannelInfo");
                // Both branches pass the same JSON text; only the parser class differs.
                pathProgramMetadata.setCloudPathStationEntitlement(homeStationEntitlement.fromJson(!(homeStationInfoStr instanceof JSONObject) ? homeStationInfoStr.toString() : homeStationInfoStr.toString()));
            } else {
                CloudPathGeoStationEntitlement geoStationEntitlement = new CloudPathGeoStationEntitlement();
                JSONObject geoStationInfoStr = jsonObject.getJSONObject("localizedChannelInfo");
                pathProgramMetadata.setCloudPathStationEntitlement(geoStationEntitlement.fromJson(!(geoStationInfoStr instanceof JSONObject) ? geoStationInfoStr.toString() : geoStationInfoStr.toString()));
            }

            pathProgramMetadata.setMvpd(requestInfoStr.getString("mvpdid"));

            // One specific mvpdid value takes the zip from encryptedZip, and every other value,
            // including an empty one, takes it from serviceZip. If the chosen key is missing, this
            // throws.
            if(!TextUtils.isEmpty(requestInfoStr.getString("mvpdid")) && requestInfoStr.getString("mvpdid").equals("Comcast_SSO")) {
                pathProgramMetadata.setGeoZip(requestInfoStr.getString("encryptedZip"));
            } else {
                pathProgramMetadata.setGeoZip(requestInfoStr.getString("serviceZip"));
            }

            if(jsonObject.has("restrictionDetails")) {
                // getString returns the text form of any value, so a nested array or object is
                // turned into text here and parsed again by JSONTokener, just like a string that
                // holds encoded JSON.
                String restrictionStr = jsonObject.getString("restrictionDetails");
                Object mjsonObject = new JSONTokener(restrictionStr).nextValue();

                // An array gives one reason per element, and each element needs code, description
                // and dev; for example, two elements give a list of two.
                if(mjsonObject instanceof JSONArray) {
                    JSONArray array = (JSONArray) mjsonObject;
                    ArrayList<CloudPathNotAuthorizedReason> authorizedReasons = new ArrayList<>();
                    for (int i=0; i<array.length(); i++){
                        CloudPathNotAuthorizedReason authorizedReason = new CloudPathNotAuthorizedReason();
                        JSONObject jsonObject1 = (JSONObject) array.get(i);
                        authorizedReason.setCode(jsonObject1.getString("code"));
                        authorizedReason.setDescription(jsonObject1.getString("description"));
                        authorizedReason.setDev(jsonObject1.getString("dev"));
                        authorizedReasons.add(authorizedReason);
                    }
                    pathProgramMetadata.setNotAuthorizedReasons(authorizedReasons);
                } else if(mjsonObject instanceof JSONObject) {
                    ArrayList<CloudPathNotAuthorizedReason> authorizedReasons = new ArrayList<>();
                            CloudPathNotAuthorizedReason authorizedReason = new CloudPathNotAuthorizedReason();
                        authorizedReason.setCode(((JSONObject) mjsonObject).getString("code"));
                        authorizedReason.setDescription(((JSONObject) mjsonObject).getString("description"));
                        authorizedReason.setDev(((JSONObject) mjsonObject).getString("reasons"));
                    authorizedReasons.add(authorizedReason);
                    pathProgramMetadata.setNotAuthorizedReasons(authorizedReasons);
                }
            }

        } catch (JSONException e) {
            Log.e("CPC", String.valueOf(e));
        }
        return pathProgramMetadata;
    }
    /**
     * Same parsing as above, always with the geo-station parser.
     */
    public CloudPathUserEntitlement parseGeoEndpointEntitleData(String encodedResult) {
        return parseGeoEndpointEntitleData(encodedResult, "geo-station");
    }
    public void setCloudPathStationEntitlement(CloudPathStationEntitlement cloudPathStationEntitlement) {
        this.cloudPathStationEntitlement = cloudPathStationEntitlement;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setGeoLat(double geoLat) {
        this.geoLat = geoLat;
    }

    public void setGeoLong(double geoLong) {
        this.geoLong = geoLong;
    }

    public void setGeoLookupType(String geoLookupType) {
        this.geoLookupType = geoLookupType;
    }

    public void setGeoZip(String geoZip) {
        this.geoZip = geoZip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMvpd(String mvpd) {
        this.mvpd = mvpd;
    }

    public void setNotAuthorizedReasons(ArrayList<CloudPathNotAuthorizedReason> notAuthorizedReasons) {
        this.notAuthorizedReasons = notAuthorizedReasons;
    }

    public void setServiceZip(String serviceZip) {
        this.serviceZip = serviceZip;
    }

    public void setTveAuthorized(boolean tveAuthorized) {
        this.tveAuthorized = tveAuthorized;
    }

    /**
     * Leaves out ip; the reasons list prints through its own toString.
     */
    @Override
    public String toString() {
        return "CloudPathUserEntitlement{" +
                "tveAuthorized=" + tveAuthorized +
                ", serviceZip='" + serviceZip + '\'' +
                ", mvpd='" + mvpd + '\'' +
                ", geoLookupType='" + geoLookupType + '\'' +
                ", geoZip='" + geoZip + '\'' +
                ", geoLat=" + geoLat +
                ", geoLong=" + geoLong +
                ", countryCode='" + countryCode + '\'' +
                ", notAuthorizedReasons='" + notAuthorizedReasons + "\'" +
                ", cloudPathStationEntitlement=" + cloudPathStationEntitlement +
                '}';
    }
}

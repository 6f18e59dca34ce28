/*
 * Holds the metadata of one ad as plain strings, copied once from a JSON response object in the
 * constructor and afterwards exposed only through getters, so an instance never changes after
 * construction. No value is parsed or checked: IDs, names, dates and the creative duration all
 * stay as the text found in the JSON. Any key absent from the response leaves its field null.
 * Callers must therefore treat every getter as possibly returning null and do their own parsing of
 * dates or durations.
 */
package com.cylara.logic.model;

import org.json.JSONObject;

public class AdInfo {

    /**
     * Identifier and tag fields; each holds the response value as text, or null when its key was
     * missing.
     */
    private String mrmCreativeRenditionID;
    private String mrmAdUnitID;
    private String mrmCampaignID;
    private String mrmPlacementID;
    private String mrmAdvertiserID;
    private String siteSectionTag;

    private String resellerName;
    private String mrmResellerID;
    private String creativeName;
    private String mrmCreativeID;
    private String creativeDuration;
    private String thirdPartyTagProvider;
    private String adUnit;
    private String advertiserName;
    private String siteSectionName;
    private String mrmSiteSectionID;
    /**
     * Start and end dates are kept as the raw response strings; no date format is assumed or
     * validated here.
     */
    private String creativeInstanceStartDate;
    private String creativeInstanceEndDate;
    private String campaignName;
    private String campaignStartDate;
    private String campaignEndDate;
    private String placementName;
    private String placementStartDate;
    private String placementEndDate;

    /**
     * Reads each field with optString and a null fallback, so a missing key yields null rather
     * than an empty string. A non-string value is stored in its string form, e.g. a
     * creativeDuration of 30 becomes "30". The JSON object itself must not be null, since the
     * first read dereferences it.
     */
    public AdInfo(JSONObject responseJSONObject) {
        resellerName = responseJSONObject.optString("resellerName", null);
        mrmResellerID =responseJSONObject.optString("mrmResellerID", null);
        creativeName =  responseJSONObject.optString("creativeName", null);
        mrmCreativeID = responseJSONObject.optString("mrmCreativeID", null);
        creativeDuration = responseJSONObject.optString("creativeDuration", null);
        thirdPartyTagProvider = responseJSONObject.optString("thirdPartyTagProvider", null);
        creativeInstanceStartDate = responseJSONObject.optString("creativeInstanceStartDate", null);
        creativeInstanceEndDate = responseJSONObject.optString("creativeInstanceEndDate", null);
        mrmCreativeRenditionID = responseJSONObject.optString("mrmCreativeRenditionID", null);
        adUnit = responseJSONObject.optString("adUnit", null);
        mrmAdUnitID = responseJSONObject.optString("mrmAdUnitID", null);
        campaignName = responseJSONObject.optString("campaignName", null);
        mrmCampaignID =  responseJSONObject.optString("mrmCampaignID", null);
        campaignStartDate = responseJSONObject.optString("campaignStartDate", null);
        campaignEndDate = responseJSONObject.optString("campaignEndDate", null);
        placementName = responseJSONObject.optString("placementName", null);
        mrmPlacementID = responseJSONObject.optString("mrmPlacementID", null);
        placementStartDate = responseJSONObject.optString("placementStartDate", null);
        placementEndDate = responseJSONObject.optString("placementEndDate", null);
        advertiserName = responseJSONObject.optString("advertiserName", null);
        mrmAdvertiserID = responseJSONObject.optString("mrmAdvertiserID", null);
        siteSectionName =  responseJSONObject.optString("siteSectionName", null);
        mrmSiteSectionID = responseJSONObject.optString("mrmSiteSectionID", null);
        siteSectionTag = responseJSONObject.optString("siteSectionTag", null);

    }

    /**
     * Getters return the stored strings unchanged and may return null for any key the response
     * lacked.
     */
    public String getMrmCreativeRenditionID() {
        return mrmCreativeRenditionID;
    }

    public String getMrmAdUnitID() {
        return mrmAdUnitID;
    }

    public String getMrmCampaignID() {
        return mrmCampaignID;
    }

    public String getMrmPlacementID() {
        return mrmPlacementID;
    }

    public String getMrmAdvertiserID() {
        return mrmAdvertiserID;
    }

    public String getSiteSectionTag() {
        return siteSectionTag;
    }

    public String getResellerName() {
        return resellerName;
    }

    public String getMrmResellerID() {
        return mrmResellerID;
    }

    public String getCreativeName() {
        return creativeName;
    }

    public String getMrmCreativeID() {
        return mrmCreativeID;
    }

    public String getCreativeDuration() {
        return creativeDuration;
    }

    public String getThirdPartyTagProvider() {
        return thirdPartyTagProvider;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getSiteSectionName() {
        return siteSectionName;
    }

    public String getMrmSiteSectionID() {
        return mrmSiteSectionID;
    }

    public String getCreativeInstanceStartDate() {
        return creativeInstanceStartDate;
    }

    public String getCreativeInstanceEndDate() {
        return creativeInstanceEndDate;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getCampaignStartDate() {
        return campaignStartDate;
    }

    public String getCampaignEndDate() {
        return campaignEndDate;
    }

    public String getPlacementName() {
        return placementName;
    }

    public String getPlacementStartDate() {
        return placementStartDate;
    }

    public String getPlacementEndDate() {
        return placementEndDate;
    }
}

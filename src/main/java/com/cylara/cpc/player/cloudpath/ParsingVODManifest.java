/*
 * Turns a player manifest JSON string into the one ManifestObject this parser owns, which every
 * call updates and returns. parseManifestObject stops early with only an error map when the
 * manifest says entitled is false; otherwise it reads the end card through Gson, the A/B test ids,
 * cue-point strings from the nested metadata JSON and the manifest path. It then passes the
 * adBeaconsData string to filterAdsData, which builds one range object per ad pod with its start,
 * end, pod tracking URLs and parsed ads. The AdMetaData argument is kept in a field so
 * filterAdsData can notify it about first ads.
 */
package com.cylara.cpc.player.cloudpath;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.cylara.cpc.metadata.AdMetaData;
import com.cylara.cpc.player.adsModel.AdBreakInstance;
import com.cylara.cpc.player.adsModel.Companion;
import com.cylara.cpc.player.adsModel.OMVerification;
import com.cylara.cpc.player.adsModel.TrackingUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsing VOD manifest class information about playing video
 */

public class ParsingVODManifest {

    /**
     * cloudpathMetaData manifest json object
     **/
    private ManifestObject manifestObject;
    /**
     * Set by parseManifestObject before filterAdsData runs; when null, no first-ad calls are made.
     */
    private AdMetaData adMetaData;

    public ParsingVODManifest() {
        super();
        // The same instance is filled and returned by every parseManifestObject call on this
        // parser, so fields a later manifest does not set keep their earlier values.
        this.manifestObject = new ManifestObject();
    }

    /**
     * Parsing mainfest file
     * @param jsonWrapper the json wrapper
     */
    @SuppressWarnings("unchecked")
    private void filterAdsData(String jsonWrapper) {
        // Starting empty and at 0 means a failure before any pod is finished still stores an empty
        // beacon list and a duration of 0.
        JSONArray beaconArray = new JSONArray();
        long end = 0L;
        try {
            JSONObject adsJson = new JSONObject(jsonWrapper);
            JSONArray adpods = adsJson.getJSONArray("pods");
            // Read after "pods", so when "pods" is missing the exception skips this and the
            // duration stays 0.
            end = adsJson.getLong("endTime");
            boolean isSiteSectionId = adsJson.has("siteSectionId");
            if (isSiteSectionId)
                manifestObject.setSiteSectionID(adsJson.getString("siteSectionId"));
            else
                manifestObject.setSiteSectionID("");
            String startRange = "start",endRange="end";
            for (int i = 0; i < adpods.length(); i++) {
                JSONObject adpod = (JSONObject) adpods.get(i);
                // Filter Top Level Entries
                JSONObject rangeObject = new JSONObject();
                // getInt truncates while the end rounds each part: startTime 12.7 and duration
                // 30.4 give start 12 and end 13 + 30 = 43.
                rangeObject.put(startRange, adpod.getInt("startTime"));
                rangeObject.put(endRange, Math.round(adpod.getDouble("startTime")) + Math.round(adpod.getDouble("duration")));
                JSONArray ads = adpod.getJSONArray("ads");
                List<AdBreakInstance> adBreak = new ArrayList<AdBreakInstance>();
                /** adding Ad Instance **/
                for (int j = 0; j < ads.length(); j++) {
                    JSONObject jsonObject = (JSONObject) adpod.getJSONArray("ads").get(j);
                    AdBreakInstance instance = new AdBreakInstance();
                    instance.setId(jsonObject.getString("id"));
                    instance.setStartTime(jsonObject.getDouble("startTime"));
                    instance.setDuration(jsonObject.getDouble("duration"));
                    instance.setAdTitle(jsonObject.getString("adTitle"));
                    instance.setCreativeRenditionId(jsonObject.getString("selectedRenditionId"));
                    // Unlike the pod range this is not rounded, so the same numbers give 12.7 +
                    // 30.4 = 43.1.
                    instance.setEndTime(jsonObject.getDouble("startTime") + jsonObject.getDouble("duration"));

                    // The first branch tests the pod index, so every ad of the first pod gets the
                    // preroll call; in later pods only each pod's first ad gets
                    // startCallForFirstAds. With two pods of two ads, pod 0 makes two preroll
                    // calls, pod 1 makes one first-ads call.
                    if ((adMetaData != null) && (i == 0) && (!TextUtils.isEmpty(manifestObject.getSiteSectionID()))){
                        adMetaData.startCallForPrerollFirstAd(instance, adsJson.getString("siteSectionId"));
                    }else if ((adMetaData != null) && (j == 0) && (!TextUtils.isEmpty(manifestObject.getSiteSectionID()))){
                        adMetaData.startCallForFirstAds(instance, adsJson.getString("siteSectionId"));
                    }
                    /** Companion parsing **/
                    JSONArray companionArray = jsonObject.getJSONArray("companions");
                    ArrayList<Companion> companionList = new ArrayList<Companion>();
                    for (int k = 0; k < companionArray.length(); k++)
                    {
                        JSONObject companionObj = (JSONObject) companionArray.get(k);
                        Companion companion = new Companion();
                        companion.setApiFramework(companionObj.has("apiFramework") ? companionObj.getString("apiFramework"):"");
                        companion.setData(companionObj.has("data") ? companionObj.getString("data"):"");
                        companion.setHeight(companionObj.has("height") ? companionObj.getInt("height"):0);
                        companion.setWidth(companionObj.has("width") ? companionObj.getInt("width"):0);
                        companion.setType(companionObj.has("type") ? companionObj.getString("type"):"");
                        companion.setTracking(companionObj.has("tracking") ? companionObj.getString("tracking"):"");
                        companionList.add(companion);
                    }
                    instance.setCompanions(companionList);

                    /** parsing OM verifications **/
                    JSONArray omVerificationArray = new JSONArray();
                    // Optional: without "verifications" the ad gets an empty list.
                    if(jsonObject.has("verifications"))
                        omVerificationArray = jsonObject.getJSONArray("verifications");
                    ArrayList<OMVerification> omVerificationList = new ArrayList<OMVerification>();
                    for (int l = 0; l < omVerificationArray.length(); l++)
                    {
                        JSONObject omObj = (JSONObject) omVerificationArray.get(l);
                        OMVerification omVerification= new OMVerification();
                        omVerification.setVendorKey(omObj.has("vendorKey") ? omObj.getString("vendorKey"):"");
                        omVerification.setJavaScriptResourceUrl(omObj.has("javascriptResourceUrl") ? omObj.getString("javascriptResourceUrl"):"");
                        omVerification.setVerificationParam(omObj.has("verificationParameters") ? omObj.getString("verificationParameters"):"");
                        omVerificationList.add(omVerification);
                    }
                    instance.setOmVerification(omVerificationList);

                    /** parsing par parameters **/
                    JSONArray parArray = new JSONArray();
                    if(jsonObject.has("pars"))
                        parArray = jsonObject.getJSONArray("pars");
                    HashMap<String,String> pars = new HashMap();
                    for (int l = 0; l < parArray.length(); l++)
                    {
                        JSONObject parObj = (JSONObject) parArray.get(l);
                        // Only these five names are kept; each par needs "name" and "value", and a
                        // repeated name overwrites the earlier value.
                        String[] parString = {"moat","_fw_advertiser_name","hulu_industry","moat_callback","moat_on_youtube"};
                        for(int s = 0 ; s < parString.length ; s++){
                            if(parObj.get("name").toString().equals(parString[s])){
                                pars.put(parString[s],parObj.get("value").toString());
                            }
                        }

                    }
                    instance.setPars(pars);
                    /** Filter Tracking URLS **/
                    JSONArray trackingUrls = jsonObject.getJSONArray("trackingUrls");
                    // Tracking URLs with a startTime are grouped by that time rounded to whole
                    // seconds, so 14.6 and 15.2 both land under 15; the rest are grouped by their
                    // "event" value.
                    HashMap<Integer, List<String>> trackingUrl = new HashMap<Integer, List<String>>();
                    HashMap<String, List<String>> eventTrackingUrl = new HashMap<String, List<String>>();
                    for (int k = 0; k < trackingUrls.length(); k++) {
                        JSONObject urlObject = (JSONObject) trackingUrls.get(k);
                        int starttime;
                        if (urlObject.has("startTime")) {
                            double startTime = urlObject.getDouble("startTime");
                            starttime = (int) Math.round(startTime);
                        } else {
                            // -1 marks "no start time", so an entry whose startTime rounds to -1
                            // is also grouped by event and then needs an "event" key.
                            starttime = -1;
                        }

                        //  Filter out tracking urls with fixed times...
						if (starttime != -1) {
							List<String> existingEntries = trackingUrl.get(starttime);
							if (existingEntries == null) {
								existingEntries = new ArrayList<String>();
								trackingUrl.put(starttime, existingEntries);
							}
							existingEntries.add(urlObject.getString("url"));
						} else {
							// Or by event type ...
							String eventType = urlObject.getString("event");
							List<String> existingEntries = eventTrackingUrl.get(eventType);
							if (existingEntries == null) {
								existingEntries = new ArrayList<String>();
								eventTrackingUrl.put(eventType, existingEntries);
							}
							existingEntries.add(urlObject.getString("url"));
						}
					}
					instance.setTrackingUrls(trackingUrl);
					instance.setEventTrackingUrl(eventTrackingUrl);
					/** End tracking url **/
					adBreak.add(instance);
				}
				/** Filter pod level tracking events **/
				JSONArray trackEvents = adpod.getJSONArray("trackingUrls");
				// Pod-level events, unlike the per-ad ones, are kept as an ordered list of event
				// and URL pairs.
				ArrayList<TrackingUrls> trackingEventUrls = new ArrayList<TrackingUrls>();
				for (int j = 0; j < trackEvents.length(); j++) {
					JSONObject eventObject = (JSONObject) trackEvents.get(j);
					String eventType = eventObject.getString("event");
					String eventUrl = eventObject.getString("url");
					trackingEventUrls.add(new TrackingUrls(eventType, eventUrl));
				}
				// Readers of the ads beacons find each pod's start, end, "trackingUrl" and "ads"
				// under these keys.
				rangeObject.put("trackingUrl", trackingEventUrls);
				rangeObject.put("ads", adBreak);
				adpod.getInt("duration");
				// Pods are appended in order, so a failure inside pod n leaves pods 0 to n-1 in
				// the stored array.
				beaconArray.put(rangeObject);
			}
		} catch (JSONException e) {
			// The error is only logged; control falls through so the partial results below are
			// still stored.
			Log.e("CPC", String.valueOf(e));
		}
		// Stored even when parsing failed part way
		manifestObject.setVodDuration(end);
		manifestObject.setAdsBeacons(beaconArray);
	}

	/**
	 * Parse manifest object string.
	 * 
	 * @param playerManifestContent
	 *            the player manifest content
	 * @param adMetaData
	 *            the ad metadata notified about first ads
	 * @return the manifest object, or null if the content could not be parsed
	 */
	@SuppressWarnings("unchecked")
	public ManifestObject parseManifestObject(String playerManifestContent, AdMetaData adMetaData) {
		// Stored before parsing so filterAdsData, called at the end of this method, can use it.
		this.adMetaData = adMetaData;
		try {
			JSONObject manifestJson = new JSONObject(playerManifestContent);
			boolean isEntitlement = manifestJson.has("entitled");
			/** If content is not entitled ***/
			if ((isEntitlement) && !manifestJson.getBoolean("entitled")) {
				HashMap dictionary = new HashMap();
				// Code and description are kept as strings, or null when the manifest lacks them.
				dictionary.put("errorCode", (manifestJson.has("code")) ? manifestJson.get("code").toString() : null);
				dictionary.put("errorDescription", (manifestJson.has("description")) ? manifestJson.get("description").toString() : null);
				manifestObject.setEntitlement(dictionary);
				return manifestObject;
			}
			// Required: a missing "adBeaconsData" throws and the method returns null.
			String adBeaconData = manifestJson.getString("adBeaconsData");
			// A missing or empty endCard leaves any end card from an earlier call in place;
			// malformed endCard JSON makes Gson throw an unchecked exception that the
			// JSONException handler does not catch.
			String endCardJsonData = (manifestJson.has("endCard")) ? manifestJson.getString("endCard"):"";
			if (!(endCardJsonData.equals(""))) {
				Gson gson = new Gson();
				EndCard endCard = gson.fromJson(endCardJsonData, EndCard.class);
				manifestObject.setEndCard(endCard);
			}
			String experimentID = (manifestJson.has("am_extmp")) ? manifestJson.getString("am_extmp") : "";
			String audienceID = (manifestJson.has("am_abtestid")) ? manifestJson.getString("am_abtestid") : "";
			String variantID = (manifestJson.has("am_abvrtd")) ? manifestJson.getString("am_abvrtd") : "";
			// Without "metadata", neither cue points nor nbcuId are set on this call.
			String metaDataJson = (manifestJson.has("metadata")) ? manifestJson.getString("metadata"):"";
			if (!metaDataJson.equals("")) {
				JSONObject manifestObjectData = new JSONObject(metaDataJson);
				// Each missing key becomes "", which CuePoints treats as no value, so that
				// start/end pair is stored as nulls.
				String startTitleSequence = (manifestObjectData.has("startTitleSequence")) ? manifestObjectData.getString("startTitleSequence") : "";
				String endTitleSequence = (manifestObjectData.has("endTitleSequence")) ? manifestObjectData.getString("endTitleSequence") : "";
				String startPreviouslySequence = (manifestObjectData.has("startPreviouslyOnSequence")) ? manifestObjectData.getString("startPreviouslyOnSequence") : "";
				String endPreviouslySequence = (manifestObjectData.has("endPreviouslyOnSequence")) ? manifestObjectData.getString("endPreviouslyOnSequence") : "";
				String startTeaseSequence = (manifestObjectData.has("startTeaseSequence")) ? manifestObjectData.getString("startTeaseSequence") : "";
				String endTeaseSequence = (manifestObjectData.has("endTeaseSequence")) ? manifestObjectData.getString("endTeaseSequence") : "";
				String nbcuId = (manifestObjectData.has("nbcuId")) ? manifestObjectData.getString("nbcuId"):"";
				manifestObject.setNbcuId(nbcuId);
				// Arguments follow the constructor order: title, previously-on, then tease pairs.
				CuePoints cuePoints = new CuePoints(startTitleSequence, endTitleSequence, startPreviouslySequence,
						endPreviouslySequence, startTeaseSequence, endTeaseSequence);
				manifestObject.setCuePoints(cuePoints);
			}
			// Required: if missing, the method returns null, but the end card, cue points and
			// nbcuId set above stay on the shared object.
			String videoURL = manifestJson.getString("manifestPath");
			manifestObject.setVideoURL(videoURL);
			manifestObject.setExperimentTemplateId(experimentID);
			manifestObject.setAudienceId(audienceID);
			manifestObject.setVariantId(variantID);
			// Runs last and handles its own JSONException, so bad ad data still returns the object
			// with the fields set above.
			filterAdsData(adBeaconData); // call to parse mainfest file
		} catch (JSONException e) {
			Log.e("CPC", String.valueOf(e));
			// Any JSONException outside the ad data makes the whole result null.
			return null;
		}
		return manifestObject;
	}
}

package com.cylara.cpc.player.cloudpath;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * Manifest object class information about playing video
 */

@SuppressWarnings("rawtypes")
public class ManifestObject {

	/**
	 * One JSON object per ad pod, built by ParsingVODManifest with "start", "end", "trackingUrl"
	 * and "ads" entries.
	 */
	private JSONArray adsBeacons;
	/**
	 * Set only when the manifest reports the content as not entitled; holds "errorCode" and
	 * "errorDescription", either of which may be null.
	 */
	private HashMap entitlement;
	private String videoURL, siteSectionID;

	private String audienceId, experimentTemplateId, variantId;

	/**
	 * Null when the manifest has no "metadata" entry.
	 */
	private CuePoints cuePoints;

	private String nbcuId;

	/**
	 * Taken from the ad data's "endTime"; stays 0 if that key could not be read.
	 */
	private long vodDuration;

	/**
	 * Null when the manifest has no "endCard" entry.
	 */
	private EndCard endCard;


	/**
	 * Gets the ads beacons.
	 * 
	 * @return the ads beacons
	 */
	public JSONArray getAdsBeacons() {
		return adsBeacons;
	}

	/**
	 * Gets the audience id.
	 * 
	 * @return the audience id
	 */
	public String getAudienceId() {
		return audienceId;
	}

	/**
	 * Gets the cue points.
	 * 
	 * @return the cue points
	 */
	public CuePoints getCuePoints() {
		return cuePoints;
	}
	public EndCard getEndCard() {
		return endCard;
	}
	/**
	 * Gets the entitlement.
	 * 
	 * @return the entitlement
	 */
	public HashMap getEntitlement() {
		return entitlement;
	}

	/**
	 * Gets the experiment template id.
	 * 
	 * @return the experiment template id
	 */
	public String getExperimentTemplateId() {
		return experimentTemplateId;
	}

	/**
	 * Gets the nbcu id.
	 * 
	 * @return the nbcu id
	 */
	public String getNbcuId() {
		return nbcuId;
	}

	/**
	 * Gets the siteSection id.
	 *
	 * @return the siteSectionID
     */
	public String getSiteSectionID() {return siteSectionID;}

	/**
	 * Gets the variant id.
	 * 
	 * @return the variant id
	 */
	public String getVariantId() {
		return variantId;
	}

	/**
	 * Gets the video url.
	 * 
	 * @return the video url
	 */
	public String getVideoURL() {
		return videoURL;
	}

	/**
	 * Gets the vod duration.
	 * 
	 * @return the vod duration
	 */
	public long getVodDuration() {
		return vodDuration;
	}

	/**
	 * Sets the ads beacons.
	 * 
	 * @param adsBeacons
	 *            the new ads beacons
	 */
	public void setAdsBeacons(JSONArray adsBeacons) {
		this.adsBeacons = adsBeacons;
	}

	/**
	 * Sets the audience id.
	 * 
	 * @param audienceId
	 *            the new audience id
	 */
	public void setAudienceId(String audienceId) {
		this.audienceId = audienceId;
	}

	/**
	 * Sets the cue points.
	 * 
	 * @param cuePoints
	 *            the new cue points
	 */
	public void setCuePoints(CuePoints cuePoints) {
		this.cuePoints = cuePoints;
	}
	public void setEndCard(EndCard endCard) {
		this.endCard = endCard;
	}

	/**
	 * Sets the entitlement.
	 * 
	 * @param entitlement
	 *            the entitlement
	 */
	public void setEntitlement(HashMap entitlement) {
		this.entitlement = entitlement;
	}

	/**
	 * Sets the experiment template id.
	 * 
	 * @param experimentTemplateId
	 *            the new experiment template id
	 */
	public void setExperimentTemplateId(String experimentTemplateId) {
		this.experimentTemplateId = experimentTemplateId;
	}

	/**
	 * Sets the nbcu id.
	 * 
	 * @param nbcuId
	 *            the new nbcu id
	 */
	public void setNbcuId(String nbcuId) {
		this.nbcuId = nbcuId;
	}

	/**
	 * Sets the siteSection id.
	 *
	 * @param siteSectionID
	 *            the new siteSectionID
	 */
	public void setSiteSectionID(String siteSectionID) {this.siteSectionID = siteSectionID;}

	/**
	 * Sets the variant id.
	 * 
	 * @param variantId
	 *            the new variant id
	 */
	public void setVariantId(String variantId) {
		this.variantId = variantId;
	}

	/**
	 * Sets the video url.
	 * 
	 * @param videoURL
	 *            the new video url
	 */
	public void setVideoURL(String videoURL) {
		this.videoURL = videoURL;
	}

	/**
	 * Sets the vod duration.
	 * 
	 * @param vodDuration
	 *            the new vod duration
	 */
	public void setVodDuration(long vodDuration) {
		this.vodDuration = vodDuration;
	}

}

/*
 * Holds display and ad metadata for one program, read from the assetInfo object of a JSON
 * response. parseGeoEndPointMetaData fills and returns a new instance and leaves the receiver
 * untouched, so it can be called on any instance. Most setters are private, so only the parser
 * sets those fields; authenticated, displayCallToAction, epl and nbcuId have public setters. A
 * JSON error is logged, and the partly filled instance is returned instead of an exception.
 */
package com.cylara.cpc.core.entitledmetadata;

import android.text.TextUtils;
import android.util.Log;


import org.json.JSONException;
import org.json.JSONObject;

public class CloudPathProgramMetadata {

    /**
     * Filled from assetInfo.assetId.
     */
    private String eventId;
    private String externalId;
    private String title;
    private String tsStart;
    private String tsEnd;
    /**
     * Filled from assetInfo.externalAdId.
     */
    private String ssaiAdId;
    /**
     * Filled from assetInfo.subRating.
     */
    private String episodeContentSubrating;
    private String episodeNumber;
    private String episodeTitle;
    private String genres;
    private String longDescription;
    private String longTitle;
    private String seasonNumber;
    private String tvRating;

    /**
     * Set last during parsing, so any earlier JSON error leaves it false, even though an absent
     * key would mean true.
     */
    private boolean authenticated;
    private String displayCallToAction;
    private boolean epl;
    private String nbcuId;

    private void setEpisodeContentSubrating(String episodeContentSubrating) {
        this.episodeContentSubrating = episodeContentSubrating;
    }

    private void setEpisodeNumber(String episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    private void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    private void setEventId(String eventId) {
        this.eventId = eventId;
    }

    private void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    private void setGenres(String genres) {
        this.genres = genres;
    }

    private void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    private void setLongTitle(String longTitle) {
        this.longTitle = longTitle;
    }

    private void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    private void setSsaiAdId(String ssaiAdId) {
        this.ssaiAdId = ssaiAdId;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void setTsEnd(String tsEnd) {
        this.tsEnd = tsEnd;
    }

    private void setTsStart(String tsStart) {
        this.tsStart = tsStart;
    }

    private void setTvRating(String tvRating) {
        this.tvRating = tvRating;
    }

    public String getDisplayCallToAction() {
        return displayCallToAction;
    }

    public String getEpisodeContentSubrating() {
        return episodeContentSubrating;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public String getEventId() {
        return eventId;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getGenres() {
        return genres;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public String getNbcuId() {
        return nbcuId;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getSsaiAdId() {
        return ssaiAdId;
    }

    public String getTitle() {
        return title;
    }

    public String getTsEnd() {
        return tsEnd;
    }

    public String getTsStart() {
        return tsStart;
    }

    public String getTvRating() {
        return tvRating;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public boolean isEpl() {
        return epl;
    }

    /**
     * title, assetId, tvRating and externalAdId are required and are read first. If any of them is
     * missing, the exception skips every later field, leaving the strings null and both flags
     * false. The optional fields fall back to "" or false.
     */
    public CloudPathProgramMetadata parseGeoEndPointMetaData(String encodedResult) {
        CloudPathProgramMetadata pathProgramMetadata = new CloudPathProgramMetadata();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(encodedResult);
            JSONObject assetInfo = jsonObject.getJSONObject("assetInfo");
            pathProgramMetadata.setTitle(assetInfo.getString("title"));
            pathProgramMetadata.setEventId(assetInfo.getString("assetId"));
            // getString reads a JSON null as the text "null", so both null and an empty string
            // become TV-G; for example "tvRating": null gives TV-G, while "TV-14" is kept as is.
            String tvRating = (assetInfo.getString("tvRating").equals("null") || TextUtils.isEmpty(assetInfo.getString("tvRating"))) ? "TV-G" : assetInfo.getString("tvRating");
            pathProgramMetadata.setTvRating(tvRating);
            pathProgramMetadata.setSsaiAdId(assetInfo.getString("externalAdId"));
            pathProgramMetadata.setLongDescription(assetInfo.has("longDescription") ? assetInfo.getString("longDescription") : "");
            pathProgramMetadata.setTsStart(assetInfo.has("tsStart") ? assetInfo.getString("tsStart") : "");
            pathProgramMetadata.setTsEnd(assetInfo.has("tsEnd") ? assetInfo.getString("tsEnd") : "");
            pathProgramMetadata.setGenres(assetInfo.has("genres") ? assetInfo.getString("genres") : "");
            pathProgramMetadata.setLongTitle(assetInfo.has("longTitle") ? assetInfo.getString("longTitle") : "");
            pathProgramMetadata.setEpisodeTitle(assetInfo.has("episodeTitle") ? assetInfo.getString("episodeTitle") : "");
            pathProgramMetadata.setEpisodeContentSubrating(assetInfo.has("subRating") ? assetInfo.getString("subRating") : "");
            pathProgramMetadata.setEpisodeNumber(assetInfo.has("episodeNumber") ? assetInfo.getString("episodeNumber") : "");
            pathProgramMetadata.setSeasonNumber(assetInfo.has("seasonNumber") ? assetInfo.getString("seasonNumber") : "");
            pathProgramMetadata.setExternalId(assetInfo.has("externalId") ? assetInfo.getString("externalId") : "");
            // Absent means false; a present value that is not boolean throws and stops parsing
            // here.
            pathProgramMetadata.setEpl(assetInfo.has("epl") && assetInfo.getBoolean("epl"));
            pathProgramMetadata.setDisplayCallToAction(assetInfo.has("displayCallToAction") ? assetInfo.getString("displayCallToAction") : "");
            pathProgramMetadata.setNbcuId(assetInfo.has("nbcuId") ? assetInfo.getString("nbcuId") : "");

            // An absent key counts as authenticated.
            pathProgramMetadata.setAuthenticated(assetInfo.has("authenticated") ? assetInfo.getBoolean("authenticated") : true);

        } catch (JSONException exception) {
            Log.e("CPC", String.valueOf(exception));
        }
        return pathProgramMetadata;
    }

    /**
     * Public, unlike the setters above, so callers can change this flag after parsing.
     */
    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public void setDisplayCallToAction(String displayCallToAction) {
        this.displayCallToAction = displayCallToAction;
    }

    public void setEpl(boolean epl) {
        this.epl = epl;
    }

    public void setNbcuId(String nbcuId) {
        this.nbcuId = nbcuId;
    }

    /**
     * Prints one field per line; epl and nbcuId are left out, and the category and tveAuthorized
     * entries are fixed text, not field values.
     */
    @Override
    public String toString() {
        return "CloudPathProgramMetadata{" +
                "eventId='" + eventId + "',\n" +
                " externalId='" + externalId + "',\n" +
                " title='" + title + "',\n" +
                " tsStart='" + tsStart + "',\n" +
                " tsEnd='" + tsEnd + "',\n" +
                " ssaiAdId='" + ssaiAdId + "',\n" +
                " category='16843752',\n" +
                " episodeContentSubrating='" + episodeContentSubrating + "',\n" +
                " episodeNumber='" + episodeNumber + "',\n" +
                " episodeTitle='" + episodeTitle + "',\n" +
                " genres='" + genres + "',\n" +
                " longDescription='" + longDescription + "',\n" +
                " longTitle='" + longTitle + "',\n" +
                " seasonNumber='" + seasonNumber + "',\n" +
                " tvRating='" + tvRating + "',\n" +
                " authenticated='" + authenticated + "',\n" +
                " displayCallToAction='" + displayCallToAction + "',\n" +
                " tveAuthorized='tve-authorized'}";
    }
}

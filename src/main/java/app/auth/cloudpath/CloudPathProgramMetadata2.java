/*
 * Maps the assetInfo object of an asset JSON payload onto a program-metadata holder for titles,
 * ids, timestamps, ratings, episode details and flags. fromJson builds a new instance through
 * mostly private setters and returns it without touching the receiver; the getters then expose the
 * parsed values. Five keys are read without a presence check, so a missing one throws, is logged,
 * and leaves every later field unset. Optional keys default to "" or false, except authenticated,
 * which defaults to true.
 */
package app.auth.cloudpath;

import android.text.TextUtils;
import android.util.Log;


import org.json.JSONException;
import org.json.JSONObject;

public class CloudPathProgramMetadata2 {

    private String eventId;
    private String externalId;
    private String title;
    /**
     * False unless assetInfo holds a true "epl"; isEpl and getEpl both return it.
     */
    private boolean epl;
    private String nbcuId;
    private String tsStart;
    private String tsEnd;
    private String ssaiAdId;
    private String longTitle;
    private String genres;
    private String tvRating;
    /**
     * Defaults to true in fromJson when the key is absent, unlike epl, which defaults to false.
     */
    private boolean authenticated;
    private String seasonNumber;
    private String episodeTitle;
    private String episodeNumber;
    private String longDescription;
    private String episodeContentSubrating;

    /**
     * Setters for parsed fields are private so only fromJson fills them; the four public setters
     * (authenticated, displayCallToAction, nbcuId, epl) let callers change those values after
     * parsing.
     */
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

    public void setAuthenticated(boolean isAuthenticated) {
        this.authenticated = isAuthenticated;
    }

    /**
     * Backed by a field declared further down, after toString; after a completed fromJson it is ""
     * when the key is missing.
     */
    public String getDisplayCallToAction() {
        return this.displayCallToAction;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getEventId() {
        return this.eventId;
    }

    public String getSsaiAdId() {
        return ssaiAdId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTsEnd() {
        return this.tsEnd;
    }

    public String getTsStart() {
        return this.tsStart;
    }

    @Override
    public String toString() {
        // Category prints a fixed number and tveAuthorized a fixed text, not any field;
        // externalId, longDescription and episodeContentSubrating have no getters and are visible
        // only here.
        return "CloudPathProgramMetadata{" +
                "eventId='" + this.eventId + '\'' +
                ",\n externalId='" + this.externalId + '\'' +
                ",\n title='" + this.title + '\'' +
                ",\n tsStart='" + this.tsStart + '\'' +
                ",\n tsEnd='" + this.tsEnd + '\'' +
                ",\n ssaiAdId='" + this.ssaiAdId + '\'' +
                ",\n category='" + 16843752 + '\'' +
                ",\n episodeContentSubrating='" + this.episodeContentSubrating + '\'' +
                ",\n episodeNumber='" + this.episodeNumber + '\'' +
                ",\n episodeTitle='" + this.episodeTitle + '\'' +
                ",\n genres='" + this.genres + '\'' +
                ",\n longDescription='" + this.longDescription + '\'' +
                ",\n longTitle='" + this.longTitle + '\'' +
                ",\n seasonNumber='" + this.seasonNumber + '\'' +
                ",\n tvRating='" + this.tvRating + '\'' +
                ",\n authenticated='" + this.authenticated + '\'' +
                ",\n displayCallToAction='" + this.displayCallToAction + '\'' +
                ",\n tveAuthorized='" + "tve-authorized"  + '\'' +
                '}';
    }

    private String displayCallToAction;

    private void setSubRating(String subRating) {
        this.episodeContentSubrating = subRating;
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

    public void setDisplayCallToAction (String displayCallToAction) {
        this.displayCallToAction = displayCallToAction;
    }

    public void setNbcuId (String nbcuId) {
        this.nbcuId = nbcuId;
    }

    public String getGenres() {
        return genres;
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
     * Returns the same field as isEpl.
     */
    public boolean getEpl() {
        return epl;
    }

    /**
     * Returns the same field as isAuthenticated.
     */
    public boolean getAuthenticated() {
        return authenticated;
    }

    /** The media id is the asset id (event id). */
    public String getMediaId() {
        return eventId;
    }

    /**
     * Expects the full payload wrapping an assetInfo object; the receiver's own fields are neither
     * read nor written, so callers must use the returned instance.
     */
    public CloudPathProgramMetadata2 fromJson(String json) {
        CloudPathProgramMetadata2 programMetadata = new CloudPathProgramMetadata2();

        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing assetInfo throws before anything is set, so the result then holds only
            // nulls and false flags; authenticated also stays false in that case, not its parsed
            // default of true.
            JSONObject assetObject = jsonObject.getJSONObject("assetInfo");
            programMetadata.setTitle(assetObject.getString("title"));
            programMetadata.setEventId(assetObject.getString("assetId"));
            // Reads tvRating three times: the text "null" or an empty value falls back to "TV-G",
            // so "" gives "TV-G" and "TV-14" stays "TV-14". The key must exist, or a JSONException
            // skips every later field.
            String tvRating = assetObject.getString("tvRating").equals
                    ("null") || TextUtils.isEmpty
                    (assetObject.getString("tvRating")) ? "TV-G" : assetObject.getString
                    ("tvRating");
            programMetadata.setTvRating(tvRating);
            // externalAdId is the last required key; every field read after it is optional.
            programMetadata.setSsaiAdId(assetObject.getString("externalAdId"));

            String longDescription = assetObject.has("longDescription") ? assetObject.getString
                    ("longDescription") : "";
            programMetadata.setLongDescription(longDescription);

            String tsStart = assetObject.has("tsStart") ? assetObject.getString("tsStart") : "";
            programMetadata.setTsStart(tsStart);

            String tsEnd = assetObject.has("tsEnd") ? assetObject.getString("tsEnd") : "";
            programMetadata.setTsEnd(tsEnd);

            String genres = assetObject.has("genres") ? assetObject.getString("genres") : "";
            programMetadata.setGenres(genres);

            String longTitle = assetObject.has("longTitle") ? assetObject.getString("longTitle") : "";
            programMetadata.setLongTitle(longTitle);

            String episodeTitle = assetObject.has("episodeTitle") ? assetObject.getString("episodeTitle") : "";
            programMetadata.setEpisodeTitle(episodeTitle);

            String subRating = assetObject.has("subRating") ? assetObject.getString("subRating") : "";
            programMetadata.setSubRating(subRating);

            String episodeNumber = assetObject.has("episodeNumber") ? assetObject.getString("episodeNumber") : "";
            programMetadata.setEpisodeNumber(episodeNumber);

            String seasonNumber = assetObject.has("seasonNumber") ? assetObject.getString("seasonNumber") : "";
            programMetadata.setSeasonNumber(seasonNumber);

            String externalId = assetObject.has("externalId") ? assetObject.getString("externalId") : "";
            programMetadata.setExternalId(externalId);

            // getBoolean also accepts the strings "true" and "false"; any other value throws and
            // stops parsing here.
            boolean epl = assetObject.has("epl") && assetObject.getBoolean("epl");
            programMetadata.setEpl(epl);

            String displayCallToAction = assetObject.has("displayCallToAction") ? assetObject.getString("displayCallToAction") : "";
            programMetadata.setDisplayCallToAction(displayCallToAction);

            String nbcuId = assetObject.has("nbcuId") ? assetObject.getString("nbcuId") : "";
            programMetadata.setNbcuId(nbcuId);

            // Missing "authenticated" counts as authenticated
            boolean isAuthenticated = !assetObject.has("authenticated") || assetObject.getBoolean("authenticated");
            programMetadata.setAuthenticated(isAuthenticated);

        } catch (JSONException ex) {
            // Only the exception text is logged; the returned object is never null, even when
            // nothing was parsed.
            Log.e("AuthModule", String.valueOf(ex));
        }
        return programMetadata;
    }

    public void setEpl(boolean epl) {
        this.epl = epl;
    }

}

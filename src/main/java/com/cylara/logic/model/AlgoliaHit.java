/*
 * Gson model of one search hit. Its getters derive the analytics selection type and the list row
 * type from which parts (movie, series, video) are present and from the "type" string. The
 * NullSafe getters return a new empty part on each call when the hit lacks one, and that object is
 * not stored back.
 */
package com.cylara.logic.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One search hit: a video (episode or clip), series or movie with its parts.
 */
public class AlgoliaHit implements Serializable {
    public static final String TYPE_EPISODE = "episode";
    public static final String TYPE_CLIP = "clip";

    String objectID;
    String type;
    String searchSelectionType;
    AlgoliaVideo video;
    AlgoliaSeries series;
    AlgoliaMovies movie;
    public AlgoliaSeason algoliaSeason;
    AlgoliaEpisegment episegment;
    ArrayList<AlgoliaIncludedEntities> includedEntities;
    /**
     * Transient, so neither Gson nor Java serialization carries the referrer or the position. The
     * caller sets them after parsing.
     */
    transient String referrer;
    public transient int positionInList;

    public String getObjectID() { return objectID; }
    /** The selection type for analytics (the hit's own, else its kind), capitalized when asked. */
    public String getSearchSelectionType(boolean capitalized) {
        // Chooses in order: the explicit value, then "movie" when a movie is present, then
        // "series" for a series without a video, then the raw type. Example: series present, video
        // null, capitalized true gives "series" and then "Series"; a hit with both series and
        // video of type "episode" gives "Episode".
        String selection = searchSelectionType != null ? searchSelectionType
                : movie != null ? "movie" : series != null && video == null ? "series" : type;
        if (!capitalized || selection == null || selection.isEmpty()) {
            return selection;
        }
        return Character.toUpperCase(selection.charAt(0)) + selection.substring(1);
    }
    public AlgoliaVideo getVideo() { return video; }
    /**
     * Returns a new empty AlgoliaVideo each time the hit has none, so changes to it are lost.
     */
    public AlgoliaVideo getVideoNulLSafe() { return video != null ? video : new AlgoliaVideo(); }
    public AlgoliaSeries getSeries() { return series; }
    public AlgoliaSeries getSeriesNullSafe() { return series != null ? series : new AlgoliaSeries(); }
    public AlgoliaMovies getMovie() { return movie; }
    public AlgoliaMovies getMovieNullSafe() { return movie != null ? movie : new AlgoliaMovies(); }
    public AlgoliaSeason getSeason() { return algoliaSeason; }
    public AlgoliaEpisegment getEpisegment() { return episegment; }
    public ArrayList<AlgoliaIncludedEntities> getIncludedEntities() { return includedEntities; }
    public String getMpxGuid() { return video != null ? video.getMpxGuid() : null; }
    public String getReferrer() { return referrer; }
    public void setReferrer(String referrer) { this.referrer = referrer; }
    public int getPositionInList() { return positionInList; }
    public void setPositionInList(int positionInList) { this.positionInList = positionInList; }

    /** The search list's row type: 3 clip, 4 episode, 6 movie, 5 series. */
    public int getItemType() {
        if (movie != null) {
            return 6;
        }
        if (isTypeClip()) {
            return 3;
        }
        if (isTypeEpisode()) {
            return 4;
        }
        return 5;
    }

    public boolean isTypeEpisode() { return TYPE_EPISODE.equalsIgnoreCase(type); }
    public boolean isTypeClip() { return TYPE_CLIP.equalsIgnoreCase(type); }
}

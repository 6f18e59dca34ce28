package com.cylara.logic.model;

import java.io.Serializable;
import java.util.List;

/**
 * The episode part of a search hit; airDate is in epoch seconds.
 */
public class AlgoliaEpisegment implements Serializable {
    String title;
    String shortDescription;
    String longDescription;
    /**
     * Gson leaves missing numbers at 0, so 0 means no episode number.
     */
    int episodeNumber;
    /**
     * Epoch seconds, so multiply by 1000 for java.util.Date. A missing value is 0.
     */
    long airDate;
    List<String> genres;

    public String getTitle() { return title; }
    public String getShortDescription() { return shortDescription; }
    public String getLongDescription() { return longDescription; }
    public int getEpisodeNumber() { return episodeNumber; }
    public long getAirDate() { return airDate; }

    /** The first genre, or null. */
    public String getFirstGenre() { return genres != null && !genres.isEmpty() ? genres.get(0) : null; }
}

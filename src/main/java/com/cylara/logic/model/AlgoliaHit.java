package com.cylara.logic.model;

import java.io.Serializable;
import java.util.List;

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
    AlgoliaSeries movie;
    AlgoliaSeason algoliaSeason;
    AlgoliaEpisegment episegment;
    List<AlgoliaIncludedEntities> includedEntities;
    transient String referrer;
    transient int positionInList;

    public String getObjectID() { return objectID; }
    public String getSearchSelectionType() { return searchSelectionType; }
    public AlgoliaVideo getVideo() { return video; }
    public AlgoliaVideo getVideoNulLSafe() { return video != null ? video : new AlgoliaVideo(); }
    public AlgoliaSeries getSeries() { return series; }
    public AlgoliaSeries getSeriesNullSafe() { return series != null ? series : new AlgoliaSeries(); }
    public AlgoliaSeries getMovie() { return movie; }
    public AlgoliaSeries getMovieNullSafe() { return movie != null ? movie : new AlgoliaSeries(); }
    public AlgoliaSeason getSeason() { return algoliaSeason; }
    public AlgoliaEpisegment getEpisegment() { return episegment; }
    public List<AlgoliaIncludedEntities> getIncludedEntities() { return includedEntities; }
    public String getMpxGuid() { return video != null ? video.getMpxGuid() : null; }
    public String getReferrer() { return referrer; }
    public void setReferrer(String referrer) { this.referrer = referrer; }
    public int getPositionInList() { return positionInList; }
    public void setPositionInList(int positionInList) { this.positionInList = positionInList; }

    public boolean isTypeEpisode() { return TYPE_EPISODE.equalsIgnoreCase(type); }
    public boolean isTypeClip() { return TYPE_CLIP.equalsIgnoreCase(type); }
}

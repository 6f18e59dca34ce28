package com.cylara.logic.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The entities a series hit carries along (its latest video, season and episode).
 */
public class AlgoliaIncludedEntities implements Serializable {
    /**
     * The JSON keys are "video" and "season", not the field names. episegment uses its field name.
     */
    @SerializedName("video")
    AlgoliaVideo algoliaVideo;
    @SerializedName("season")
    AlgoliaSeason algoliaSeason;
    AlgoliaEpisegment episegment;

    public AlgoliaVideo getAlgoliaVideo() { return algoliaVideo; }
    public AlgoliaVideo getAlgoliaVideoNullSafe() { return algoliaVideo != null ? algoliaVideo : new AlgoliaVideo(); }
    public AlgoliaSeason getAlgoliaSeason() { return algoliaSeason; }
    public AlgoliaEpisegment getEpisegment() { return episegment; }

    /** The lock badge shows for a locked video. */
    public boolean lockBadgeVisible() {
        // No video means no badge.
        return algoliaVideo != null && algoliaVideo.isLocked();
    }
}

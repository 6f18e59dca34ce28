package com.cylara.logic.model;

import java.util.List;

/**
 * A page of search results: the hits and the totals.
 */
public class AlgoliaRootSearch {
    List<AlgoliaHit> hits;
    /**
     * Gson leaves the counts at 0 and hits null when keys are missing.
     */
    int nbHits;
    int nbPages;
    String queryID;

    public List<AlgoliaHit> getHits() { return hits; }
    public int getNbHits() { return nbHits; }
    public int getNbPages() { return nbPages; }
    public String getQueryId() { return queryID; }
}

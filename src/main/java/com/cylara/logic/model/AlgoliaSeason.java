package com.cylara.logic.model;

import java.io.Serializable;

/**
 * The season of a search hit.
 */
public class AlgoliaSeason implements Serializable {
    /**
     * 0 when the hit has no season number.
     */
    int seasonNumber;

    public int getSeasonNumber() { return seasonNumber; }
}

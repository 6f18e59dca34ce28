package com.cylara.logic.model;

/**
 * The movie of a search hit: the series fields with its short display title.
 */
public class AlgoliaMovies extends AlgoliaSeries {
    /**
     * Inherits every series field, including brands and title art.
     */
    String shortDisplayTitle;

    /** The short display title, else the title. */
    public String getShortDisplayTitle() { return shortDisplayTitle != null ? shortDisplayTitle : getTitle(); }
}

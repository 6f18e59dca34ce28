/*
 * Gson model of the series (and, through AlgoliaMovies, movie) part of a search hit. Its NullSafe
 * getters turn missing values into "" or an empty image.
 */
package com.cylara.logic.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The series (or movie) of a search hit.
 */
public class AlgoliaSeries implements Serializable {
    String title;
    String sortTitle;
    String shortDescription;
    String urlAlias;
    AlgoliaImageObject titleArt;
    AlgoliaImage keyArtWithLogo;
    /**
     * Public and mutable: callers can read or replace the brand list directly, not only through
     * getBrands.
     */
    public ArrayList<AlgoliaBrand> brands;

    public String getTitle() { return title; }
    public String getSortTitle() { return sortTitle; }
    public String getShortDescription() { return shortDescription; }
    public String getUrlAlias() { return urlAlias; }
    /** The title, "" when there is none. */
    public String getTitleNullSafe() { return title != null ? title : ""; }
    public AlgoliaImageObject getTitleArt() { return titleArt; }
    public ArrayList<AlgoliaBrand> getBrands() { return brands; }

    /**
     * The fresh AlgoliaImage has a null path, so getPathNullSafe on it yields "". It is a new
     * object on each call and is not stored.
     */
    public AlgoliaImage getKeyArtWithLogoNullSafe() { return keyArtWithLogo != null ? keyArtWithLogo : new AlgoliaImage(); }
}

package com.cylara.logic.model;

import java.io.Serializable;
import java.util.List;

/**
 * The series (or movie) of a search hit.
 */
public class AlgoliaSeries implements Serializable {
    String title;
    String sortTitle;
    String shortDescription;
    String urlAlias;
    String titleArt;
    AlgoliaImage keyArtWithLogo;
    public List<AlgoliaBrand> brands;

    public String getTitle() { return title; }
    public String getSortTitle() { return sortTitle; }
    public String getShortDescription() { return shortDescription; }
    public String getUrlAlias() { return urlAlias; }
    public String getTitleArt() { return titleArt; }
    public List<AlgoliaBrand> getBrands() { return brands; }

    public AlgoliaImage getKeyArtWithLogoNullSafe() { return keyArtWithLogo != null ? keyArtWithLogo : new AlgoliaImage(); }
}

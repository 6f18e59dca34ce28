package com.cylara.logic.model;

import com.cylara.logic.jsonapi.Resource;

/**
 * A movie found by search: titles, link alias, key art and brand.
 */
public class Movie extends Resource {
    String shortTitle;
    String urlAlias;
    ImageDerivative image;
    AlgoliaBrand brand;

    public String getShortTitle() { return shortTitle; }
    public void setShortTitle(String shortTitle) { this.shortTitle = shortTitle; }
    public String getUrlAlias() { return urlAlias; }
    public void setUrlAlias(String urlAlias) { this.urlAlias = urlAlias; }
    public ImageDerivative getImage() { return image; }
    public void setImage(ImageDerivative image) { this.image = image; }
    public AlgoliaBrand getBrand() { return brand; }
    public void setBrand(AlgoliaBrand brand) { this.brand = brand; }

    /** The brand, or an empty one. */
    public AlgoliaBrand getBrandNullSafe() {
        return brand != null ? brand : new AlgoliaBrand();
    }
}

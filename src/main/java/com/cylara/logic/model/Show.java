/*
 * Holds a show as the content API delivers it, on top of the shared resource fields: titles, link
 * alias, analytics and favorite ids, images, brand, gradient ints, colors, and per-viewer
 * watchlist and list-position state. Getters marked @Bindable feed data-bound layouts. Several
 * getters turn missing data into a fallback rather than null: the resource id for the internal id,
 * an empty brand, color 0, or false for the image check.
 */
package com.cylara.logic.model;

import androidx.databinding.Bindable;

import com.cylara.logic.jsonapi.Resource;
import com.cylara.logic.jsonapi.annotation.Relationship;

/**
 * A show (series) resource: titles, link alias, images, brand and colors, plus the viewer's
 * watchlist state.
 */
public class Show extends Resource {
    String internalId;
    String shortTitle;
    String longTitle;
    String urlAlias;
    String analyticsTitle;
    String favoriteId;
    String appTuneIn;
    /**
     * Marked with the "image" relationship name; posterImage and brand carry no such mark.
     */
    @Relationship("image")
    ImageDerivative image;
    ImageDerivative posterImage;
    AlgoliaBrand brand;
    int gradientStart;
    int gradientEnd;
    /**
     * Read here only by getShowColor; it is public, so other code can read or set it directly.
     */
    public Color colors;
    boolean applyHighlight;
    /**
     * isResourceOnWatchlist reads it, but nothing here sets it, so it stays false unless it is
     * assigned from outside these methods.
     */
    boolean resourceOnWatchlist;
    /**
     * Stays -1 until setPositionInList gives a position.
     */
    int positionInList = -1;

    /** The internal id; the resource id when none was given. */
    public String getInternalId() { return internalId != null ? internalId : getId(); }

    @Bindable
    public String getShortTitle() { return shortTitle; }
    public void setShortTitle(String shortTitle) { this.shortTitle = shortTitle; }
    public String getLongTitle() { return longTitle; }
    public void setLongTitle(String longTitle) { this.longTitle = longTitle; }
    public String getUrlAlias() { return urlAlias; }
    public void setUrlAlias(String urlAlias) { this.urlAlias = urlAlias; }
    public String getAnalyticsTitle() { return analyticsTitle; }
    public void setAnalyticsTitle(String analyticsTitle) { this.analyticsTitle = analyticsTitle; }
    public String getFavoriteId() { return favoriteId; }
    public void setFavoriteId(String favoriteId) { this.favoriteId = favoriteId; }

    @Bindable
    public String getAppTuneIn() { return appTuneIn; }

    @Bindable
    public ImageDerivative getImage() { return image; }
    public void setImage(ImageDerivative image) { this.image = image; }
    public ImageDerivative getPosterImage() { return posterImage; }
    public void setPosterImage(ImageDerivative posterImage) { this.posterImage = posterImage; }

    public AlgoliaBrand getBrand() { return brand; }
    public void setBrand(AlgoliaBrand brand) { this.brand = brand; }

    /** The brand, or an empty one. */
    public AlgoliaBrand getBrandNullSafe() { return brand != null ? brand : new AlgoliaBrand(); }

    public int getGradientStart() { return gradientStart; }
    public void setGradientStart(int gradientStart) { this.gradientStart = gradientStart; }
    public int getGradientEnd() { return gradientEnd; }
    public void setGradientEnd(int gradientEnd) { this.gradientEnd = gradientEnd; }

    /** The show's primary color on dark backgrounds; 0 when it has no colors. */
    @Bindable
    public int getShowColor() {
        // Both colors and its dark set must be present; otherwise the result is 0, which as a
        // color int is fully transparent.
        return colors != null && colors.dark != null ? colors.dark.primary : 0;
    }

    public boolean isApplyHighlight() { return applyHighlight; }
    public boolean isResourceOnWatchlist() { return resourceOnWatchlist; }
    public int getPositionInList() { return positionInList; }
    public void setPositionInList(int positionInList) { this.positionInList = positionInList; }

    /** True when the show has a key-art image with a URL. */
    public boolean hasTopValidTopShowImages() {
        // Each check guards the next: a null image, a null value from getImage or an empty one all
        // give false.
        return image != null && image.getImage() != null && !image.getImage().isEmpty();
    }
}

package com.cylara.logic.model;

import java.io.Serializable;

/**
 * The brand (network) of a search hit.
 */
public class AlgoliaBrand implements Serializable {
    String title;
    String displayTitle;
    String resourceId;
    AlgoliaImageObject whiteBrandLogo;
    /**
     * Boxed, so it may be null when the hit omits it.
     */
    public Boolean isMostRecentBrand;
    /**
     * transient, so Gson and Java serialization both skip it. After a round trip, the hit's own
     * logo shows again.
     */
    transient String whiteBrandLogoMapped;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    /** The display title, else the title. */
    public String getDisplayTitle() { return displayTitle != null ? displayTitle : title; }
    public String getResourceId() { return resourceId; }

    /** The white logo; one set from another model wins over the hit's own. */
    public AlgoliaImageObject getWhiteBrandLogo() { return whiteBrandLogoMapped != null ? new AlgoliaImageObject(whiteBrandLogoMapped) : whiteBrandLogo; }
    public void setWhiteBrandLogoMapped(String whiteBrandLogoMapped) { this.whiteBrandLogoMapped = whiteBrandLogoMapped; }

    public boolean shouldShowBrandLogo() {
        AlgoliaImageObject logo = getWhiteBrandLogo();
        // An empty path counts as no logo, the same as a missing one.
        return logo != null && logo.getPath() != null && !logo.getPath().isEmpty();
    }
}

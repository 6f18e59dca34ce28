/*
 * Holds recommendation, metadata, scheduling, branding and access fields for an end card, with
 * Lombok's @Data generating accessors, equals, hashCode and toString. getImage wraps the stored
 * image string in an ImageDerivative, while getImageUrl returns the raw string.
 */
package com.cylara.logic.model;

import java.util.ArrayList;

import lombok.Data;

@Data
public class EndCard {

    private String id;
    private String type;
    private String recommendationType;

    private String mpxGuid;
    private String seriesTitle;
    private String title;
    private String videoMetadata;
    private String description;

    private ArrayList<AvailabilityInfo> mpxTveEntitlementWindows;
    private String enableCreditCue;
    private String startCreditCueTiming;
    private String endCreditCueTiming;
    private String sunrise;
    private String sunset;

    private String image;

    private String clipBadge;
    private String buttonLabel;
    private String urlAlias;
    private String permalink;
    private String programmingType;

    private AuthAccess authAccess;

    private String favoritesTag;
    private String labelBadge;
    private String whiteBrandLogo;
    private String brandDisplayTitle;

    private String mpxAccountId;
    private String mpxAdPolicy;

    private String resourceId;
    private String channelId;
    private String brandTitle;

    /**
     * Never returns null. Without stored access data it builds a new AuthAccess that allows
     * connected TV devices and the mobile app, and this object is not stored back in the field.
     */
    public AuthAccess getAuthAccessNullSafe() {

        AuthAccess authAccess = getAuthAccess();
        if (authAccess == null) {
            // if missing, allow access on connected TV devices and the mobile app
            authAccess = new AuthAccess();
            authAccess.setConnectedTvDevice(true);
            authAccess.setMobileApp(true);
        }
        return authAccess;
    }

    public boolean shouldShowBrandLogo() {
        return true;
    }

    /**
     * Because this method exists, Lombok generates no getter of its own for image. Callers get a
     * new ImageDerivative on every call, and getImageUrl gives the plain string.
     */
    public ImageDerivative getImage() {
        ImageDerivative imageDerivative = new ImageDerivative();
        imageDerivative.setImage(image);

        return imageDerivative;
    }

    public String getImageUrl() {
        return image;
    }
}

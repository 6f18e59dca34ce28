/*
 * Gson model of the video part of a search hit. Numbers the JSON omits stay 0 and booleans stay
 * false; the NullSafe getters build fresh default objects that are not stored back.
 */
package com.cylara.logic.model;

import java.io.Serializable;
import java.util.List;

/**
 * The video of a search hit: ids, availability (epoch seconds), entitlement windows and access.
 */
public class AlgoliaVideo implements Serializable {
    String mpxGuid;
    String resourceId;
    /**
     * Primitive longs, so an absent sunrise or sunset reads as 0, not as a missing value.
     */
    long sunrise;
    long sunset;
    boolean locked;
    boolean watched;
    boolean fullEpisode;
    AlgoliaBrand brand;
    AlgoliaImage keyFrames;
    AuthAccess authAccess;
    List<EntitlementWindow> mpxTveEntitlementWindows;

    public String getMpxGuid() { return mpxGuid; }
    public String getResourceId() { return resourceId; }
    public long getSunrise() { return sunrise; }
    public long getSunset() { return sunset; }
    public boolean isLocked() { return locked; }
    public boolean isWatched() { return watched; }
    public boolean isFullEpisode() { return fullEpisode; }
    public AlgoliaBrand getBrand() { return brand; }
    /**
     * Returns a new empty brand, whose display title is null, when the video has none.
     */
    public AlgoliaBrand getBrandNullSafe() { return brand != null ? brand : new AlgoliaBrand(); }
    public AlgoliaImage getKeyFrames() { return keyFrames; }
    public List<EntitlementWindow> getMpxTveEntitlementWindows() { return mpxTveEntitlementWindows; }

    /** The access rules; without them, playable on TV devices and in the mobile app. */
    public AuthAccess getAuthAccessNullSafe() {
        if (authAccess != null) {
            return authAccess;
        }
        AuthAccess access = new AuthAccess();
        access.setConnectedTvDevice(true);
        access.setMobileApp(true);
        return access;
    }

    /**
     * One availability window: its start and end times and the entitlement name. Primitive fields
     * default to 0 when the JSON omits them.
     */
    public static class EntitlementWindow implements Serializable {
        long availStartDateTime;
        long availEndDateTime;
        String entitlement;

        public long getAvailStartDateTime() { return availStartDateTime; }
        public long getAvailEndDateTime() { return availEndDateTime; }
        public String getEntitlement() { return entitlement; }
    }
}

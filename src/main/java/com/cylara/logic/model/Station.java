/*
 * Station resource model with data-binding getters for its logos. Lombok supplies accessors and
 * toString, and an equals and hashCode that compare only Station's own fields and ignore those
 * inherited from Resource, because callSuper is false.
 */
package com.cylara.logic.model;

import androidx.databinding.Bindable;

import com.cylara.logic.jsonapi.Resource;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = false)
@ToString
@NoArgsConstructor
@Getter
@Setter
public class Station extends Resource {

    String label;

    String self;

    int internalId;

    String title;

    String stationId;

    String onScreenCallSign;

    String callSign;

    String timezone;

    List<StationLogo> logos;

    String webUrl;

    boolean authorized;

    boolean isAuthKillSwitchOn;

    String dmaCode;

    /**
     * Defaults to Geo, so isGeoStation is true for a fresh Station until another type is set.
     */
    StationType stationType = StationType.Geo;

    @Bindable
    public List<StationLogo> getLogos() {
        return logos;
    }

    /**
     * Returns the first logo whose name contains "white", or null if there is none.
     */
    @Bindable
    public StationLogo getWhiteLogo() {
        if(logos!=null) {
            for (StationLogo logo : logos) {
                // The check is case-sensitive and follows list order, so "White" does not match
                // and the earliest match wins.
                if (logo.getName().contains("white")) {
                    return logo;
                }
            }
        }
        return null;
    }

    public boolean isGeoStation() {
        return stationType == StationType.Geo;
    }
}

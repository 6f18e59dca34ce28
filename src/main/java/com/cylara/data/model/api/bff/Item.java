/*
 * Holds one item of a Gson-parsed response: its component type, meta, treatment list, analytics
 * and a playlist name. It is Serializable and is also moved through Parcels by a wrapper that
 * reads and writes these fields by their names. hasTreatment scans the treatment list, and
 * ComponentType maps JSON component strings to constants.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.Setter;

@Data
public class Item implements Serializable {

    @SerializedName("component")
    private ComponentType component;

    @SerializedName("meta")
    private Meta meta;

    /**
     * The JSON key "treatments" binds to the field "treatment"; the Parcel wrappers look fields up
     * by this name, so renaming it breaks them.
     */
    @SerializedName("treatments")
    private List<String> treatment;

    /**
     * Matches case-insensitively and returns on the first hit. Returns false when the JSON had
     * no "treatments" array, since treatment stays null.
     */
    public boolean hasTreatment(String value) {
        if (treatment == null) {
            return false;
        }
        for (String string: treatment) {
            if (string.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    @Setter
    @SerializedName("analytics")
    private ItemAnalytics itemAnalytics;

    /**
     * Starts as a new AnalyticsData, but the Parcel read path overwrites it with whatever was
     * serialized, which can be null.
     */
    @Setter
    private AnalyticsData analyticsData = new AnalyticsData();

    /**
     * Carried through the Parcel wrappers as a plain string.
     */
    private String playlistMachineName;

    public enum ComponentType {
        @SerializedName("Slide")
        SLIDE_TILE("Slide"),
        @SerializedName("SeriesTile")
        SERIES_TILE("SeriesTile"),
        @SerializedName("VideoTile")
        VIDEO_TILE("VideoTile"),
        @SerializedName("VideoStoryTile")
        VIDEO_STORY_TILE("VideoStoryTile"),
        @SerializedName("SmartTile")
        SMART_TILE("SmartTile"),
        @SerializedName("BrandTile")
        BRAND_TILE("BrandTile"),
        @SerializedName("BrandItemLabel")
        BRAND_ITEM_LABEL("BrandItemLabel"),
        @SerializedName("MovieTile")
        MOVIE_TILE("MovieTile"),
        @SerializedName("LinksSelectableGroup")
        LINKS_SELECTABLE_GROUP("LinksSelectableGroup"),
        /**
         * The pairing is crossed: "SlideTile" maps to SLIDE, while "Slide" maps to SLIDE_TILE.
         */
        @SerializedName("SlideTile")
        SLIDE("SlideTile"),
        @SerializedName("GuideSchedule")
        GUIDE_SCHEDULE("GuideSchedule"),
        @SerializedName("GuideProgram")
        GUIDE_PROGRAM("GuideProgram"),
        @SerializedName("GuideStream")
        GUIDE_STREAM("GuideStream"),
        @SerializedName("EndTiles")
        END_CARD("EndTiles"),
        @SerializedName("EndCardAlternate")
        END_CARD_ALTERNATE("EndCardAlternate"),
        @SerializedName("OnAirNowTile")
        ON_AIR_NOW("OnAirNowTile"),
        @SerializedName("BrandCategoryTile")
        BRAND_CATEGORY_TILE("BrandCategoryTile"),
        @SerializedName("PlaylistTile")
        PLAYLIST_TILE("PlaylistTile"),
        UNKNOWN("Unknown");

        private final String title;

        ComponentType(String title) {
            this.title = title;
        }

        /**
         * Returns the JSON text, so SERIES_TILE prints "SeriesTile"; the Parcel wrappers use
         * name() instead.
         */
        @Override
        public String toString() {
            return title;
        }
    }
}

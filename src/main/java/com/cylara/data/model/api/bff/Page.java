/*
 * Gson maps a page response onto this model: its type, name, featured section, section list,
 * analytics and metadata, with accessors generated by Lombok. The nested PageQuery enum names
 * bundled query files, and each constant's string form is that file's path.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class Page implements Serializable {

    public static final String ALL_BRANDS = "allBrands";

    @SerializedName("data")
    protected PageData data;
    @SerializedName("pageType")
    private PageType pageType;
    @SerializedName("name")
    private String name;
    @SerializedName("featured")
    private Section featured;
    @SerializedName("sections")
    private List<Section> sections;
    @SerializedName("analytics")
    private EpisodeMetadata pageAnalytics;
    /**
     * The "metadata" key is read into the same PageData type as "data" but kept in its own field.
     */
    @SerializedName("metadata")
    private PageData pageMetaData;

    public enum PageType {
        @SerializedName("PAGE")
        PAGE,
        @SerializedName("SERIES")
        SERIES,
        @SerializedName("VIDEO")
        VIDEO,
        @SerializedName("TITLE")
        TITLE,
        UNKNOWN
    }

    public enum PageQuery {
        BONANZA("queries/bonanza.query"),
        PAGE("queries/page.query"),
        VIDEOS_SECTION("queries/videosSection.query"),
        FEATURED_SHOWS_SECTION("queries/featuredShowsSection.query"),
        BRAND_SERIES_GROUPED_BY_CATEGORY("queries/brandSeriesGroupedByCategory.query"),
        END_CARD("queries/endcard.query"),
        ONBOARDING_BRAND_CATEGORIES("queries/onboardingBrandCategories.query"),
        ONBOARDING_CATEGORY_FAVORITES("queries/onboardingCategoryFavorites.query");

        private final String query;

        PageQuery(final String query) {
            this.query = query;
        }

        /**
         * Returns the file path instead of the constant name, so PAGE turns into
         * queries/page.query when made a string.
         */
        @Override
        public String toString() {
            return query;
        }
    }
}

/*
 * Extends Item with a slide's JSON "data" object and builds video preview analytics from the
 * item's analytics. When a slideTile is present, a movie item uses its movie value as both series
 * and title; otherwise it uses series and title. Without a slideTile, an empty
 * VideoPreviewAnalyticsData is returned.
 */
package com.cylara.data.model.api.bff;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.cylara.data.model.api.bff.analytics.VideoPreviewAnalyticsData;
import com.cylara.data.model.api.bff.videopreview.VideoPreviewAnalyticsHolder;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality compares only slideTile and ignores the inherited Item fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class SlideItem extends Item implements VideoPreviewAnalyticsHolder {

    @SerializedName("data")
    private SlideTile slideTile;

    @Override
    public @NonNull
    VideoPreviewAnalyticsData getVideoPreviewAnalyticsData() {
        if (slideTile != null) {
            return new VideoPreviewAnalyticsData(
                    isMovie() ?
                            getItemAnalytics().getMovie() :
                            getItemAnalytics().getSeries(),
                    getItemAnalytics().getSeasonNumber(),
                    isMovie() ?
                            getItemAnalytics().getMovie() :
                            getItemAnalytics().getTitle(),
                    getItemAnalytics().getEpisodeNumber(),
                    slideTile.getV4ID(),
                    null,
                    getItemAnalytics().getProgrammingType(),
                    getItemAnalytics().getBrand() != null ? getItemAnalytics().getBrand().getTitle() : ""
            );

        }
        return new VideoPreviewAnalyticsData();

    }

    /**
     * An item counts as a movie whenever its analytics carry a non-null movie value.
     */
    public boolean isMovie() {
        return getItemAnalytics().getMovie() != null;
    }
}

/*
 * Series entry whose tile arrives under the JSON key data, holding an observable selection flag
 * for data binding and building video preview analytics from the inherited item analytics.
 */
package com.cylara.data.model.api.bff;

import androidx.databinding.ObservableBoolean;

import com.google.gson.annotations.SerializedName;
import com.cylara.data.model.api.bff.analytics.VideoPreviewAnalyticsData;
import com.cylara.data.model.api.bff.VideoPreviewAware;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class SeriesItem extends Item implements Serializable, VideoPreviewAware {

    @SerializedName("data")
    private SeriesTile seriesTile;

    /**
     * setIsSelected changes this same instance instead of replacing it, so views bound to it keep
     * observing.
     */
    public ObservableBoolean isSelected = new ObservableBoolean();

    public void setIsSelected(boolean selected) {
        isSelected.set(selected);
    }

    public ObservableBoolean getIsSelected() {
        return isSelected;
    }

    /**
     * With no tile, an empty analytics object is returned; otherwise the title falls back to the
     * series name, and the content type is fixed as Show.
     */
    @Override
    public VideoPreviewAnalyticsData getVideoPreviewAnalyticsData() {
        if (seriesTile != null) {
            return new VideoPreviewAnalyticsData(
                    getItemAnalytics().getSeries(),
                    null,
                    getItemAnalytics().getTitle() != null
                            ? getItemAnalytics().getTitle()
                            : getItemAnalytics().getSeries(),
                    null,
                    seriesTile.getV4ID(),
                    null,
                    "Show",
                    getItemAnalytics().getBrand().getTitle());
        } else {
            return new VideoPreviewAnalyticsData();
        }
    }
}

/*
 * A page item whose "data" JSON is read as a VideoTile. It serves smart-tile labels and preview
 * analytics from the item's analytics.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;
import com.cylara.data.model.api.bff.analytics.VideoPreviewAnalyticsData;
import com.cylara.data.model.api.bff.videopreview.VideoPreviewAnalyticsHolder;

import lombok.Data;

@Data
public class VideoItem extends Item implements VideoPreviewAnalyticsHolder{

    @SerializedName("data")
    private VideoTile videoTile;

    public String getSmartTileLabel(){
        return getItemAnalytics().getSmartTileLabel();
    }
    public String getSmartTileScenario(){
        return getItemAnalytics().getSmartTileScenario();
    }

    @Override
    public VideoPreviewAnalyticsData getVideoPreviewAnalyticsData() {
        // Arguments follow the field order of VideoPreviewAnalyticsData. With no tile, the no-arg
        // form leaves every field null.
        return videoTile != null ? new VideoPreviewAnalyticsData(getItemAnalytics().getSeries(),
                getItemAnalytics().getSeasonNumber(), getItemAnalytics().getTitle(),
                getItemAnalytics().getEpisodeNumber(), videoTile.getV4ID(), videoTile.getEntitlement(),
                getItemAnalytics().getProgrammingType(), getItemAnalytics().getBrand().getTitle()) : new VideoPreviewAnalyticsData();
    }
}

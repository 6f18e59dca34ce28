/*
 * Item wrapping SmartTileData that implements VideoPreviewAware by forwarding to the video item
 * nested under "tile".
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class SmartTileItem extends Item implements VideoPreviewAware {
    @SerializedName("data")
    private SmartTileData data;

    /**
     * Dereferences data and its video item directly, so both must be non-null before this is
     * called.
     */
    @Override
    public com.cylara.data.model.api.bff.analytics.VideoPreviewAnalyticsData getVideoPreviewAnalyticsData() {
        return getData().getVideoItem().getVideoPreviewAnalyticsData();
    }
}

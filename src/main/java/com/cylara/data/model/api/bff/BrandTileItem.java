/*
 * Item that wraps a brand tile from the JSON "data" object and exposes it to video preview
 * analytics.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class BrandTileItem extends Item implements Serializable, com.cylara.data.model.api.bff.videopreview.VideoPreviewAnalyticsHolder {
    @SerializedName("data")
    private BrandTile brandTile;

    @Override
    public com.cylara.data.model.api.bff.analytics.VideoPreviewAnalyticsData getVideoPreviewAnalyticsData() {
        // Only the tile's v4ID is passed on, with empty strings and one null for the other
        // arguments; a missing tile yields a default-constructed object instead.
        if (brandTile != null) {
            return new com.cylara.data.model.api.bff.analytics.VideoPreviewAnalyticsData("","",
                    "","",
                    brandTile.getV4ID(),
                    null,"","");
        }
        return new com.cylara.data.model.api.bff.analytics.VideoPreviewAnalyticsData();
    }
}

/*
 * Gson-mapped content of a hero block: three title levels, full, compact and logo images, a
 * favorite identifier with its interaction, and a smart tile.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;
import com.cylara.data.model.api.bff.favorite.FavoriteInteraction;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hash code cover only the fields declared here, not those inherited from
 * BaseBffData.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class HeroData extends BaseBffData {

    @SerializedName("title")
    private String title;

    @SerializedName("secondaryTitle")
    private String secondaryTitle;

    @SerializedName("tertiaryTitle")
    private String tertiaryTitle;

    @SerializedName("image")
    private BffImage image;

    @SerializedName("compactImage")
    private BffImage compactImage;

    @SerializedName("favoriteID")
    private String favoriteId;

    @SerializedName("favoriteInteraction")
    private FavoriteInteraction favoriteInteraction;

    @SerializedName("smartTile")
    private SmartTileItem smartTile;

    @SerializedName("titleLogo")
    private BffImage titleLogo;
}

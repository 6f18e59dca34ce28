/*
 * Gson payload for a slideshow: a last-modified string and a list of items. Equality ignores the
 * superclass fields.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class SlideshowData extends BaseBffData {
    @SerializedName("lastModified")
    private String lastModified;
    @SerializedName("items")
    private List<Item> items;
}

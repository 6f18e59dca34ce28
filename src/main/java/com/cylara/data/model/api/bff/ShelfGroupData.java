/*
 * Titled group of sections, read from a JSON object's "listTitle" and "items" keys.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class ShelfGroupData extends BaseBffData{

    @SerializedName("listTitle")
    private String listTitle;

    /**
     * The JSON array "items" fills this list of Section objects.
     */
    @SerializedName("items")
    private List<Section> shelfSections;
}

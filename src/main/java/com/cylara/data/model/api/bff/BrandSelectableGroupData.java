/*
 * Gson-mapped component data that pairs brand tile items with selectable link sections.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class BrandSelectableGroupData extends ComponentData{
    /**
     * Parsed from the JSON key brandItemLabels, not from the field name.
     */
    @SerializedName(value = "brandItemLabels")
    private List<Item> brandTileItems;
    @SerializedName(value = "items")
    private List<LinksSelectableGroupSection> selectableGroupData;
}

/*
 * Section wrapper whose JSON "data" object Gson parses into brand selectable group data, with
 * Lombok-generated accessors.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class BrandSelectableGroupSection extends Section{
    @SerializedName(value = "data")
    private BrandSelectableGroupData data;
}

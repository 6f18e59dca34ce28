/*
 * Section whose Gson "data" object is parsed into a DescriptionData payload.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class DescriptionSection extends Section {
    @SerializedName("data")
    private DescriptionData data;
}

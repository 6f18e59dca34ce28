/*
 * Section whose Gson "data" object is parsed into a SelectableComponentList payload.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class LinksSelectableGroupSection extends Section {
    @SerializedName("data")
    private SelectableComponentList data;
}

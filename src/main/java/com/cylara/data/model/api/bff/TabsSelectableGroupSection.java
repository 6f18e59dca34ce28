/*
 * Section variant whose payload is a SelectableComponentList read from the JSON key "data".
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class TabsSelectableGroupSection extends Section {
    @SerializedName("data")
    private SelectableComponentList data;
}

/*
 * Section whose JSON "data" object is read as a lazy component list.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class LazyLinksSelectableGroupSection extends Section {
    @SerializedName("data")
    private LazyComponentList data;
}

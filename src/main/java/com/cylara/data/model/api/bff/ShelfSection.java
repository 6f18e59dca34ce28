/*
 * Section whose JSON "data" object is read as shelf data.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class ShelfSection extends Section {

    @SerializedName("data")
    private ShelfData data;
}

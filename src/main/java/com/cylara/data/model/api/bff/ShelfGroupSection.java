/*
 * Serializable section whose JSON "data" object is read as a shelf group.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class ShelfGroupSection extends Section implements Serializable {

    @SerializedName("data")
    private ShelfGroupData shelfGroupData;
}

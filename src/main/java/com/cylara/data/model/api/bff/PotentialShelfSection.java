/*
 * A Section whose data key is decoded into data holding a link and a path.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class PotentialShelfSection extends Section {
    @SerializedName("data")
    private PotentialShelfSectionData potentialShelfSectionData;
}

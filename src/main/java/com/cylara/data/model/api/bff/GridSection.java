/*
 * Holds a section's JSON "data" object as a GridData; Lombok equality compares only this
 * subclass's field, not Section's.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class GridSection extends Section implements Serializable {
    @SerializedName("data")
    private GridData gridData;
}

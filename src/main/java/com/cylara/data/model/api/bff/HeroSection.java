package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality covers only data, not the Section fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class HeroSection extends Section {

    @SerializedName("data")
    private HeroData data;
}

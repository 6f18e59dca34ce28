/*
 * A Section whose data key is decoded into guide data.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class GuideSection extends Section {
    @SerializedName("data")
    private GuideData guideData;
}

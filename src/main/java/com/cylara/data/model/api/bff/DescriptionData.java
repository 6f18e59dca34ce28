/*
 * Gson-mapped payload for a description section, holding body text, an image and two titles.
 * Lombok generates the accessors, and equality ignores the superclass fields.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class DescriptionData extends BaseBffData {
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private BffImage image;
    @SerializedName("shortTitle")
    private String shortTitle;
    @SerializedName("optionalTitle")
    private String optionalTitle;
}

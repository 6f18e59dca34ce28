/*
 * Gson-mapped, serializable pair of brand title strings; Lombok generates accessors, equals and
 * hashCode.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class BrandBffAnalytics implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("displayTitle")
    private String displayTitle;
}

/*
 * Adds to BaseBffData a link string and a path given as a list of strings.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class PotentialShelfSectionData extends BaseBffData {
    @SerializedName("link")
    private String link;
    @SerializedName("path")
    private List<String> path;
}

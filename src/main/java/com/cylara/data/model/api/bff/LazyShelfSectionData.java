/*
 * Serializable holder for a named query, its variables map and a path of strings, filled by Gson
 * through the @SerializedName keys; Lombok @Data supplies accessors, equals and hashCode.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import lombok.Data;

@Data
public class LazyShelfSectionData implements Serializable {
    @SerializedName("instanceID")
    private String instanceID;
    @SerializedName("queryName")
    private String queryName;
    @SerializedName("variables")
    private HashMap<String, Object> variables;
    @SerializedName("path")
    private List<String> path;
}

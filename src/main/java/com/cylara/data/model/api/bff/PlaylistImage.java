/*
 * Gson-mapped image reference holding a path, with width and height kept as strings; the class is
 * Serializable.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class PlaylistImage implements Serializable {
    @SerializedName("path") private String path;
    @SerializedName("width") private String width;
    @SerializedName("height") private String height;
}

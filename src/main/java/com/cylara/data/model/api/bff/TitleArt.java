/*
 * Package-private Gson model for an artwork path, with its width and height kept as strings rather
 * than numbers.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
class TitleArt implements Serializable {

    @SerializedName("path")
    private String path;
    @SerializedName("width")
    private String width;
    @SerializedName("height")
    private String height;

    public TitleArt() {}

}

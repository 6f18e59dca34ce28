package com.cylara.data.model.api.bff.favorite;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * Request that adds or removes a favorite, as the page data gives it.
 */
@Data
public class FavoriteRequest implements Serializable {

    /**
     * Both values are kept as sent. Gson leaves a missing key null.
     */
    @SerializedName("url")
    private String url;

    @SerializedName("method")
    private String method;
}

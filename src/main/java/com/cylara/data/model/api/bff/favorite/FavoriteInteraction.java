package com.cylara.data.model.api.bff.favorite;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * The favorite toggle of a page: the link that makes the change and the link that undoes it.
 */
@Data
public class FavoriteInteraction implements Serializable {

    @SerializedName("defaultLink")
    private Link defaultLink;

    @SerializedName("undoLink")
    private Link undoLink;

    @Data
    public static class Link implements Serializable {
        /**
         * A missing "defaultLink", "undoLink" or "request" key leaves that field null, so callers
         * check each level.
         */
        @SerializedName("request")
        private FavoriteRequest request;
    }
}

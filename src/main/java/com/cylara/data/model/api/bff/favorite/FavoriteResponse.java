package com.cylara.data.model.api.bff.favorite;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * Server answer to a favorite change.
 */
@Data
public class FavoriteResponse implements Serializable {

    /**
     * A missing "success" key reads as false, the primitive default.
     */
    @SerializedName("success")
    private boolean success;
}

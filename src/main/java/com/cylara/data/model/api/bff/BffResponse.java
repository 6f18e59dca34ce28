/*
 * Top-level BFF reply as Gson reads it: a data payload plus a list of errors.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class BffResponse {
    @SerializedName("data")
    private BffResponseData data;
    @SerializedName("errors")
    private List<Object> errors;
}

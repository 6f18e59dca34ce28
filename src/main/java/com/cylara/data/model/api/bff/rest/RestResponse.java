package com.cylara.data.model.api.bff.rest;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;


/**
 * Body of a REST (JSON:API) call made through the BFF client: its data and any errors, kept as
 * JSON for the caller to read.
 */
public class RestResponse {
    /**
     * Missing keys leave these null, so callers must check data and errors before reading them.
     */
    @SerializedName("data")
    private JsonElement data;

    @SerializedName("errors")
    private JsonElement errors;

    public JsonElement getData() {
        return data;
    }

    public JsonElement getErrors() {
        return errors;
    }
}

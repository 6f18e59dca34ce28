/*
 * Request body assembled through the Lombok builder and serialized by Gson under the JSON key
 * given on each field.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
/// A GraphQL content request to the BFF
public class BffRequestPassthrough {
    @SerializedName("extensions")
    private BffRequest.Extensions extensions;

    /**
     * Gson writes each value by its runtime type.
     */
    @SerializedName("variables")
    private HashMap<String, Object> variables;

    @SerializedName("query")
    private String query;

    @SerializedName("operationName")
    private String operationName;

}

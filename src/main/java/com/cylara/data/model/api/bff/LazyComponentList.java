/*
 * Describes a deferred component list as a query name plus the variables to send with it.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class LazyComponentList extends BaseBffData {

    @SerializedName("queryName")
    private String queryName;

    /**
     * Gson accepts either key when reading and writes "variables".
     */
    @SerializedName(value = "variables", alternate = "queryVariables")
    private BffRequest.Variables variables;
}

/*
 * Gson holder for a JSON:API document whose getters hand both resource lists back typed as
 * List<Resource>, whatever element subtype the setters received.
 */
package com.cylara.logic.jsonapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A JSON:API document: the primary resources ("data") and the related ones sent along
 * ("included").
 */
public class JsonApiDocument {
    @SerializedName("data")
    private List<? extends Resource> data;

    @SerializedName("included")
    private List<? extends Resource> included;

    /**
     * The unchecked cast only changes the static type and returns the same list object. Reading is
     * sound because every element is a Resource, but adding an element through the result can put
     * a different Resource subtype into a list declared for a narrower one.
     */
    @SuppressWarnings("unchecked")
    public List<Resource> getData() {
        return (List<Resource>) data;
    }

    public void setData(List<? extends Resource> data) {
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    public List<Resource> getIncluded() {
        return (List<Resource>) included;
    }

    public void setIncluded(List<? extends Resource> included) {
        this.included = included;
    }
}

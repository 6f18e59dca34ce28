/*
 * Base model for a JSON:API resource object. type and id identify it, attributes and relationships
 * keep the raw JSON for later reading, and entityType, added and frontends carry extra data. It
 * extends BaseObservable for data binding and is Serializable, while Resource$$Parcelable copies a
 * subset of these fields for Android parcels.
 */
package com.cylara.logic.jsonapi;

import androidx.databinding.BaseObservable;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.cylara.logic.model.Show;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Resource extends BaseObservable implements Serializable {

    @Expose
    protected String type;
    @Expose
    protected String id;
    /**
     * Kept as raw JSON trees, and not written by Resource$$Parcelable.
     */
    private JsonElement attributes;
    private JsonElement relationships;

    String entityType;

    protected String added;

    protected ArrayList<String> frontends;

    public Resource() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public JsonElement getAttributes() {
        return attributes;
    }

    public void setAttributes(JsonElement attributes) {
        this.attributes = attributes;
    }

    public JsonElement getRelationships() {
        return relationships;
    }

    public void setRelationships(JsonElement relationships) {
        this.relationships = relationships;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    /**
     * Never returns null; a missing value reads as the empty string.
     */
    public String getAdded() {
        return added == null ? "" : added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public ArrayList<String> getFrontends() {
        return frontends;
    }

    public void setFrontends(ArrayList<String> frontends) {
        this.frontends = frontends;
    }

    /**
     * A null list counts as enabled. Otherwise the list must contain "tv", matched
     * case-sensitively.
     */
    public boolean isEnabled() {
        return frontends == null || frontends.contains("tv");
    }

    /**
     * Returns the 0-based index of the first item matching id ignoring case, or -1. Show items are
     * compared by getInternalId, all others by getId, e.g. ids [a, B, c] with id "b" give 1.
     */
    public static int resourcePositionInList(List<? extends Resource> list, String id) {
        int position = -1;

        if (id == null || list == null || list.size() <= 0)
            return position;

        for (Resource item : list) {
            position++;
            if (item instanceof Show) {
                Show resource = (Show) item;
                if (resource.getInternalId().equalsIgnoreCase(id))
                    return position;
            } else if (item.getId() != null && item.getId().equalsIgnoreCase(id))
                return position;
        }

        return -1;
    }

}

/*
 * Resource linking to one Show through the "show" relationship, which may be null.
 * updateFromResource copies only id and type from another resource and leaves show unchanged.
 */
package com.cylara.logic.model;

import androidx.annotation.Nullable;

import com.cylara.logic.jsonapi.Resource;
import com.cylara.logic.jsonapi.annotation.Relationship;

public class ShowResource extends Resource {

    @Relationship("show")
    private Show show;

    @Nullable
    public Show getShow() {
        return show;
    }

    public void setShow(Show show) {
        this.show = show;
    }

    public void updateFromResource(Resource other) {
        setId(other.getId());
        setType(other.getType());
    }
}

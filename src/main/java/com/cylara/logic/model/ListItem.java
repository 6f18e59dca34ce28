package com.cylara.logic.model;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * One row of the settings list, known by its id (settings entry, header, divider, app version).
 */
public class ListItem extends BaseObservable implements Serializable {
    /**
     * Final: a row keeps its id for its whole life.
     */
    private final String id;

    public ListItem(String id) {
        this.id = id;
    }

    public String getId() { return id; }
}

package com.cylara.logic.model;

import androidx.databinding.Bindable;

import com.cylara.logic.BR;
import com.cylara.logic.jsonapi.Resource;

/**
 * The program of a schedule entry (an API resource): its description and the show it belongs to.
 */
public class Program extends Resource {
    private String description;
    private Show showData;

    @Bindable
    public String getDescription() { return description; }

    public void setDescription(String description) {
        this.description = description;
        // Each setter notifies the binding for its own property, so bound views update when the
        // description or show changes.
        notifyPropertyChanged(BR.description);
    }

    @Bindable
    public Show getShowData() { return showData; }

    public void setShowData(Show showData) {
        this.showData = showData;
        notifyPropertyChanged(BR.showData);
    }
}

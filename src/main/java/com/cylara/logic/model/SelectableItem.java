/*
 * Observable list entry for data binding that holds a display name, a number kept as decimal text
 * (e.g. 3 becomes "3") and a selection flag. Only setSelected raises a change notification, so
 * bound views refresh when the selection changes.
 */
package com.cylara.logic.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.cylara.logic.BindingIds;

public class SelectableItem extends BaseObservable {

    private String name;
    private String number;
    private boolean isSelected;

    public SelectableItem(final String name, int number, boolean isSelected) {
        this.name = name;
        this.number = String.valueOf(number);
        this.isSelected = isSelected;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getNumber() {
        return number;
    }

    @Bindable
    public boolean isSelected() {
        return isSelected;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setNumber(final int number) {
        this.number = String.valueOf(number);
    }

    public void setSelected(final boolean selected) {
        this.isSelected = selected;
        notifyPropertyChanged(BindingIds.selected);
    }
}

/*
 * Holds the story items the discovery screen pages through and the current position. The position
 * is an ObservableInt, so bound views follow its changes, while the list reference never changes
 * after construction.
 */
package com.cylara.commonui.components.ui.discovery.helper;

import androidx.databinding.ObservableInt;

import com.cylara.data.model.api.bff.Item;

import java.util.ArrayList;

/**
 * The story items the discovery screen pages through and the position shown.
 */
public class DiscoveryData {
    private final ArrayList<Item> items;
    private final ObservableInt position;

    public DiscoveryData(ArrayList<Item> items, int position) {
        this.items = items;
        this.position = new ObservableInt(position);
    }

    public ArrayList<Item> getItems() {
        return items;
    }

    public ObservableInt getPosition() {
        return position;
    }
}

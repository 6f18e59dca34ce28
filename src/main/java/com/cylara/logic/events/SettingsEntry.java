/*
 * Pairs a SettingsItem with an integer position; both are fixed at construction and only readable
 * afterwards.
 */
package com.cylara.logic.events;

import com.cylara.logic.model.SettingsItem;

public class SettingsEntry {
    private SettingsItem item;
    private int position;

    public SettingsEntry(SettingsItem item, int position){
        this.item=item;
        this.position=position;
    }

    public SettingsItem getItem() {
        return item;
    }

    public int getPosition() {
        return position;
    }
}

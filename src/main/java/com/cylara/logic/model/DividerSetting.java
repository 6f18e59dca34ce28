package com.cylara.logic.model;

/**
 * A divider row between groups of the settings list.
 */
public class DividerSetting extends ListItem {
    /**
     * The id is this row's key in the settings list, as for every ListItem.
     */
    public DividerSetting(String id) {
        super(id);
    }
}

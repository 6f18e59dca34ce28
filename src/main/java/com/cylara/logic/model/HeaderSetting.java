package com.cylara.logic.model;

/**
 * The header row of the settings list (sign-in / sign-up).
 */
public class HeaderSetting extends ListItem {
    /**
     * The id is this row's key in the settings list, as for every ListItem.
     */
    public HeaderSetting(String id) {
        super(id);
    }
}

package com.cylara.logic.model;

/**
 * The last row of the settings list, showing the app version.
 */
public class AppVersionRow extends ListItem {
    public AppVersionRow() {
        // The fixed id "app_version" is this row's key among the settings rows.
        super("app_version");
    }
}

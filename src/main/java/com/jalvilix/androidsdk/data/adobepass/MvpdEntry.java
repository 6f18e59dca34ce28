package com.jalvilix.androidsdk.data.adobepass;

/**
 * One TV provider in the provider picker: its id and the name shown.
 */
public class MvpdEntry {

    private final String id;
    private final String displayName;

    public MvpdEntry(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String toString() {
        // Returns the display name, so text built from an entry shows the name rather than the id.
        return displayName;
    }
}

/*
 * Immutable wrapper around one enabled flag fixed at construction.
 */
package com.cylara.commonui.events;

public class Toggle {
    private final boolean enabled;


    public Toggle(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

}

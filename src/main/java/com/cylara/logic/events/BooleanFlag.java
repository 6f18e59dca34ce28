/*
 * Holds one boolean, fixed at construction and only read afterwards.
 */
package com.cylara.logic.events;

public class BooleanFlag {
    private boolean enabled;
    public BooleanFlag (boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

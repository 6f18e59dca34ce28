/*
 * Pairs an enabled flag with a text string; both fields are public, so they can be changed without
 * the getters.
 */
package com.cylara.commonui.events;

public class TextFlag {
    public boolean enabled;
    public String text;

    public TextFlag(boolean enabled, String text) {
        this.enabled = enabled;
        this.text = text;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getText() {
        return this.text;
    }
}

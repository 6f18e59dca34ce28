/*
 * Pairs an active flag with a ColorOption, both set in the constructor and read through getters,
 * with no setters.
 */
package com.cylara.commonui.events;

import com.cylara.logic.model.ColorOption;

public class ItemState {
    private boolean active;
    private ColorOption item;

    public ItemState(boolean active, ColorOption item) {
        this.active = active;
        this.item = item;
    }

    public ColorOption getItem() {return this.item;}

    public boolean isActive() {
        return this.active;
    }
}

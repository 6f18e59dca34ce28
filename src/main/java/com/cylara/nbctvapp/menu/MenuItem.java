/*
 * Pairs a menu view with its key; Lombok @Data adds getters, equals, hashCode and toString over
 * both fields, and no setters because both are final.
 */
package com.cylara.nbctvapp.menu;

import android.view.View;

import lombok.Data;

@Data
public class MenuItem {
    private final View view;
    private final MenuItemKey menuItemKey;

    public MenuItem(final View view, final MenuItemKey menuItemKey) {
        this.view = view;
        this.menuItemKey = menuItemKey;
    }
}

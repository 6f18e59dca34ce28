/*
 * Menu item keys, compared by identity to choose the highlighted item.
 */
package com.cylara.nbctvapp.menu.binding;

public enum MenuItem2 {
    FAVORITE,
    ABOUT,
    SHOWS
}

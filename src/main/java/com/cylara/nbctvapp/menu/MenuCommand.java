/*
 * The values of this enum are the commands MenuStateController publishes through its LiveData, and
 * LanguagePresenter.setMenuState can send any of them directly.
 */
package com.cylara.nbctvapp.menu;

// Contains state changes to menu
public enum MenuCommand {
    FOCUS_MENU,
    FOCUS_CONTENT,
    COLLAPSE_MENU,
    COLLAPSE_MENU_SHOW_MVPD_LGOO,
    EXPAND_MENU,
    HIDE_MENU,
    SHOW_MENU,
    LANGUAGE_TITLE,
    MY_PROFILE_TITLE,
    FAQ_TITLE,
    CONTACT_US_TITLE,
    ABOUT_TITLE,
    CLEAR_SECONDARY_TITLE
}

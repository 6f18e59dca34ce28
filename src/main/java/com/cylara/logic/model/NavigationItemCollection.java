/*
 * Holds the navigation menu items parsed from the "items" array, in file order, and answers
 * lookups by id and by position among the visible items. Selection and the signed-in flag are
 * transient per-item state set at run time: isAllowedToSelect reads the flag, so setAuthenticated
 * must run before selections reflect sign-in. Positions from getItemIndexById, getVisibleItemByIdx
 * and selectIfAllowedByIdx count only visible items, so they agree with one another but not with
 * indexes into getNavigationItems.
 */
package com.cylara.logic.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigation menu read from the menu JSON: its items in order, with selection state.
 */
public class NavigationItemCollection {
    /**
     * Starts empty, so the loops below run over nothing rather than fail when no list is assigned.
     */
    @SerializedName("items")
    private List<NavigationItem> navigationItems = new ArrayList<>();

    /** Tells every item whether the viewer is signed in. */
    public void setAuthenticated(boolean authenticated) {
        for (NavigationItem item : navigationItems) {
            // authenticated is transient and never read from JSON; this loop is the only place
            // shown that sets it.
            item.authenticated = authenticated;
        }
    }

    /** Index of the item among the visible ones, or -1. */
    public int getItemIndexById(String id) {
        // Example: for A (visible), B (hidden), C (visible), the id of C gives 1, not 2.
        List<NavigationItem> visible = visibleItems();
        for (int i = 0; i < visible.size(); i++) {
            // Items with a null id never match, so a null id argument gives -1.
            if (visible.get(i).getId() != null && visible.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    public List<NavigationItem> getNavigationItems() {
        return navigationItems;
    }

    /** The item with the given id, or null. */
    public NavigationItem getById(String id) {
        // Searches every item, hidden ones too; with duplicate ids the first in list order wins.
        for (NavigationItem item : navigationItems) {
            if (item.getId() != null && item.getId().equals(id)) {
                return item;
            }
        }
        return null;
    }

    public void deselectAll() {
        for (NavigationItem item : navigationItems) {
            item.setSelected(false);
        }
    }

    /**
     * Built anew on each call, so each index lookup walks the whole list once.
     */
    private List<NavigationItem> visibleItems() {
        List<NavigationItem> visible = new ArrayList<>();
        for (NavigationItem item : navigationItems) {
            if (item.isVisible()) {
                visible.add(item);
            }
        }
        return visible;
    }

    /** The index-th visible item, or null when there are fewer. */
    public NavigationItem getVisibleItemByIdx(int index) {
        List<NavigationItem> visible = visibleItems();
        // A negative index or one at or past the visible count gives null.
        return index >= 0 && index < visible.size() ? visible.get(index) : null;
    }

    /** Selects the index-th visible item, alone, when it may be selected. */
    public void selectIfAllowedByIdx(int index) {
        NavigationItem item = getVisibleItemByIdx(index);
        // When the item is missing or may not be selected, the current selection stays untouched.
        if (item != null && item.isAllowedToSelect()) {
            // Clearing every item first leaves the chosen one as the only selected item.
            deselectAll();
            item.selectIfAllowed();
        }
    }

    /**
     * One menu entry: its fields come from JSON, while the transient ones below are set by code at
     * run time; with the default constructor, visible and selectable stay true when the JSON omits
     * them.
     */
    public static class NavigationItem {
        @SerializedName("id")
        private String id;
        @SerializedName("translationId")
        private String translationId;
        @SerializedName("iconOn")
        private String iconOn;
        @SerializedName("iconOff")
        private String iconOff;
        @SerializedName("className")
        private String className;
        @SerializedName("isFragment")
        private boolean isFragment;
        @SerializedName("selectable")
        private boolean allowedToSelect = true;
        @SerializedName("visible")
        private boolean visible = true;
        @SerializedName("requiresAuthentication")
        private boolean requiresAuthentication;

        /**
         * Transient, so none of these is read from or written to JSON.
         */
        private transient String title;
        private transient int iconOnResourceId;
        private transient int iconOffResourceId;
        private transient boolean selected;
        private transient boolean authenticated;

        public String getId() { return id; }
        public String getTranslationId() { return translationId; }
        public String getIconOn() { return iconOn; }
        public String getIconOff() { return iconOff; }
        public boolean getIsFragment() { return isFragment; }
        /** Selectable, and signed in when the item requires it. */
        public boolean isAllowedToSelect() { return allowedToSelect && (!requiresAuthentication || authenticated); }
        public boolean isVisible() { return visible; }
        public void setIsVisible(boolean visible) { this.visible = visible; }
        public boolean isSelected() { return selected; }
        public void setSelected(boolean selected) { this.selected = selected; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public void setIconOnResourceId(int id) { this.iconOnResourceId = id; }
        public void setIconOffResourceId(int id) { this.iconOffResourceId = id; }

        /**
         * Leaves other items' selection unchanged; selectIfAllowedByIdx clears them first.
         */
        public void selectIfAllowed() {
            if (isAllowedToSelect()) {
                selected = true;
            }
        }

        public boolean hasClassName() {
            return className != null && !className.isEmpty();
        }

        /** The screen class named by className; null when it names no class. */
        public Class<?> getClazz() {
            try {
                // The class is looked up by its fully qualified name; a name that matches no class
                // gives null through the catch below.
                return hasClassName() ? Class.forName(className) : null;
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
    }
}

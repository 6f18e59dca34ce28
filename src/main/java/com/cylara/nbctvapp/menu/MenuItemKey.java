/*
 * Lists the main menu entries and maps link strings to them.
 */
package com.cylara.nbctvapp.menu;

public enum MenuItemKey {
    HOME, SHOWS, LIVE, NETWORKS, MORE, SEARCH;

    public static MenuItemKey getMenuItemKeyFromLink(String link) {
        // Matching is exact and case-sensitive, and a null link throws NullPointerException in the
        // String switch. Unlisted values such as "Shows" or "more" fall through to HOME, so MORE
        // is never returned.
        switch (link) {
            case "shows":
            case "allshows":
            case "allseries":
                return SHOWS;
            case "networks":
                return NETWORKS;
            case "live":
                return LIVE;
            case "search":
            case "firetvsearch":
                return SEARCH;
        }

        // default is home
        return HOME;
    }
}

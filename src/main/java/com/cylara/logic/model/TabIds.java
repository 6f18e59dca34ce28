/*
 * String IDs for navigation destinations and int indexes for the tabs; getIdFromIndex turns a tab
 * index into its string ID.
 */
package com.cylara.logic.model;

public class TabIds {

    public static final String HOME_ID = "home";
    public static final String SHOWS_ALL_ID = "shows";
    public static final String SIGN_IN_ID = "signIn";
    public static final String SIGN_OUT_ID = "signOut";
    public static final String LIVE_ID = "live";
    public static final String SEARCH_ID = "search";
    public static final String DEVELOP_SETTINGS_ID = "devSettings";
    public static final String NETWORKS_ID = "networks";
    public static final String SERIES_ALL_ID = "allseries";
    public static final String SETTINGS_SUB_FRAGMENT = "more";
    public static final int HOME = 0;
    public static final int SHOWS = 1;
    public static final int LIVE = 2;
    public static final int SEARCH = 3;
    public static final int SETTINGS = 4;
    public static final int DEVELOP_SETTINGS = 5;

    /**
     * Indexes outside 0–5 fall through to the preset HOME_ID, so getIdFromIndex(9) returns "home".
     * getIdFromIndex(4) returns "more". Because no index maps to them, the networks, all-series,
     * sign-in and sign-out IDs are never returned.
     */
    public static String getIdFromIndex(int index){
        String id = HOME_ID;
        switch(index){
            case HOME: id = HOME_ID; break;
            case SHOWS: id = SHOWS_ALL_ID; break;
            case LIVE: id = LIVE_ID; break;
            case SEARCH: id = SEARCH_ID; break;
            case SETTINGS: id = SETTINGS_SUB_FRAGMENT; break;
            case DEVELOP_SETTINGS: id = DEVELOP_SETTINGS_ID; break;
        }
        return id;
    }
}

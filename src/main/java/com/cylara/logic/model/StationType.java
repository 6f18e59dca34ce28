/*
 * Two station kinds, Home and Geo, stored via Station2.setStationType.
 */
package com.cylara.logic.model;

public enum StationType {

    Home,
    Geo
    ;
}

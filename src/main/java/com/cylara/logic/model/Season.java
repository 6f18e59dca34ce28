/*
 * Holds a season's number (kept as text) and title on top of the shared resource fields, through
 * plain getters and setters that do no checks.
 */
package com.cylara.logic.model;

import com.cylara.logic.jsonapi.Resource;

/**
 * A season resource of the content API.
 */
public class Season extends Resource {
    String seasonNumber;
    String title;

    public String getSeasonNumber() { return seasonNumber; }
    public void setSeasonNumber(String seasonNumber) { this.seasonNumber = seasonNumber; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}

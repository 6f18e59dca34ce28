/*
 * Models a collection resource with a name, a title and lists of shows and videos.
 */
package com.cylara.logic.model;

import com.cylara.logic.jsonapi.Resource;
import com.cylara.logic.jsonapi.annotation.Relationship;

import java.util.List;

/**
 * A named collection of shows and videos (e.g. an editorial shelf).
 */
public class Collection extends Resource {
    String name;
    String title;
    /**
     * The annotation ties this list to the "shows" relationship; with no setter here, only that
     * path or code in this package fills it.
     */
    @Relationship("shows")
    List<Show> shows;
    @Relationship("videos")
    List<Video> videos;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public List<Show> getShows() { return shows; }
    public List<Video> getVideos() { return videos; }
    public void setVideos(List<Video> videos) { this.videos = videos; }
}

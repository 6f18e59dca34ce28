/*
 * Pairs a header string with a list of videos; the two-argument constructor stores both references
 * exactly as passed.
 */
package com.cylara.logic.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A list of videos with a header.
 */

@Getter
@Setter
public class VideoRowList {

    String header;

    List<Video> videos;

    public VideoRowList() {
    }

    public VideoRowList(String header, List<Video> videos) {
        this.header = header;
        this.videos = videos;
    }
}

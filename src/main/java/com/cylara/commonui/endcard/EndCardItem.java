/*
 * Value holder describing the video behind an end card. The constructor sets every final field
 * once and the getters return them unchanged. getPageData fulfils EndCardPlayerState, and
 * getImageUrl derives the image from that page data.
 */
package com.cylara.commonui.endcard;

import com.cylara.commonui.feature.endcard.model.EndCardPlayerState;
import com.cylara.data.model.api.bff.PageData;

/**
 * The video an end card is shown for: its texts, whether it is live or restricted, and its page
 * data.
 */
public class EndCardItem implements EndCardPlayerState {

    private final String id;
    private final String title;
    private final String shortTitle;
    private final String description;
    private final String shortDescription;
    private final boolean live;
    private final boolean restricted;
    private final PageData pageData;

    /**
     * Arguments are positional, and the four Strings after id must be passed in the order title,
     * shortTitle, description, shortDescription. No argument is checked for null.
     */
    public EndCardItem(String id, String title, String shortTitle, String description, String shortDescription,
                       boolean live, boolean restricted, PageData pageData) {
        this.id = id;
        this.title = title;
        this.shortTitle = shortTitle;
        this.description = description;
        this.shortDescription = shortDescription;
        this.live = live;
        this.restricted = restricted;
        this.pageData = pageData;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isRestricted() {
        return restricted;
    }

    /**
     * Image of the video's page, null without page data.
     */
    public String getImageUrl() {
        return pageData != null ? pageData.getImage() : null;
    }

    /**
     * Returns the same PageData reference that was given at construction.
     */
    @Override
    public PageData getPageData() {
        return pageData;
    }
}

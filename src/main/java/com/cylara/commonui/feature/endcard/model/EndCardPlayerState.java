package com.cylara.commonui.feature.endcard.model;

import com.cylara.data.model.api.bff.PageData;

/**
 * What the end card knows of the video that just played.
 */
public interface EndCardPlayerState {
    /** Page data of the video, null when unknown. */
    PageData getPageData();
}

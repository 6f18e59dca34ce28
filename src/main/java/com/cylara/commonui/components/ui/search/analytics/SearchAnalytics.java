package com.cylara.commonui.components.ui.search.analytics;

import com.cylara.commonui.base.BaseComponent;
import com.cylara.logic.model.AlgoliaRootSearch;
import com.cylara.logic.model.Video;

/**
 * A set of method descriptions related to analytics
 */
public interface SearchAnalytics extends BaseComponent {

    /**
     * Reports a tap on a search result to analytics. When objectId is non-empty, the click is also
     * sent to Algolia Insights using shelfPositionInt as the hit position. objectId must not be
     * null. An empty string skips the Insights event.
     */
    void trackSearchResultClick(String contentPosition,
                                int contentPositionInt,
                                int shelfPositionInt,
                                String sectionName,
                                String sectionPosition,
                                String sectionEntitlement,
                                String pageType,
                                String pageTitle,
                                String contentId,
                                String contentType,
                                String brand,
                                String brandDisplay,
                                AlgoliaRootSearch result,
                                String objectId);

    /**
     * Reports a video tap from search. The parameter order differs from trackSearchResultClick,
     * and callers pass values by position, so check each argument against this order.
     */
    void trackVideoClick(String contentPosition,
                         String sectionName,
                         Video video,
                         String videoPosition,
                         String shelfPosition,
                         String pageType,
                         String pageTitle,
                         Boolean videoStartDefaultPosition,
                         String contentId,
                         String sectionEntitlement,
                         String brand,
                         String brandDisplay,
                         String seachResults);

    /**
     * To pass detailed info to the tracking APIs
     *
     * @param pageValue     screen name
     * @param chapterValue  section title
     * @param entitlement   user entitlement
     */
    void trackPageView(String pageValue, String chapterValue, String entitlement);

    /**
     * To pass the content info being viewed to track
     *
     * @param channelValue  Channel name
     * @param pageValue     Page name
     */
    void trackScreenView(String channelValue, String pageValue);
}

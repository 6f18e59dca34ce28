/*
 * Sends search-screen analytics to mParticle and Omniture, and reports clicks on Algolia results
 * to Algolia Insights. Page and screen views go straight to MParticleAnalytics and
 * OmnitureManager. A video click goes to mParticle with its shelf position raised by one. A result
 * click always goes to mParticle first, then through sendInsightsClick only when it carries a
 * non-empty object ID, tagged with the current user and the search result's query ID.
 */
package com.cylara.commonui.components.ui.search.analytics;

import android.app.Application;

import androidx.annotation.Nullable;

import com.algolia.instantsearch.insights.Insights;
import com.algolia.instantsearch.insights.event.EventObjects;
import com.cylara.authentication.managers.MParticleAuthManager;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.analytics2.OmnitureManager;
import com.cylara.commonui.base.ApplicationComponent;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.managers.AlgoliaSearchManager;
import com.cylara.logic.model.AlgoliaRootSearch;
import com.cylara.logic.model.Video;

import java.util.Arrays;

/**
 * Implementation which handles specific analytics for Search features
 */
public class SearchAnalyticsImpl extends ApplicationComponent implements SearchAnalytics {

    public SearchAnalyticsImpl(Application application) {
        super(application);
    }

    /**
     * Send Click Event to Algolia to track search query
     *
     * @param objectId ID of clicked object
     * @param hitPosition Position of clicked object
     * @param queryId Query ID of search query
     */
    private void sendInsightsClick(String objectId, int hitPosition, String queryId) {
        // Prepares Click event to be sent to Algolia
        String userId = Long.toString(MParticleAuthManager.getInstance().getUserId());
        // The user token is set from the current mParticle user id (-1 when there is none) before
        // the event is sent, so each click is tied to that user.
        AlgoliaSearchManager.getInstance(application).getInsights().setUserToken(userId);

        // Logging is turned on for the shared Insights instance, the same one the event is sent
        // through below.
        if (AppConfig.getInstance().isQaMode()) {
            Insights.shared().setLoggingEnabled(true);  // Insert debug logs if QA mode enabled
        }

        // The click is reported as one object with its position in a one-element list;
        // SearchClickHandler passes a one-based shelf position, so a hit at list index 2 is sent
        // as position 3.
        Insights.shared().clickedAfterSearch("Search Result Click",
                queryId,
                new EventObjects.IDs(objectId),
                Arrays.asList(hitPosition));
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void trackPageView(String pageValue, String chapterValue, String entitlement) {
        // Search page views go only to mParticle; Omniture is not called here.
        MParticleAnalytics.trackSearchPageView(application, pageValue, chapterValue, entitlement);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void trackScreenView(String channelValue, String pageValue) {
        // Omniture gets a fixed "None" search with false on every screen view, whatever the
        // arguments; only mParticle receives the channel and page values.
        OmnitureManager.getInstance().trackSearch("None" , false);
        MParticleAnalytics.trackPageLoad(application, channelValue, pageValue);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void trackVideoClick(String contentPosition,
                                String sectionName,
                                Video video, String videoPosition,
                                String shelfPosition,
                                String pageType,
                                String pageTitle,
                                Boolean videoStartDefaultPosition,
                                String contentId,
                                String sectionEntitlement,
                                String brand,
                                String brandDisplay,
                                String searchResults) {
        // The shelf position arrives as a decimal string and is sent one higher, so "2" becomes
        // "3"; a null or non-numeric value throws NumberFormatException before anything reaches
        // mParticle.
        MParticleAnalytics.trackSearchResult(
                application,
                contentPosition,
                sectionName,
                video,
                videoPosition,
                String.valueOf(Integer.parseInt(shelfPosition) + 1),
                pageType,
                pageTitle,
                videoStartDefaultPosition,
                contentId,
                sectionEntitlement,
                brand,
                brandDisplay,
                searchResults
        );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void trackSearchResultClick(String contentPosition,
                                       int contentPositionInt,
                                       int shelfPositionInt,
                                       String sectionName,
                                       String sectionPosition,
                                       String pageType,
                                       String pageTitle,
                                       String sectionEntitlement,
                                       String contentId,
                                       String contentType,
                                       String brand,
                                       String brandDisplay,
                                       @Nullable AlgoliaRootSearch result,
                                       String objectId) {

        // The mParticle click is sent on every call, before the Algolia check, with the last four
        // trackContentClick arguments null.
        MParticleAnalytics.trackContentClick(
                application,
                contentPosition,
                contentPositionInt,
                shelfPositionInt,
                sectionName,
                sectionPosition,
                pageType,
                pageTitle,
                sectionEntitlement,
                contentId,
                contentType,
                brand,
                brandDisplay,
                null,
                null,
                null,
                null
        );
        // Algolia gets the click only for a non-empty object ID, so a show click without a hit
        // (object ID "") is tracked in mParticle alone, and a null objectId throws here after the
        // mParticle event. Without a search result the literal "QueryId not available" is sent as
        // the query ID.
        if (!objectId.isEmpty()) sendInsightsClick(objectId, shelfPositionInt,
                (result != null) ? result.getQueryId() : "QueryId not available");
    }
}

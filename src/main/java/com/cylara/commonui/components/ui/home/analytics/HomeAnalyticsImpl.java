/*
 * Turns home page events into MParticleAnalytics calls, reading values from each item's analytics
 * data. It uses the Application inherited from the base class to resolve label strings.
 * trackTileView reports an on-air tile as a content click, and trackHomepageView reports a page
 * load. trackSlideClick sends a dynamic lead impression for the slide wrapped in an AdapterItem.
 */
package com.cylara.commonui.components.ui.home.analytics;

import android.app.Application;

import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalyticsImpl;
import com.cylara.commonui.StringIds;
import com.cylara.data.model.api.bff.OnAirNowItem;
import com.cylara.data.model.api.bff.SlideItem;

public class HomeAnalyticsImpl extends BffAnalyticsImpl implements HomeAnalytics {

    public HomeAnalyticsImpl(Application application) {
        super(application);
    }


    @Override
    public void trackTileView(OnAirNowItem item) {
        int slotPosition = item.getAnalyticsData().getPosition();
        // Holds the parent analytics data's position, an int, which is passed in the slot title
        // argument.
        int slotTitle = item.getAnalyticsData().getParentAnalyticsData().getPosition();

        String slotType = application.getString(StringIds.analytics_on_air_now);
        String programmerType = item.getItemAnalytics().getEpisodeTitle();
        String status = application.getString(StringIds.analytics_live);
        String v4Id = item.getTile().getV4ID();
        String programTitle = item.getItemAnalytics().getProgramTitle();
        String programSeason = item.getItemAnalytics().getSeasonNumber();
        // The brand may be null; an empty string is sent instead of failing.
        String brandTitle = item.getItemAnalytics().getBrand()!=null? item.getItemAnalytics().getBrand().getTitle():"";

        MParticleAnalytics.trackContentClick(application, null,
                slotPosition, slotTitle, slotType, programmerType, status, programTitle, programSeason,
                v4Id, null, null, brandTitle,
                null, null, null, null);


    }

    @Override
    public void trackHomepageView() {
        MParticleAnalytics.trackPageLoad(application, "Homepage", "Homepage");
    }

    @Override
    public void trackSlideClick(AdapterItem slideItem) {
        // The cast assumes the wrapped item is a SlideItem, as in the AdapterItems built by the
        // slide adapters.
        SlideItem item = (SlideItem) slideItem.item;
        String heroPlace = item.getItemAnalytics().getTitle();
        String programmingType = item.getItemAnalytics().getProgrammingType();

        String network = item.getItemAnalytics().getBrand()!=null? item.getItemAnalytics().getBrand().getTitle():"";
        String showTitle = item.getItemAnalytics().getSeries();
        String season = item.getItemAnalytics().getSeasonNumber();
        String mpxGuid =  item.getItemAnalytics().getMpxGuid();
        // Premium is reported as true when the slide is not locked.
        boolean isPremium = !item.getItemAnalytics().isLocked();
        String sponsor = item.getItemAnalytics().getSponsorName();
        // The position is sent one-based: a slide at index 0 goes out as "1", and one at index 3
        // as "4".
        MParticleAnalytics.trackDynamicLeadImpression(application, String.valueOf(slideItem.position + 1), heroPlace,
                programmingType,
                network,
                showTitle,
                season,
                mpxGuid,
                isPremium,
                sponsor

        );
    }
}

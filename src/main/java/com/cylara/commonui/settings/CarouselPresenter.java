/*
 * Turns taps on carousel slides and video stories into navigation and analytics. handleClick takes
 * the CTA link of a SlideItem or VideoStoryItem and stops if there is none or it has no
 * destination. It then tags live items, sends a content-click event, and branches on the
 * destination type to open a web view, a deep link, a show page or the video player. Each branch
 * also sends a single-click event with a "TYPE: ..." label. The shelf position given at
 * construction is reused in every event and player launch.
 */
package com.cylara.commonui.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cylara.commonui.StringIds;
import com.cylara.commonui.activity.WebViewActivity;
import com.cylara.commonui.analytics.Analytics2;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.analytics2.PageType;
import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.MovieItem;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SmartTileItem;
import com.cylara.data.model.api.bff.VideoStoryItem;
import com.cylara.logic.managers.NavigationManager;
import com.cylara.logic.util.AppEventLog;
import com.cylara.logic.util.DeviceType;

public class CarouselPresenter {

    /**
     * Stored 1-based: the constructor adds one, so shelf index 0 is reported as 1.
     */
    private int shelfPosition = 0;

    public CarouselPresenter(int shelfPos) {
        shelfPosition = shelfPos + 1;
    }

    private void markLiveProgramming(Context context, Item item) {
        // Overwrites the programming type in place, so the content-click event sent later in
        // handleClick carries the live label.
        if (item.getItemAnalytics().isLiveSlide()) {
            item.getItemAnalytics().setProgrammingType(context.getResources().getString(StringIds.analytics_live));
        }
    }

    /**
     * Smart tiles and slides get fixed labels. Other items use their parent analytics title, or
     * "None" when either level is missing.
     */
    private String getParentLabel(Item item) {
        if (item instanceof SmartTileItem) {
            return "Smart Tile";
        } else if (item instanceof SlideItem) {
            return "Dynamic Lead";
        } else {
            if (item.getAnalyticsData() != null && item.getAnalyticsData().getParentAnalyticsData() != null)
                return item.getAnalyticsData().getParentAnalyticsData().getTitle();
            else
                return "None";
        }

    }

    private String getAnalyticsTitle(Item item) {
        return item.getItemAnalytics().getTitle();
    }

    private String getCtaText(Item item) {

        // Only slides and video stories carry a CTA here. Any other item, or a missing CTA, yields
        // "NONE".
        if ((item instanceof SlideItem) && ((SlideItem) item).getSlideTile().getCta() != null) {
            return ((SlideItem) item).getSlideTile().getCta().getCtaLink().getText();
        }

        if ((item instanceof VideoStoryItem) && ((VideoStoryItem) item).getVideoStoryTile().getCta() != null) {
            return ((VideoStoryItem) item).getVideoStoryTile().getCta().getCtaLink().getText();
        }

        return "NONE";
    }

    private String getAssetGuid(Item item) {
        return item.getItemAnalytics().getMpxGuid();
    }

    private String getSponsorName2(Item item) {
        if (item != null && item.getItemAnalytics() != null)
            return item.getItemAnalytics().getSponsorName();
        else
            return "None";
    }

    /**
     * Slides give the tile title, which may be null. Video stories give the series title, with
     * null turned into an empty string. Other items give null.
     */
    private String getItemTitle(Item item) {
        String title = null;

        if (item instanceof SlideItem) {
            title = ((SlideItem) item).getSlideTile().getTitle();
        }

        if (item instanceof VideoStoryItem) {
            title = ((VideoStoryItem) item).getVideoStoryTile().getSeriesTitle();
            if (title == null)
                title = "";
        }

        return title;
    }

    public void onItemClick(View view, Item item, PageType pageType) {
        // A null view is ignored because the Context comes from it.
        if (view == null) return;
        Context mContext = view.getContext();
        handleClick(mContext, item, pageType);
    }

    private CtaLink getCtaLink2(Item item) {
        if (item instanceof SlideItem && ((SlideItem) item).getSlideTile().getCta() != null) {
            return ((SlideItem) item).getSlideTile().getCta().getCtaLink();
        }
        if (item instanceof VideoStoryItem && ((VideoStoryItem) item).getVideoStoryTile().getCta() != null) {
            return ((VideoStoryItem) item).getVideoStoryTile().getCta().getCtaLink();
        }
        return null;
    }

    /**
     * Puts the item title after " NA ". For example, title "Foo" gives " NA Foo".
     */
    private String getNaLabel(Item item) {
        String naLabel = "";
        String itemTitle = getItemTitle(item);
        naLabel = naLabel.concat(" ");
        naLabel = naLabel.concat("NA");
        naLabel = naLabel.concat(" ");
        naLabel = naLabel.concat(itemTitle);
        return naLabel;
    }

    /**
     * Same as onItemClick, for slides.
     */
    public void onSlideClick(View view, Item item, PageType pageType) {
        onItemClick(view, item, pageType);
    }

    public void handleClick(Context mContext, Item item, PageType pageType) {
        CtaLink ctaLink = getCtaLink2(item);
        // Only slides and video stories can yield a CTA link, so any other item produces no
        // navigation and no analytics.
        if (ctaLink == null) return;

        // The label starts as the destination type followed by ": ", for example "VIDEO: ". Each
        // case then appends the destination URL or the NA label.
        String label = "";
        label = label.concat(ctaLink.getDestinationType().toString());
        label = label.concat(":");
        label = label.concat(" ");

        String destinationUrl = ctaLink.getDestination();
        if (destinationUrl == null) return;

        // Runs before trackItemAnalytics so the event sees the live programming type. Only the
        // VIDEO case uses the values gathered next.
        markLiveProgramming(mContext, item);
        String naLabel = getItemTitle(item);
        String ctaText = getCtaText(item);
        String episodeTitle = getAnalyticsTitle(item);
        String guid = getAssetGuid(item);
        String parentLabel = getParentLabel(item);
        String sponsorName = getSponsorName2(item);

        trackItemAnalytics(mContext, item);

        switch (ctaLink.getDestinationType()) {

            case EXTERNAL_PAGE:
                // TV devices skip external pages entirely, with no activity started and no click
                // event.
                if (DeviceType.getInstance().isTvDevice())
                    break;
                final Intent activityIntent = new Intent(mContext, WebViewActivity.class);
                activityIntent.putExtra("url", destinationUrl);
                mContext.startActivity(activityIntent);
                label = label.concat(destinationUrl);
                trackSingleClick(label);
                break;
            case INTERNAL_PAGE:
                // Internal destinations are opened as a VIEW intent on the URL, leaving resolution
                // to whichever component handles it.
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(destinationUrl));
                mContext.startActivity(intent);
                label = label.concat(destinationUrl);
                trackSingleClick(label);
                break;
            case SERIES:
            case MOVIE:
                // For a slide titled "Foo" with SERIES type, the label becomes "SERIES:  NA Foo"
                // (two spaces) and is sent as "slide SERIES:  NA Foo".
                label = label.concat(getNaLabel(item));
                trackSingleClick(label);
                // Items that match none of the checks log the tap with an empty asset type.
                String assetType = "";
                if (item instanceof MovieItem) {
                    assetType = "carousel_movie_home:";
                } else if (item instanceof SlideItem) {
                    assetType = "carousel_show_home:";

                } else if (item instanceof VideoStoryItem) {
                    assetType = "mobile_discovery:";
                }

                AppEventLog.getInstance().logTap(assetType, getItemTitle(item));
                openUrlAlias(mContext, destinationUrl);
                break;
            case VIDEO:
                label = label.concat(getNaLabel(item));
                trackSingleClick(label);
                // Slides report the page type as referrer, and video stories report a fixed
                // "Editorial CTA". The player gets the dynamic lead flag only when the referrer
                // string equals "Dynamic Lead".
                if (item instanceof SlideItem) {
                    openVideoPlayer(mContext, destinationUrl, naLabel, pageType.toString(), ctaText, episodeTitle, guid, parentLabel, sponsorName);
                } else if (item instanceof VideoStoryItem) {
                    openVideoPlayer(mContext, destinationUrl, naLabel, "Editorial CTA", ctaText, episodeTitle, guid, parentLabel, sponsorName);
                }
            default:
                break;
        }
    }

    private void openUrlAlias(Context context, String urlAlias) {
        Intent intent = new Intent(context, NavigationManager.getInstance().getClassProvider().getShowActivityClass());
        intent.putExtra("urlAlias", urlAlias);
        context.startActivity(intent);
    }

    private void openVideoPlayer(Context context, String destinationUrl, String dynamicLeadShowName, String referrer, String smartTileTitle, String smartTileEpisodeTitle, String smartTileVideoId, String customShelfTitle, String sponsorName) {

        // The activity class comes from the navigation class provider, so the target screen
        // depends on that provider. The destination is passed as videoId.
        Intent videoPlayerIntent = new Intent(context, NavigationManager.getInstance().getClassProvider().getVideoPlayerActivityClass(context.getResources()));
        videoPlayerIntent.putExtra("videoId", destinationUrl);
        videoPlayerIntent.putExtra("referrer", referrer);
        videoPlayerIntent.putExtra("isFromDynamicLead", referrer.equals("Dynamic Lead"));
        videoPlayerIntent.putExtra("customShelfPosition", shelfPosition);
        videoPlayerIntent.putExtra("dynamicLeadShowName", dynamicLeadShowName);
        videoPlayerIntent.putExtra("smartTileTitle", smartTileTitle);
        videoPlayerIntent.putExtra("smartTileEpisodeTitle", smartTileEpisodeTitle);
        videoPlayerIntent.putExtra("smartTileVideoID", smartTileVideoId);
        videoPlayerIntent.putExtra("customShelfTitle", customShelfTitle);
        videoPlayerIntent.putExtra("sponsorName", sponsorName);

        context.startActivity(videoPlayerIntent);
    }

    /**
     * Every single-click label gets the "slide " prefix, including those for video stories.
     */
    private void trackSingleClick(String label) {
        String prefix = "slide ";
        Analytics2.getInstance().trackEvent("[single_click]", prefix.concat(label));
    }


    private void trackItemAnalytics(Context context, Item item) {
        if (item instanceof SlideItem) {
            SlideItem slideItem = (SlideItem) item;
            String showOrMovie = "";
            // The series name is preferred, falling back to the movie name. Locked items are
            // reported as "Entitled" and others as "Free", and the MPX guid fills two argument
            // slots.
            if (slideItem.getItemAnalytics().getSeries() != null) {
                showOrMovie = slideItem.getItemAnalytics().getSeries();
            } else {
                showOrMovie = slideItem.getItemAnalytics().getMovie();
            }
            launchPlayerAnalytics(context, "Dynamic Lead", slideItem.getItemAnalytics().getProgrammingType(),
                    showOrMovie, slideItem.getItemAnalytics().getBrand().getTitle(),
                    slideItem.getItemAnalytics().getSmartTileLabel(), slideItem.getItemAnalytics().getSmartTileScenario(),
                    slideItem.getItemAnalytics().getTitle(), slideItem.getItemAnalytics().getMpxGuid(), slideItem.getItemAnalytics().getBrand().getTitle(),
                    slideItem.getItemAnalytics().getSponsorName(), slideItem.getItemAnalytics().getSeasonNumber(),
                    slideItem.getItemAnalytics().getMpxGuid(), slideItem.getItemAnalytics().isLocked() ? "Entitled" : "Free");
        } else if (item instanceof VideoStoryItem) {
            VideoStoryItem videoStoryItem = (VideoStoryItem) item;
            // Video stories send only the referrer, programming type, series and brand; the brand
            // fills both the brand and channel slots, and the rest are null.
            launchPlayerAnalytics(context, "Editorial CTA", videoStoryItem.getItemAnalytics().getProgrammingType(),
                    videoStoryItem.getItemAnalytics().getSeries(), videoStoryItem.getItemAnalytics().getBrand().getTitle(),
                    null, null, null,
                    null, videoStoryItem.getItemAnalytics().getBrand().getTitle(),
                    null, null, null, null);
        } else if (item instanceof SmartTileItem) {
            SmartTileItem smartTileItem = (SmartTileItem) item;
            trackSmartTile(context, smartTileItem);
        }

    }

    private void launchPlayerAnalytics(Context context, String referrer, String programType, String title, String brand,
                                       String smartTileTitle, String smartTileEpisodeTitle, String smartTileVideoID,
                                       String customShelfTitle, String channelName, String sponsorName, String episodeNumber, String videoId, String videoStatus) {

        // Arguments are positional: the title fills three slots, and 1 is a fixed value after the
        // shelf position. Keep this order in step with trackContentClick.
        MParticleAnalytics.trackContentClick(context, title, shelfPosition, 1, referrer, title, programType, title,
                episodeNumber, videoId, videoStatus, channelName, brand, smartTileTitle, smartTileEpisodeTitle,
                smartTileVideoID, customShelfTitle, sponsorName);

    }

    /**
     * Reads the title and brand from the tile's video item and the sponsor from the parent
     * analytics data. The page brand goes in the slot that launchPlayerAnalytics uses for
     * channelName.
     */
    private void trackSmartTile(Context context, SmartTileItem smartTileItem) {
        MParticleAnalytics.trackContentClick(context, "None",
                shelfPosition, 1, "Dynamic Lead",
                smartTileItem.getData().getVideoItem().getVideoTile().getTitle(),
                smartTileItem.getItemAnalytics().getProgrammingType(),
                null, null, smartTileItem.getItemAnalytics().getMpxGuid(), null,
                smartTileItem.getAnalyticsData().getPageBrand(), smartTileItem.getData().getVideoItem().getVideoTile().getBrand(),
                null, null, null, smartTileItem.getAnalyticsData().getParentAnalyticsData().getSponsorName());
    }
}

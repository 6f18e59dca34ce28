package com.cylara.commonui.carousel;

import com.cylara.commonui.gardatix.listener.PreviewEventListener;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.Section;
import com.uicentric.uicvideoplayer.ui.ExoPlayerVideoView;

import java.util.List;

import app.cache.model.VideoResponse;
import io.reactivex.Observable;
import player.model.PlaybackState;

/**
 * Coordinates the video previews of the tiles of a screen: which items have a preview, the one
 * preview that plays at a time, and the events of its player.
 */
public interface PreviewCoordinator {

    /** Items of the screen whose previews are wanted. */
    void setItems(List<Item> items);

    /** Section whose items' previews are wanted. */
    void setSection(Section section);

    /** The sections of a page whose items' previews are wanted (replacing earlier ones). */
    void compileRequestsForSectionData(List<Section> sections);

    /** Adds a section whose items' previews are wanted too. */
    void addSectionItemsToRequests(Section section);

    /** Adds the video guid of a tile whose preview is wanted. */
    void addGuid(String guid);

    /** Requests the previews of the items and guids set so far. */
    void load();

    /** True once the previews of everything set so far are known. */
    boolean isComplete();

    /** Emits true each time a load completes. */
    Observable<Boolean> readyEvents();

    /** Emits whether preview data is loaded. */
    Observable<Boolean> getDataLoaded();

    /** The preview of the item, null when it has none. */
    VideoResponse getPreviewResponseForItem(Item item);

    /** The preview of the video guid, null when it has none. */
    VideoResponse getPreviewResponseForId(String guid);

    /** Plays the preview in the view. */
    void play(VideoResponse response, GardatixAnalyticsData analytics, ExoPlayerVideoView view, boolean highRes, boolean loopingDisabled);

    /** State of the preview player. */
    Observable<PlaybackState> getPlayerState();

    /**
     * Listener told when a preview starts playing. It replaces any earlier one.
     */
    void setPreviewEventListener(PreviewEventListener listener);

    /**
     * A second listener, told of the same preview starts as the preview event listener.
     */
    void setResponseListener(PreviewEventListener listener);

    /** Same as setPreviewEventListener. */
    default void setEventListener(PreviewEventListener listener) {
        setPreviewEventListener(listener);
    }

    /** Stops the playing preview and keeps the view's last frame. */
    void stopPreview();

    /** Stops the playing preview and detaches it from its view. */
    void resetPreview();

    /**
     * Same as resetPreview: stops the playing preview and detaches it from its view.
     */
    void clearPreview();

    /** Drops the items and previews known so far; with clearCache also the cached previews. */
    void reset(boolean clearCache, List<Item> items);

    /** Tells whether the screen is visible and focused, so previews pause while it is not. */
    void update(boolean visible, boolean focused);

    /**
     * Drops the wanted items, sections and guids, but keeps the cached previews.
     */
    void clear();

    /**
     * Drops everything, including the cached previews and both listeners.
     */
    void release();
}

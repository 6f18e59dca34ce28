/*
 * Analytics contract for the shows screens; it adds page, show-click and playback-state hooks to
 * the shared analytics interface.
 */
package com.cylara.nbctvapp.shows.analytics;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.data.model.api.bff.SeriesItem;

public interface ShowsAnalytics2 extends BffAnalytics {
    void trackAllShowsPage(String pageName, String pageCategory);

    /**
     * Indices are passed as given; the implementation reports them one-based.
     */
    void trackShowClick(SeriesItem item, int sectionIndex, String sectionName, int positionIndex, @Nullable String ruleId);

    void onPlaybackStateChanged(ObservableField<player.model.PlaybackState> playbackState, PreviewCoordinator previewCoordinator);
}

/*
 * Implements the shows analytics by sending page loads and content clicks through
 * MParticleAnalytics, and resets the preview on playback changes.
 */
package com.cylara.nbctvapp.shows.analytics;

import android.app.Application;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalyticsImpl;
import com.cylara.data.model.api.bff.SeriesItem;

public class ShowsAnalyticsImpl extends BffAnalyticsImpl implements ShowsAnalytics2 {
    public ShowsAnalyticsImpl(Application application) {
        super(application);
    }

    @Override
    public void onPlaybackStateChanged(ObservableField<player.model.PlaybackState> playbackState, PreviewCoordinator previewCoordinator) {
        // Any non-null state resets the preview, PLAYING or not; a missing state or coordinator
        // does nothing.
        player.model.PlaybackState state = playbackState.get();
        if (state == null || previewCoordinator == null) {
            return;
        }
        previewCoordinator.resetPreview();
    }

    @Override
    public void trackAllShowsPage(String pageName, String pageCategory) {
        // The key joins the "All Shows Page:" prefix with the page name and category.
        MParticleAnalytics.trackPageLoad(application, MParticleAnalytics.buildKey("All Shows Page:", pageName, pageCategory), "Shows", pageName, pageCategory);
    }


    @Override
    public void trackShowClick(SeriesItem item, int sectionIndex, String sectionName, int positionIndex, @Nullable String ruleId) {
        // Indices become one-based positions, so section 0, tile 2 is reported as 1 and 3. The
        // series name fills both title fields, and the brand title comes from the item's
        // analytics.
        MParticleAnalytics.trackContentClick(application, null, sectionIndex + 1, positionIndex + 1, sectionName, item.getItemAnalytics().getSeries(), "Show", item.getItemAnalytics().getSeries(),
                null, null, null, ruleId, item.getItemAnalytics().getBrand().getTitle(), null, null, null, null);
    }


}

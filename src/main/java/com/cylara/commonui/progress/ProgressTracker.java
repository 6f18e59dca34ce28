/*
 * Follows the furthest playback position reported during a preview and, on completion, fills the
 * analytics data and sends it through the lazily resolved BffAnalytics. State resets when a
 * preview starts and after each report.
 */
package com.cylara.commonui.progress;

import app.cache.model.VideoResponse;

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.commonui.gardatix.listener.PreviewEventListener;
import com.cylara.commonui.itemtype.AnalyticsTracker;

public class ProgressTracker implements PreviewEventListener {

    private dagger.Lazy<? extends BffAnalytics> analyticsRef;
    private boolean rewound = false;
    private long maxPosition = 0;

    public ProgressTracker(dagger.Lazy<? extends BffAnalytics> analyticsRef) {
        this.analyticsRef = analyticsRef;
    }

    private void clearState() {
        rewound = false;
        maxPosition = 0;
    }

    @Override
    public void onPreviewStart() {
        clearState();
    }

    @Override
    public void onPreviewProgress(long progress) {

        // Only a larger position is kept: after a max of 5000, a report of 3000 is ignored; while
        // the max is 0 any value is stored.
        if (maxPosition != 0 && progress <= maxPosition) return;

        maxPosition = progress;
    }

    @Override
    public void onResponse(VideoResponse response) {
    }

    @Override
    public void onPreviewComplete(GardatixAnalyticsData data, long currentPosition, long duration) {

        // Completing before the furthest point seen counts as rewound and reports the full
        // duration: max 8000, current 2000 and duration 10000 give viewed 10000 and rewound true.
        if (maxPosition > 0 && currentPosition < maxPosition) {
            rewound = true;
            currentPosition = duration;
        }

        report(data, currentPosition, duration, rewound);
        clearState();
    }

    private void report(GardatixAnalyticsData data, long currentPosition, long duration, boolean rewound) {

        // Mapping as the code has it: viewed is the position, start is the duration, visible is
        // the rewound flag.
        data.setViewedMillis(currentPosition);
        data.setStartMillis(duration);
        data.setVisible(rewound);

        AnalyticsTracker.track(analyticsRef.get(), data);
    }


}

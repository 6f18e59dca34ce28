/*
 * Sends live-player analytics to mParticle page and click tracking and to an AdPlaybackListener,
 * while holding the program currently tracked and the channel id it came from. onProgramChanged
 * starts tracking the first program, and on a change reports the outgoing program with its stored
 * source before switching. trackProgramStart and trackProgramEnd stop the tracked program and
 * clear it, so the next update starts tracking afresh. startTracking and changeProgram replace the
 * program and source together, but clearing resets only the program.
 */
package com.cylara.commonui.components.ui.player.live.analytics;

import android.app.Application;

import com.cylara.cloudpathwrapper.AdPlaybackListener;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cloudpathwrapper.LiveProgramInfo;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalyticsImpl;
import com.cylara.data.model.api.bff.GuideProgramData;
import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.logic.analytics.AnalyticsEvent;
import com.cylara.logic.model.Video;

public class LivePlayerAnalyticsImpl extends BffAnalyticsImpl implements LivePlayerAnalytics {

    /**
     * Null before the first program update and after a start or end stops it; onProgramChanged
     * uses null to choose startTracking over changeProgram.
     */
    private LiveProgramInfo currentProgram;
    /**
     * Channel id saved with currentProgram; it is not cleared with the program, so it keeps its
     * last value.
     */
    private String currentSource;

    private final AdPlaybackListener tracker;

    public LivePlayerAnalyticsImpl(Application application, AdPlaybackListener tracker) {
        super(application);
        this.tracker = tracker;
    }

    private boolean hasEntitlement() {
        return CloudPathManager.getInstance().getCloudPath().isChromecastConnected();
    }

    @Override
    public void trackPlayerView(String playedFrom) {
        MParticleAnalytics.trackPageLoad(application, "Linear Video Player",
                "Live", playedFrom);
    }

    @Override
    public void trackGuideView(String playedFrom) {
        MParticleAnalytics.trackPageLoad(application, "Live Guide",
                "Live", playedFrom);
    }

    @Override
    public void trackProgramStart(String row, String eventLabel, GuideProgramItem guideProgramItem, boolean isCCEnabled) {
        GuideProgramData data = guideProgramItem.getData();
        // The guide row position is shifted by one, so rowPosition 0 is reported as 1; the other
        // positional argument is fixed at 1.
        MParticleAnalytics.trackContentClick(application, null, 1, data.getRowPosition() + 1,
                "On Now", data.getProgramTitle(), "Live",
                data.getProgramTitle(), data.getSeasonNumber(), data.getV4ID(),
                "Entitled", row, eventLabel,
                null, null, null, null);

        String pageName = eventLabel;

        MParticleAnalytics.trackPageLoad(application, "Linear Video Player",
                "Live", pageName);
        // Stops the program still tracked from the previous channel, using its own source, and
        // clears it so the next onProgramChanged goes to startTracking.
        if (currentProgram != null) {
            LiveProgramInfo endingProgram = currentProgram;
            tracker.stopLiveProgram(application, endingProgram, hasEntitlement(), isCCEnabled, currentSource);
            currentProgram = null;
        }
    }

    @Override
    public void trackPlayerClose() {
        MParticleAnalytics.updatePageInfo("Linear Video Player", "Live");
    }

    @Override
    public void onProgramChanged(LiveProgramInfo liveProgramInfo, boolean isCCEnabled, String channelId) {
        if (currentProgram == null) {
            startTracking(liveProgramInfo, channelId);
            return;
        }
        // Relies on LiveProgramInfo.equals; a repeat update equal to the tracked program does
        // nothing, so it is not reported twice.
        if (!currentProgram.equals(liveProgramInfo)) {
            changeProgram(liveProgramInfo, currentProgram, isCCEnabled, channelId, currentSource);
        }
    }

    @Override
    public void trackVideo(Video video, String label, AnalyticsEvent analyticsEvent) {
        tracker.reportVideoError(application, video, label, analyticsEvent);
    }


    public void startTracking(LiveProgramInfo liveProgramInfo, String channelId) {
        tracker.reportLiveProgramEvent(application, liveProgramInfo, hasEntitlement(), channelId);
        tracker.stopLiveProgramEvent(application, liveProgramInfo, hasEntitlement(), channelId);
        currentProgram = liveProgramInfo;
        currentSource = channelId;
    }

    // Reports the previous program with its source, then starts tracking the new one.
    public void changeProgram(LiveProgramInfo liveProgramInfo, LiveProgramInfo program, boolean isCCEnabled, String channelId, String previousSource) {
        // previousSource must be the source saved with the outgoing program, not the new
        // channelId, so the report names the channel it played on.
        tracker.reportLiveProgram(application, program, hasEntitlement(), isCCEnabled, previousSource);
        tracker.stopLiveProgramEvent(application, liveProgramInfo, hasEntitlement(), channelId);

        currentProgram = liveProgramInfo;
        currentSource = channelId;
    }

    @Override
    public void trackProgramEnd(boolean isCCEnable, String channelId) {
        // Uses the stored currentSource, not the channelId argument; afterwards only the program
        // is cleared.
        tracker.stopLiveProgram(application, currentProgram, hasEntitlement(), isCCEnable, currentSource);
        currentProgram = null;
    }
}

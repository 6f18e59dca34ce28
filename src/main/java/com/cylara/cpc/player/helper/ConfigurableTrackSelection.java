/*
 * Caps adaptive track selection at a bitrate. The Factory keeps the cap and builds a
 * ConfigurableTrackSelection each time the player asks for an adaptive selection. Each selection
 * rejects any format whose bitrate exceeds the cap before the normal adaptive checks run. The
 * other adaptation timings are the AdaptiveTrackSelection defaults, with the system clock.
 */
package com.cylara.cpc.player.helper;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Clock;
import com.google.common.collect.ImmutableList;

/**
 * Adaptive selection that never picks a track above a bitrate cap.
 */
public class ConfigurableTrackSelection extends AdaptiveTrackSelection {

    /**
     * In bits per second, the same unit as the track bitrate it is compared with; Long.MAX_VALUE
     * never rejects a track.
     */
    private final long maxBitrate;

    protected ConfigurableTrackSelection(TrackGroup group, int[] tracks, int type, BandwidthMeter bandwidthMeter,
                                         ImmutableList<AdaptationCheckpoint> adaptationCheckpoints, long maxBitrate) {
        super(group, tracks, type, bandwidthMeter,
                DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS,
                DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS,
                DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
                DEFAULT_BANDWIDTH_FRACTION,
                DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE,
                adaptationCheckpoints,
                Clock.DEFAULT);
        this.maxBitrate = maxBitrate;
    }

    @Override
    protected boolean canSelectFormat(Format format, int trackBitrate, long effectiveBitrate) {
        // A format above the cap is ruled out whatever the bandwidth estimate; e.g. with a cap of
        // 3,000,000, a 4,500,000 track fails here even on a fast link.
        return trackBitrate <= maxBitrate && super.canSelectFormat(format, trackBitrate, effectiveBitrate);
    }

    /** Makes capped selections; the bandwidth meter used is the one the player passes in. */
    public static class Factory extends AdaptiveTrackSelection.Factory {

        private final long maxBitrate;

        public Factory(BandwidthMeter bandwidthMeter, long maxBitrate) {
            this.maxBitrate = maxBitrate;
        }

        @Override
        protected AdaptiveTrackSelection createAdaptiveTrackSelection(TrackGroup group, int[] tracks, int type,
                                                                      BandwidthMeter bandwidthMeter,
                                                                      ImmutableList<AdaptationCheckpoint> adaptationCheckpoints) {
            // Every selection created here gets the cap that was given to the Factory.
            return new ConfigurableTrackSelection(group, tracks, type, bandwidthMeter, adaptationCheckpoints, maxBitrate);
        }
    }
}

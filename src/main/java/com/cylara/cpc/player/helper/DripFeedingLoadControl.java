/*
 * Decides for the player when media loading should run and when playback may start, using two
 * buffered-duration watermarks and a byte budget. onTracksSelected adds up a fixed byte size for
 * each selected renderer and passes the total to the allocator. Each shouldContinueLoading call
 * then sorts the buffered duration into a band. Loading continues below the low mark and stops
 * above the high mark. Between the marks it runs only until the allocator holds the byte budget.
 * Changes in the loading flag are mirrored into an optional PriorityTaskManager, each sample is
 * posted to an optional listener, and the lifecycle callbacks clear the budget and the flag.
 */
package com.cylara.cpc.player.helper;

import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.cylara.cpc.core.config.LaunchDarklyManager;

public class DripFeedingLoadControl implements LoadControl {

    /**
     * Results of getBufferTimeState, which computeIsBuffering compares against.
     */
    private static final int ABOVE_HIGH_WATERMARK = 0;
    private static final int BELOW_LOW_WATERMARK = 2;
    private static final int BETWEEN_WATERMARKS = 1;
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 5000;
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_MS = 2500;
    public static final int DEFAULT_MAX_BUFFER_MS = 30000;
    public static final int DEFAULT_MIN_BUFFER_MS = 15000;
    public static final int LOADING_PRIORITY = 0;
    public static final int DEFAULT_SCALE_UP_FACTOR = 1;

    private final DefaultAllocator allocator;
    private final long bufferForPlaybackAfterRebufferUs;
    private final long bufferForPlaybackUs;
    /**
     * Upper watermark in microseconds; with the default 30000 ms and scale factor 1 it is 30000 *
     * 1 * 1000 = 30,000,000.
     */
    private final long maxBufferUs;
    /**
     * Lower watermark in microseconds; with the default 15000 ms and scale factor 1 it is
     * 15,000,000.
     */
    private final long minBufferUs;
    private final PriorityTaskManager priorityTaskManager;
    private final int targetBufferBytesOverwrite;

    private boolean hasVideo;
    /**
     * Result of the last shouldContinueLoading call; reset and updatePriorityManager also read it
     * to tell whether a LOADING_PRIORITY entry is currently held.
     */
    private boolean isBuffering;
    private final DripFeedingListener dripFeedingListener;
    private final Handler handler;
    /**
     * Byte budget from the last track selection. It is zero after any reset, so until tracks are
     * selected again the between-watermarks case always finds the budget reached and stops
     * loading.
     */
    private int targetBufferSize;
    private final boolean optimizeDripFeedingLd;
    private final int scaleUpFactor;

    /**
     * Uses the default durations; scaleUpFactor stretches only the min and max watermarks, not the
     * playback-start thresholds.
     */
    public DripFeedingLoadControl(Handler handler, DripFeedingListener dripFeedingListener, int scaleUpFactor) {
        this(DEFAULT_MIN_BUFFER_MS, DEFAULT_MAX_BUFFER_MS, DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS, scaleUpFactor, handler, dripFeedingListener);
    }

    /**
     * Example with defaults: 20 s buffered lies between 15 s and 30 s, so loading continues only
     * while allocated bytes are below targetBufferSize; 10 s always loads and 31 s never does.
     */
    private void computeIsBuffering(long bufferedDurationUs) {
        int bufferTimeState = getBufferTimeState(bufferedDurationUs);
        boolean targetBufferSizeReached = this.allocator.getTotalBytesAllocated() >= this.targetBufferSize;
        if (bufferTimeState == BELOW_LOW_WATERMARK) {
            this.isBuffering = true;
        } else if (bufferTimeState == BETWEEN_WATERMARKS) {
            this.isBuffering = !targetBufferSizeReached;
        } else if (bufferTimeState == ABOVE_HIGH_WATERMARK) {
            this.isBuffering = false;
        }
    }

    // 0: above max buffer, 2: below min buffer, 1: in between
    private int getBufferTimeState(long bufferedDurationUs) {
        // Both bounds count as between: exactly maxBufferUs is not above the high mark and exactly
        // minBufferUs is not below the low mark.
        return bufferedDurationUs > this.maxBufferUs ? ABOVE_HIGH_WATERMARK : bufferedDurationUs < this.minBufferUs ? BELOW_LOW_WATERMARK : BETWEEN_WATERMARKS;
    }

    /**
     * Fixed byte allowance per renderer track type. An unlisted type throws
     * IllegalArgumentException, which then propagates out of calculateTargetBufferSize and
     * onTracksSelected.
     */
    private static int getDefaultBufferSize(int trackType) {
        if (trackType == 0) {
            return 36438016;
        }
        if (trackType == 1) {
            return 3538944;
        }
        if (trackType == 2) {
            return 32768000;
        }
        if (trackType == 3 || trackType == 4 || trackType == 5) {
            return 131072;
        }
        if (trackType == 6) {
            return 0;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Renderer i is paired with selection i; true as soon as one video renderer has a non-null
     * selection.
     */
    private static boolean hasVideo(Renderer[] renderers, TrackSelectionArray trackSelectionArray) {
        for (int i = 0; i < renderers.length; i++) {
            if (renderers[i].getTrackType() == C.TRACK_TYPE_VIDEO && trackSelectionArray.get(i) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the byte budget and loading flag; the allocator itself is reset only when asked.
     */
    private void reset(boolean resetAllocator) {
        this.targetBufferSize = 0;
        PriorityTaskManager priorityTaskManager = this.priorityTaskManager;
        // A priority entry exists only while isBuffering is true, so it is removed only then,
        // keeping each add matched by exactly one remove.
        if (priorityTaskManager != null && this.isBuffering) {
            priorityTaskManager.remove(LOADING_PRIORITY);
        }
        this.isBuffering = false;
        if (resetAllocator) {
            this.allocator.reset();
        }
    }

    /**
     * Posts the sample to the handler's thread; it is skipped unless both the listener and the
     * handler were supplied.
     */
    private void updateBufferedDuration(long bufferedDurationUs) {
        if (this.dripFeedingListener != null && this.handler != null) {
            this.handler.post(() -> this.dripFeedingListener.onBufferedDurationSample(bufferedDurationUs));
        }
    }

    /**
     * Acts only on a change of state, so repeated calls with the same result never add or remove
     * the priority twice.
     */
    private void updatePriorityManager(boolean wasBuffering) {
        PriorityTaskManager priorityTaskManager = this.priorityTaskManager;
        if (priorityTaskManager != null && this.isBuffering != wasBuffering) {
            if (this.isBuffering) {
                priorityTaskManager.add(LOADING_PRIORITY);
            } else {
                priorityTaskManager.remove(LOADING_PRIORITY);
            }
        }
    }

    /**
     * Sums getDefaultBufferSize over the renderers that have a selection; renderers without one
     * add nothing, so no selections give a budget of 0.
     */
    protected int calculateTargetBufferSize(Renderer[] renderers, TrackSelectionArray trackSelectionArray) {
        int targetBufferSize = 0;
        for (int i = 0; i < renderers.length; i++) {
            if (trackSelectionArray.get(i) != null) {
                targetBufferSize += getDefaultBufferSize(renderers[i].getTrackType());
            }
        }
        return targetBufferSize;
    }

    @Override
    public long getBackBufferDurationUs() {
        // Together with retainBackBufferFromKeyframe returning false, no media behind the playback
        // position is kept.
        return 0;
    }

    @Override
    public Allocator getAllocator() {
        return this.allocator;
    }

    @Override
    public void onPrepared() {
        // Preparing keeps the allocator's memory, while stopping and releasing also reset it.
        reset(false);
    }

    @Override
    public void onReleased() {
        reset(true);
    }

    @Override
    public void onStopped() {
        reset(true);
    }

    @Override
    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroupArray, ExoTrackSelection[] trackSelections) {
        // Wraps the raw selections so the helpers can look them up per renderer index.
        TrackSelectionArray trackSelectionArray = new TrackSelectionArray(trackSelections);
        this.hasVideo = hasVideo(renderers, trackSelectionArray);
        this.targetBufferSize = calculateTargetBufferSize(renderers, trackSelectionArray);
        // The allocator receives the same budget that computeIsBuffering later compares against
        // getTotalBytesAllocated.
        this.allocator.setTargetBufferSize(this.targetBufferSize);
    }

    @Override
    public boolean retainBackBufferFromKeyframe() {
        return false;
    }

    @Override
    public boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed) {
        // Captured before recomputing so updatePriorityManager can detect a transition.
        boolean wasBuffering = this.isBuffering;
        computeIsBuffering(bufferedDurationUs);
        updatePriorityManager(wasBuffering);
        updateBufferedDuration(bufferedDurationUs);
        return this.isBuffering;
    }

    @Override
    public boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs) {
        // Defaults give 2,500,000 µs for the first start and 5,000,000 µs after a rebuffer.
        long minBufferDurationUs = rebuffering ? this.bufferForPlaybackAfterRebufferUs : this.bufferForPlaybackUs;
        // A zero or negative threshold lets playback start at once, whatever is buffered.
        return minBufferDurationUs <= 0 || bufferedDurationUs >= minBufferDurationUs;
    }

    public DripFeedingLoadControl(int minBufferMs, int maxBufferMs, long bufferForPlaybackMs, long bufferForPlaybackAfterRebufferMs, int scaleUpFactor, Handler handler, DripFeedingListener dripFeedingListener) {
        // The allocator is created with trimOnReset true and the default segment size, and no
        // priority manager is used.
        this(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE), minBufferMs, maxBufferMs, bufferForPlaybackMs,
                bufferForPlaybackAfterRebufferMs, scaleUpFactor, null, handler, dripFeedingListener);
    }

    public DripFeedingLoadControl(DefaultAllocator defaultAllocator, int minBufferMs, int maxBufferMs, long bufferForPlaybackMs, long bufferForPlaybackAfterRebufferMs, int scaleUpFactor, PriorityTaskManager priorityTaskManager, Handler handler, DripFeedingListener dripFeedingListener) {
        this.targetBufferBytesOverwrite = -1;
        this.allocator = defaultAllocator;
        this.scaleUpFactor = scaleUpFactor;
        // Milliseconds times the scale factor, then times 1000; for example 15000 * 2 * 1000 =
        // 30,000,000 µs.
        this.minBufferUs = ((long) (minBufferMs * scaleUpFactor)) * 1000;
        this.maxBufferUs = ((long) (maxBufferMs * scaleUpFactor)) * 1000;
        // Playback thresholds are converted to microseconds but not scaled.
        this.bufferForPlaybackUs = bufferForPlaybackMs * 1000;
        this.bufferForPlaybackAfterRebufferUs = bufferForPlaybackAfterRebufferMs * 1000;
        this.priorityTaskManager = priorityTaskManager;
        this.handler = handler;
        this.dripFeedingListener = dripFeedingListener;
        // The feature flag is read once, at construction.
        this.optimizeDripFeedingLd = LaunchDarklyManager.getInstance().optimizeDripFeeding();
    }
}

/*
 * Holds the player controls' display state as a data-binding observable and forwards the controls'
 * taps and scrubber events to a PlayerControlsCallback2. Each setter stores its value and calls
 * notifyChange, which refreshes every bound property rather than one, so derived getters such as
 * isTitleVisible and the time texts stay current without notifications of their own. Times are
 * whole seconds, turned into clock text by formatTime. The callback is optional: every forwarding
 * method and scrubber listener does nothing until setCallback supplies one.
 */
package com.cylara.commonui.ui.videoplayer.helper;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import com.cylara.cloudpathwrapper.AutoScrubSteps;
import com.cylara.logic.model.AdBreakCollection;
import com.cylara.logic.model.Station;
import com.cylara.logic.model.Video;

import java.util.Locale;

/**
 * State of the player's controls, as the control views bind it, and the callback their actions go
 * to.
 */
public class PlayerControls extends BaseObservable {

    /**
     * Null until setCallback; each forward checks it, so actions before then are dropped.
     */
    private PlayerControlsCallback2 callback;
    private Video video;
    private Station currentStation;
    private AdBreakCollection adBreakCollection;
    private boolean playing;
    private boolean visible;
    private boolean buffering;
    private boolean ended;
    private boolean muted;
    private boolean tablet;
    private boolean landscape;
    private boolean subtitleOn;
    private boolean subtitleExists;
    private boolean adPlaying;
    private boolean cuePointReached;
    private boolean autoScrubbing;
    private int autoScrubbingStep;
    private AutoScrubSteps.ScrubDirection autoScrubDirection;
    private String adText;
    private String adLink;
    private int progress;
    private int duration;

    /**
     * Any touch start on the scrubber counts as touching the controls, reported before the drag
     * ends.
     */
    private final SeekBarBindingAdapter.OnStartTrackingTouch scrubberStartCallback = seekBar -> {
        if (callback != null) {
            callback.onControlsTouched();
        }
    };

    /**
     * On release the seek is reported as a distance from the last position set by setProgress, not
     * as an absolute position: with progress 30 and the bar left at 90, onSeek gets 60; dragging
     * back to 10 gives -20. The seek bar's scale must therefore match the progress field's
     * seconds.
     */
    private final SeekBarBindingAdapter.OnStopTrackingTouch scrubberStopCallback = seekBar -> {
        if (callback != null) {
            callback.onSeek(seekBar.getProgress() - progress);
        }
    };

    /**
     * Only changes from the user's drag count as interaction; programmatic progress updates arrive
     * with fromUser false and are ignored.
     */
    private final SeekBarBindingAdapter.OnProgressChanged scrubberProgressChanged = (seekBar, value, fromUser) -> {
        if (fromUser && callback != null) {
            callback.onInteraction();
        }
    };

    public void setCallback(PlayerControlsCallback2 callback) {
        this.callback = callback;
    }

    @Bindable
    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
        notifyChange();
    }

    public void setCurrentStation(Station station) {
        this.currentStation = station;
        notifyChange();
    }

    /**
     * Logo of the station playing (live), null without one.
     */
    @Bindable
    public String getProviderLogo() {
        // Needs both a station and its white logo; otherwise the binding gets null instead of a
        // failed lookup.
        return currentStation != null && currentStation.getWhiteLogo() != null ? currentStation.getWhiteLogo().getUrl() : null;
    }

    /**
     * Re-notifies without changing state, so bindings read getProviderLogo again after the
     * station's logo changed in place.
     */
    public void refreshProviderLogo() {
        notifyChange();
    }

    public void goToProviderWebsite() {
        if (callback != null) {
            callback.onStationLogoClicked();
        }
    }

    @Bindable
    public AdBreakCollection getAdBreakCollection() {
        return adBreakCollection;
    }

    public void setAdBreakCollection(AdBreakCollection adBreakCollection) {
        this.adBreakCollection = adBreakCollection;
        notifyChange();
    }

    @Bindable
    public boolean isPlaying() {
        return playing;
    }

    public void setIsPlaying(boolean playing) {
        this.playing = playing;
        notifyChange();
        // Bindings refresh first, then the callback hears the new state; it fires on every call,
        // even when the value did not change.
        if (callback != null) {
            callback.onPlayStateChanged(playing);
        }
    }

    @Bindable
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyChange();
    }

    /**
     * The title shows while the controls do, except during an ad.
     */
    @Bindable
    public boolean isTitleVisible() {
        // No field backs this; it is recomputed whenever setVisible or setIsAdPlaying calls
        // notifyChange.
        return visible && !adPlaying;
    }

    @Bindable
    public boolean isBuffering() {
        return buffering;
    }

    public void setBuffering(boolean buffering) {
        this.buffering = buffering;
        notifyChange();
    }

    @Bindable
    public boolean isEnded() {
        return ended;
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
        notifyChange();
    }

    @Bindable
    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        notifyChange();
    }

    public void setIsMuted(boolean muted) {
        setMuted(muted);
    }

    public void setTablet(boolean tablet) {
        this.tablet = tablet;
        notifyChange();
    }

    @Bindable
    public boolean isLandscape() {
        return landscape;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
        notifyChange();
    }

    @Bindable
    public boolean isSubtitleOn() {
        return subtitleOn;
    }

    public void setIsSubtitleOn(boolean subtitleOn) {
        this.subtitleOn = subtitleOn;
        notifyChange();
    }

    @Bindable
    public boolean isSubtitleExists() {
        return subtitleExists;
    }

    public void setSubtitleExists(boolean subtitleExists) {
        this.subtitleExists = subtitleExists;
        notifyChange();
    }

    @Bindable
    public boolean isAdPlaying() {
        return adPlaying;
    }

    public void setIsAdPlaying(boolean adPlaying) {
        this.adPlaying = adPlaying;
        notifyChange();
    }

    public void setCuePointReached(boolean cuePointReached) {
        this.cuePointReached = cuePointReached;
        notifyChange();
    }

    @Bindable
    public String getAdText() {
        return adText;
    }

    public void setAdText(String adText) {
        this.adText = adText;
        notifyChange();
    }

    @Bindable
    public String getAdLink() {
        return adLink;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
        notifyChange();
    }

    public void adLinkTapped() {
        if (callback != null) {
            callback.onAdLinkClicked();
        }
    }

    /**
     * The schedule button is reported to the callback as a help click.
     */
    public void scheduleTapped() {
        if (callback != null) {
            callback.onHelpClicked();
        }
    }

    @Bindable
    public boolean isChromeCastConnected() {
        // Fixed at false; nothing in this class changes it.
        return false;
    }

    @Bindable
    public boolean isAutoScrubbing() {
        return autoScrubbing;
    }

    public void setAutoScrubbing(boolean autoScrubbing) {
        this.autoScrubbing = autoScrubbing;
        notifyChange();
    }

    @Bindable
    public int getAutoScrubbingStep() {
        return autoScrubbingStep;
    }

    public void setAutoScrubbingStep(int autoScrubbingStep) {
        this.autoScrubbingStep = autoScrubbingStep;
        notifyChange();
    }

    @Bindable
    public AutoScrubSteps.ScrubDirection getAutoScrubDirection() {
        return autoScrubDirection;
    }

    public void setAutoScrubDirection(AutoScrubSteps.ScrubDirection autoScrubDirection) {
        this.autoScrubDirection = autoScrubDirection;
        notifyChange();
    }

    /**
     * Rewind and forward are only reported; the callback does the seeking, and this class changes
     * no position itself.
     */
    public void scrubBack() {
        if (callback != null) {
            callback.onRewindClicked();
        }
    }

    public void scrubForward() {
        if (callback != null) {
            callback.onForwardClicked();
        }
    }

    /** Position in seconds. */
    @Bindable
    public int getProgress() {
        return progress;
    }

    /** Duration in seconds. */
    @Bindable
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
        notifyChange();
    }

    /**
     * Both values change before a single notifyChange, so the texts never pair a new position with
     * a stale duration.
     */
    public void setProgress(int position, int duration) {
        this.progress = position;
        this.duration = duration;
        notifyChange();
    }

    /**
     * The position as a fraction (0 to 1) of the duration.
     */
    public void setProgress(float fraction, int duration) {
        // The cast truncates toward zero: fraction 0.25 of 600 gives 150, and 0.999 of 100 gives
        // 99, not 100.
        setProgress((int) (fraction * duration), duration);
    }

    @Bindable
    public String getTimeText() {
        return formatTime(progress);
    }

    @Bindable
    public String getDurationText() {
        return formatTime(duration);
    }

    @Bindable
    public String getProgressText() {
        // Each half picks its own format: progress 65 and duration 3725 give 1:05 / 1:02:05.
        return formatTime(progress) + " / " + formatTime(duration);
    }

    @Bindable
    public String getTimeRemainingText() {
        // Clamped at zero, so a position past the end, say 610 of 600, shows -0:00 rather than a
        // negative count.
        return "-" + formatTime(Math.max(0, duration - progress));
    }

    /**
     * Splits whole seconds into hours, minutes and seconds: 3725 gives 1:02:05, and 125 gives 2:05
     * with no hour part. Locale.US keeps ASCII digits whatever the device locale.
     */
    private static String formatTime(int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%d:%02d", minutes, secs);
    }

    /**
     * These getters hand out listener instances created once per PlayerControls, so rebinding the
     * seek bar reuses the same listeners.
     */
    public SeekBarBindingAdapter.OnStartTrackingTouch getScrubberStartCallback() {
        return scrubberStartCallback;
    }

    public SeekBarBindingAdapter.OnStopTrackingTouch getScrubberStopCallback() {
        return scrubberStopCallback;
    }

    public SeekBarBindingAdapter.OnProgressChanged getScrubberProgressChanged() {
        return scrubberProgressChanged;
    }


    /**
     * This class itself calls onPlayStateChanged, onSeek, onControlsTouched, onInteraction,
     * onAdLinkClicked, onHelpClicked, onStationLogoClicked, onRewindClicked and onForwardClicked;
     * the other methods are not called from here.
     */
    public interface PlayerControlsCallback2 {
        void onPlayPauseClicked(boolean playing);

        void onPlayStateChanged(boolean playing);

        void onCaptionsToggled(boolean checked);

        void onAdLinkClicked();

        void onMuteToggled(boolean value);

        void onFlagToggled(boolean checked);

        void onRewindClicked();

        void onForwardClicked();

        /**
         * The distance is signed and relative to the current progress, as the scrubber stop
         * listener computes it.
         */
        void onSeek(int distance);

        void onControlsTouched();

        void onHelpClicked();

        void onStationLogoClicked();

        void onInteraction();

        void onToggleRequested();

        void onPlayButtonFocusChanged(boolean focus);
    }
}

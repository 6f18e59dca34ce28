/*
 * Builds a horizontal, half-transparent black bar in code and turns clicks into UIEvents sent to
 * one UICallback, which is set through setListener; with no listener, actions are dropped. Three
 * of its controls are registered by ControlBarButtons key so the player can show, hide or mark
 * them active. The playback mode decides which of the seek bar, time text and live button are
 * shown. After the children draw, dispatchDraw paints ad markers over the seek bar. Seeking
 * converts the bar's 0–100 progress into milliseconds using the duration last passed to
 * setVideoTime.
 */
package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalvilix.androidsdk.R;
import com.jalvilix.androidsdk.util.UICallback;

import java.util.EnumMap;
import java.util.Locale;

/**
 * The player's control bar: play/pause, title, seek bar with ad markers, time, go-live, captions
 * and full-screen buttons. User actions go to the UICallback as UIEvents.
 */
public class JalvilixControlBarUI extends LinearLayout {

    /** Playback mode: a VOD item shows the seek bar and times, a live one the go-live button. */
    public enum Mode {
        VOD, LIVE;

        /**
         * Maps a stored ordinal back to a mode; any out-of-range value, such as -1 or 2, falls
         * back to VOD.
         */
        public static Mode getMode(int ordinal) {
            return ordinal >= 0 && ordinal < values().length ? values()[ordinal] : VOD;
        }
    }

    /**
     * Returned by getHideTimeoutDur; getAutoHide always answers true.
     */
    private static final long HIDE_TIMEOUT_MS = 5000;

    private final Button playButton;
    private final TextView titleView;
    private final SeekBar seekBar;
    private final TextView timeView;
    private final Button liveButton;
    /**
     * The constructor puts SEEKBAR, CC and FULLSCREEN here, which covers every ControlBarButtons
     * value, so the lookups in setButtonVisibility and setButtonActive always find a view.
     */
    private final EnumMap<JalvilixPlayerUI.ControlBarButtons, View> buttons = new EnumMap<>(JalvilixPlayerUI.ControlBarButtons.class);
    /**
     * Kept apart from the views' activated flag so that isButtonActive answers false for a button
     * that was never set.
     */
    private final EnumMap<JalvilixPlayerUI.ControlBarButtons, Boolean> active = new EnumMap<>(JalvilixPlayerUI.ControlBarButtons.class);
    private final Paint markerPaint = new Paint();
    private UICallback listener;
    private double[] adMarkers;
    private long duration;
    private Mode mode = Mode.VOD;

    public JalvilixControlBarUI(Context context) {
        super(context);
        setId(R.id.jalvilixControlBar);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x80000000);
        setWillNotDraw(false);
        markerPaint.setColor(Color.YELLOW);

        playButton = new Button(context);
        playButton.setText(R.string.jalvilix_play);
        playButton.setOnClickListener(v -> fire(UIEvent.PLAY_BUTTON_CLICK, null));
        addView(playButton);

        titleView = new TextView(context);
        addView(titleView);

        seekBar = new SeekBar(context);
        // Progress is a percentage from 0 to 100, the same scale as the ad markers.
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                Bundle payload = new Bundle();
                // Example: a duration of 600000 ms at progress 25 gives 600000*25/100 = 150000 ms.
                // Multiplying first keeps integer division from dropping the fraction. Before
                // setVideoTime is called the duration is 0, so every seek goes to 0.
                payload.putLong("seekPosition", duration * bar.getProgress() / 100);
                fire(UIEvent.SEEK_REQUEST, payload);
            }
        });
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        buttons.put(JalvilixPlayerUI.ControlBarButtons.SEEKBAR, seekBar);

        timeView = new TextView(context);
        addView(timeView);

        liveButton = new Button(context);
        liveButton.setText(R.string.jalvilix_live);
        // Sends an empty bundle rather than null, unlike the play and full-screen buttons.
        liveButton.setOnClickListener(v -> fire(UIEvent.GO_LIVE_REQUEST, new Bundle()));
        liveButton.setVisibility(GONE);
        addView(liveButton);

        Button ccButton = new Button(context);
        ccButton.setText(R.string.jalvilix_cc);
        ccButton.setOnClickListener(v -> {
            Bundle payload = new Bundle();
            payload.putBoolean("fromUser", true);
            fire(UIEvent.CC_BUTTON_CLICK, payload);
        });
        // A long press opens caption settings instead; returning true consumes it so no click
        // follows.
        ccButton.setOnLongClickListener(v -> {
            fire(UIEvent.CC_SETTINGS_OPEN, null);
            return true;
        });
        ccButton.setVisibility(GONE);
        addView(ccButton);
        buttons.put(JalvilixPlayerUI.ControlBarButtons.CC, ccButton);

        Button fullScreenButton = new Button(context);
        fullScreenButton.setText(R.string.jalvilix_fullscreen);
        fullScreenButton.setOnClickListener(v -> fire(UIEvent.FULLSCREEN_BUTTON_CLICK, null));
        fullScreenButton.setVisibility(GONE);
        addView(fullScreenButton);
        buttons.put(JalvilixPlayerUI.ControlBarButtons.FULLSCREEN, fullScreenButton);
    }

    void setListener(UICallback listener) {
        this.listener = listener;
    }

    private void fire(UIEvent event, Bundle payload) {
        if (listener != null) {
            listener.onUIEvent(event, payload);
        }
    }

    public void setButtonVisibility(JalvilixPlayerUI.ControlBarButtons button, int visibility) {
        buttons.get(button).setVisibility(visibility);
    }

    public void setButtonActive(JalvilixPlayerUI.ControlBarButtons button, boolean isActive) {
        active.put(button, isActive);
        buttons.get(button).setActivated(isActive);
    }

    public boolean isButtonActive(JalvilixPlayerUI.ControlBarButtons button) {
        Boolean isActive = active.get(button);
        return isActive != null && isActive;
    }

    public void setPlaying(boolean isPlaying) {
        playButton.setText(isPlaying ? R.string.jalvilix_pause : R.string.jalvilix_play);
    }

    public void setSeekProgress(int progress) {
        seekBar.setProgress(progress);
    }

    /** Ad break positions, in percent of the seek bar. */
    public void setAdMarkers(double[] markers) {
        adMarkers = markers;
        invalidate();
    }

    /** A delayed live stream offers the go-live button; at the live edge it is disabled. */
    public void setDelayedLive(boolean delayed) {
        liveButton.setEnabled(delayed);
    }

    public void setPlaybackMode(Mode mode) {
        this.mode = mode;
        boolean vod = mode == Mode.VOD;
        // INVISIBLE keeps the seek bar's weighted width in the row in live mode, while the time
        // text is removed from layout with GONE.
        seekBar.setVisibility(vod ? VISIBLE : INVISIBLE);
        timeView.setVisibility(vod ? VISIBLE : GONE);
        liveButton.setVisibility(vod ? GONE : VISIBLE);
    }

    public void setVideoTitle(String title, boolean visible) {
        titleView.setText(title);
        titleView.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Position and duration in milliseconds. */
    public void setVideoTime(long position, long duration) {
        this.duration = duration;
        timeView.setText(formatTime(position) + " / " + formatTime(duration));
    }

    private static String formatTime(long ms) {
        long seconds = ms / 1000;
        // Minutes are not wrapped into hours: 3725000 ms gives 3725 s and prints 62:05.
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public boolean getAutoHide() {
        return true;
    }

    public long getHideTimeoutDur() {
        return HIDE_TIMEOUT_MS;
    }

    public void reset() {
        seekBar.setProgress(0);
        timeView.setText("");
        titleView.setText("");
        adMarkers = null;
        duration = 0;
        // Returns the bar to the paused look and the VOD layout, which also hides the live button.
        setPlaying(false);
        setPlaybackMode(Mode.VOD);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Markers are drawn only over a visible seek bar in VOD mode; null markers draw nothing.
        if (adMarkers == null || mode != Mode.VOD || seekBar.getVisibility() != VISIBLE) {
            return;
        }
        // The track spans the seek bar minus its padding, in this bar's coordinates. Each marker
        // is a 4-by-8 rectangle centred on its x and on the bar's middle. Example: left 100, width
        // 400 and marker 50.0 give x = 300.
        int left = seekBar.getLeft() + seekBar.getPaddingLeft();
        int width = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        int top = seekBar.getTop() + seekBar.getHeight() / 2 - 4;
        for (double marker : adMarkers) {
            float x = (float) (left + width * marker / 100.0);
            canvas.drawRect(x - 2, top, x + 2, top + 8, markerPaint);
        }
    }
}

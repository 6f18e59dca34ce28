/*
 * Builds the video area in code, stacking from back to front. First comes either a VR view or the
 * JalvilixSurfaceView, chosen once from JalvilixConfig at construction. Then a black cover, a
 * centred spinner, one centred image button per OverlayButtonTypes value, a top-right ad
 * full-screen button and a top-left debug text. Touches feed a swipe detector, and clicks and
 * dialog dismissals become UIEvents sent to the UICallback set through setListener; with none set,
 * they are dropped. setFullScreen resizes the parent view and setVideoViewSize letterboxes the
 * surface.
 */
package com.jalvilix.androidsdk.player;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.vr.sdk.widgets.video.VrVideoView;
import com.jalvilix.androidsdk.R;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.util.UICallback;

import java.util.EnumMap;

/**
 * The video area of the player: the video surface (or the VR view when the VR player is active),
 * a black screen, the loading spinner, the overlay buttons, the ad full-screen button, a debug
 * line and the message dialogs. Taps and swipes go to the UICallback.
 */
public class JalvilixVideoUI extends FrameLayout {

    public enum SwipeDirection {
        SWIPE_UP, SWIPE_DOWN, SWIPE_LEFT, SWIPE_RIGHT
    }

    /**
     * Exactly one of surfaceView and vrView is set, chosen in the constructor. The other stays
     * null, so callers of getSurfaceView or getVrView must check for null.
     */
    private JalvilixSurfaceView surfaceView;
    private VrVideoView vrView;
    private final View blackScreen;
    private final ProgressBar spinner;
    private final ImageButton adFullScreenButton;
    private final TextView debugView;
    private final EnumMap<JalvilixPlayerUI.OverlayButtonTypes, ImageButton> overlays = new EnumMap<>(JalvilixPlayerUI.OverlayButtonTypes.class);
    private UICallback listener;
    private boolean fullScreen;
    /**
     * Holds the parent's width and height from before full screen, which are restored on leaving
     * it; it stays null until full screen is first entered.
     */
    private ViewGroup.LayoutParams normalParams;

    public JalvilixVideoUI(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        LayoutParams fill = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The config is read only here, so changing it later does not swap the view already built.
        if (JalvilixConfig.getInstance().ui.isVrPlayerActive) {
            vrView = new VrVideoView(context);
            addView(vrView, fill);
        } else {
            surfaceView = new JalvilixSurfaceView(context);
            addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }

        blackScreen = new View(context);
        blackScreen.setBackgroundColor(Color.BLACK);
        blackScreen.setVisibility(GONE);
        addView(blackScreen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // All three overlay buttons share the same spot and send the same OVERLAY_BUTTON_CLICK
        // event without a payload. The receiver tells them apart only by which one it made
        // visible.
        for (JalvilixPlayerUI.OverlayButtonTypes type : JalvilixPlayerUI.OverlayButtonTypes.values()) {
            ImageButton button = new ImageButton(context);
            button.setImageResource(type == JalvilixPlayerUI.OverlayButtonTypes.PAUSE ? android.R.drawable.ic_media_pause
                    : type == JalvilixPlayerUI.OverlayButtonTypes.ERROR ? android.R.drawable.ic_dialog_alert
                    : android.R.drawable.ic_media_play);
            button.setVisibility(INVISIBLE);
            button.setOnClickListener(v -> fire(UIEvent.OVERLAY_BUTTON_CLICK, null));
            addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            overlays.put(type, button);
        }

        adFullScreenButton = new ImageButton(context);
        adFullScreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        adFullScreenButton.setVisibility(GONE);
        adFullScreenButton.setOnClickListener(v -> fire(UIEvent.FULLSCREEN_BUTTON_CLICK, null));
        addView(adFullScreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        debugView = new TextView(context);
        debugView.setTextColor(Color.WHITE);
        addView(debugView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        final SwipeTouchListener swipeListener = new SwipeTouchListener(context) {
            @Override
            public void onSwipe(SwipeDirection direction) {
                Bundle payload = new Bundle();
                payload.putString("direction", direction.name());
                fire(UIEvent.SWIPE, payload);
            }
        };
        // The listener always returns true and takes every touch, so the view's own click
        // detection never runs. The performClick on ACTION_UP is what produces VIDEO_VIEW_CLICK,
        // so any gesture ending in ACTION_UP, a swipe included, also sends VIDEO_VIEW_CLICK.
        setOnTouchListener((v, event) -> {
            swipeListener.onTouch(v, event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
            }
            return true;
        });
        setOnClickListener(v -> fire(UIEvent.VIDEO_VIEW_CLICK, null));
    }

    void setListener(UICallback listener) {
        this.listener = listener;
    }

    private void fire(UIEvent event, Bundle payload) {
        if (listener != null) {
            listener.onUIEvent(event, payload);
        }
    }

    public JalvilixSurfaceView getSurfaceView() {
        return surfaceView;
    }

    public VrVideoView getVrView() {
        return vrView;
    }

    public void showSpinningWheel() {
        spinner.setVisibility(VISIBLE);
    }

    public void hideSpinningWheel() {
        spinner.setVisibility(GONE);
    }

    public void showBlackScreen() {
        blackScreen.setVisibility(VISIBLE);
    }

    public void hideBlackScreen() {
        blackScreen.setVisibility(GONE);
    }

    public void setAdFullScreenButtonVisibility(int visibility) {
        adFullScreenButton.setVisibility(visibility);
    }

    public void setAdFullScreenButtonEnabled(boolean enabled) {
        adFullScreenButton.setEnabled(enabled);
    }

    public void setOverlayButtonVisibility(JalvilixPlayerUI.OverlayButtonTypes type, int visibility) {
        overlays.get(type).setVisibility(visibility);
    }

    public boolean isOverlayVisible(JalvilixPlayerUI.OverlayButtonTypes type) {
        // Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
        return overlays.get(type).getVisibility() == VISIBLE;
    }

    /** A null icon hides the button's image. */
    public void setOverlayButtonIcon(JalvilixPlayerUI.OverlayButtonTypes type, Drawable icon) {
        overlays.get(type).setImageDrawable(icon);
    }

    /** A one-button dialog; its dismissal is reported with the given bundle. */
    public void showMessageDialog(String message, String buttonText, final Bundle bundle) {
        // The positive button has no handler of its own. Pressing it dismisses the dialog, and the
        // dismiss listener reports that, as it does any other dismissal, so DIALOG_DISMISSED fires
        // once per dialog.
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(buttonText != null ? buttonText : getContext().getString(android.R.string.ok), null)
                .setOnDismissListener(d -> fire(UIEvent.DIALOG_DISMISSED, bundle != null ? bundle : new Bundle()))
                .show();
    }

    /** A yes/no dialog; the answer is reported as "isPositive" with id "YesNo" in the given bundle. */
    public void showYesNoDialog(String message, Bundle bundle) {
        // The caller's bundle is filled in place. A button's handler runs before the dialog
        // dismisses, so "isPositive" is already set when DIALOG_DISMISSED fires. If the dialog is
        // dismissed without either button, the key stays unset.
        final Bundle result = bundle != null ? bundle : new Bundle();
        result.putString("id", "YesNo");
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, (d, which) -> result.putBoolean("isPositive", true))
                .setNegativeButton(android.R.string.no, (d, which) -> result.putBoolean("isPositive", false))
                .setOnDismissListener(d -> fire(UIEvent.DIALOG_DISMISSED, result))
                .show();
    }

    public void addDebugMessage(String message) {
        debugView.setText(message);
    }

    /** Full screen makes the player fill its parent; leaving it restores the earlier size. */
    public void setFullScreen(boolean on) {
        // The parent is the view that grows, so nothing happens before this view is attached.
        // Asking for the current mode again is also a no-op, which keeps normalParams from being
        // overwritten with full-screen values.
        View player = (View) getParent();
        if (player == null || on == fullScreen) {
            return;
        }
        fullScreen = on;
        if (on) {
            ViewGroup.LayoutParams params = player.getLayoutParams();
            // A copy is needed because params is then changed in place; only its width and height
            // are restored later.
            normalParams = new ViewGroup.LayoutParams(params);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            player.setLayoutParams(params);
        } else if (normalParams != null) {
            ViewGroup.LayoutParams params = player.getLayoutParams();
            params.width = normalParams.width;
            params.height = normalParams.height;
            player.setLayoutParams(params);
        }
    }

    /** Fits the video surface to the video's aspect ratio inside this view. */
    public void setVideoViewSize(int width, int height) {
        // Nothing happens in VR mode, for a non-positive video size, or before layout has given
        // this view a size; a later call is needed in those cases.
        if (surfaceView == null || width <= 0 || height <= 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The smaller ratio fits the whole video without cropping. Example: a 1280x720 video in a
        // 640x640 view gives scale min(0.5, 0.89) = 0.5 and a 640x360 surface centred vertically.
        float scale = Math.min((float) getWidth() / width, (float) getHeight() / height);
        LayoutParams params = new LayoutParams((int) (width * scale), (int) (height * scale), Gravity.CENTER);
        surfaceView.setLayoutParams(params);
    }

    /**
     * Leaves the listener, full screen state and surface size as they are.
     */
    public void reset() {
        hideSpinningWheel();
        hideBlackScreen();
        adFullScreenButton.setVisibility(GONE);
        for (ImageButton button : overlays.values()) {
            button.setVisibility(INVISIBLE);
        }
        debugView.setText("");
    }
}

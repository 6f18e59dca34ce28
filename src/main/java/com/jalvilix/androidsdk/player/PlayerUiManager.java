/*
 * Links the player's three views (video surface, control bar, caption area) to the SDK's event
 * buses. Player and SDK events arrive through onInternalEvent and onVideoEvent and are mapped to
 * the protected helpers. Each helper packs its arguments into a Bundle and posts a message to a
 * Handler on the main looper, with a UiMessage ordinal as the what. handleMessage then applies the
 * change to the views. View clicks come back through onUIEvent and are republished as internal or
 * video events, or, for CC and fullscreen, routed through the same handler. Most methods first
 * check isClosed() and only log when it is true, and the control bar's auto-hide timer restarts
 * after each UI event and each time the bar is shown.
 */
package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalvilix.androidsdk.data.DataEvents;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixGlobals.VideoEvent;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.UICallback;

/**
 * Connects the player UI with the playback side. UI callbacks are routed to
 * SDK events, and SDK events are turned into UI updates that run on the main
 * thread.
 */

public class PlayerUiManager extends BasePlayer2
        implements DataEvents.InternalEventListener, JalvilixGlobals.JalvilixVideoEventListener, UICallback {
    private static final String LOG_TAG = "PlayerUI Manager";

    /**
     * Message kinds for uiHandler. Senders put a constant's ordinal in Message.what and
     * handleMessage finds it again with matches, so both sides depend only on the order of the
     * constants in this enum.
     */
    protected enum UiMessage {
        HideSpinningWheel,
        ShowSpinningWheel,
        ClearCCText,
        HideAdFullScreenButton,
        HideBlackScreen,
        HideControlBar,
        NewCC,
        OnCCAvailable,
        SetAdMarkers,
        SetDelayedLive,
        SetIsPaused,
        SetMode,
        SetSeekProgress,
        SetStartPlaying,
        SetTitle,
        SetVODTimes,
        ShowAdFullScreenButton,
        ShowBlackScreen,
        ShowDialog,
        ShowYesNoDialog,
        UpdatePlayIcon,
        ResetComponent,
        UpdateUI,
        AddDebugMessage,
        SetIsOnError,
        CC_BUTTON_CLICK,
        FULLSCREEN_BUTTON_CLICK,
        ShowControlBar,
        SetVideoSize;

        /**
         * Compares a Message.what with this constant's position. For example, SetMode is the
         * twelfth constant, so SetMode.matches(11) is true.
         */
        public boolean matches(int value) {
            return ordinal() == value;
        }

    }

    /**
     * Used only to load the fade animations. close() sets it to null, after which the show and
     * hide control-bar branches do nothing.
     */
    private Context context;
    private JalvilixVideoUI videoUi;
    private JalvilixControlBarUI controlBarUi;
    private JalvilixCCUI ccUi;
    /**
     * Bound to the main looper, so every message posted here touches the views on the UI thread,
     * whichever thread sent it.
     */
    private Handler uiHandler;
    /**
     * Posted by scheduleAutoHide. It hides the bar once the control bar's timeout has passed
     * without a further UI event or show.
     */
    private Runnable autoHideRunnable;
    /**
     * True once a caption has been received since construction or the last reset(). It ensures
     * OnCCAvailable is posted only for the first caption.
     */
    private boolean ccPrinting = false;

    /**
     * Copies the three view references out of ui and registers this object as ui's callback
     * listener, so view events reach onUIEvent.
     */
    public PlayerUiManager(Context context, JalvilixPlayerUI ui) {
        this.context = context;
        this.videoUi = ui.videoUi;
        this.controlBarUi = ui.controlBarUi;
        this.ccUi = ui.ccUi;

        //setup callback handler
        ui.setListener(this);

        createHandler();

        autoHideRunnable = new Runnable() {
            @Override
            public void run() {
                // The conditions are checked again when the timer fires, because auto-hide may
                // have been switched off, or the bar hidden, after the timer was scheduled.
                if (controlBarUi.getAutoHide() && isControlBarVisible()) {
                    hideControlBar();
                }
            }
        };
    }

    private void createHandler() {
        uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                int what = message.what;
                Bundle bundle = null;

                // Payloads always travel as a Bundle in obj. Messages posted with no payload carry
                // null, and only branches whose senders attach a Bundle read from it.
                Object object = message.obj;

                if (object != null)
                    bundle = (Bundle) object;

                if (UiMessage.ShowSpinningWheel.matches(what)) {
                    if (videoUi != null)
                        videoUi.showSpinningWheel();

                } else if (UiMessage.HideSpinningWheel.matches(what)) {
                    if (videoUi != null)
                        videoUi.hideSpinningWheel();

                } else if (UiMessage.ClearCCText.matches(what)) {
                    if (ccUi != null)
                        ccUi.clear();

                } else if (UiMessage.HideAdFullScreenButton.matches(what)) {
                    if (videoUi != null)
                        videoUi.setAdFullScreenButtonVisibility(View.GONE);

                } else if (UiMessage.HideBlackScreen.matches(what)) {
                    if (videoUi != null)
                        videoUi.hideBlackScreen();

                } else if (UiMessage.HideControlBar.matches(what)) {
                    // The bar stays VISIBLE during the 450 ms fade and becomes INVISIBLE only in
                    // onAnimationEnd. During the fade, isControlBarVisible still reports it as
                    // shown.
                    if (controlBarUi != null && context != null) {
                        Animation fadeout = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
                        fadeout.setDuration(450);
                        fadeout.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                controlBarUi.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        //In unit tests the bar is hidden at once, without waiting for the animation.
                        boolean isTest = bundle.getBoolean("isTest", false);
                        // With isTest set, visibility changes at once so a check can run straight
                        // away. The fade is still started, and its end sets INVISIBLE again.
                        if (isTest) {
                            controlBarUi.setVisibility(View.INVISIBLE);
                        }

                        controlBarUi.startAnimation(fadeout);
                    }

                } else if (UiMessage.NewCC.matches(what)) {
                    // Caption text is appended to what is already shown. Only ClearCCText or a
                    // ccUi reset empties the caption area.
                    String text = bundle.getString("text");
                    if (ccUi != null)
                        ccUi.appendText(text);

                } else if (UiMessage.OnCCAvailable.matches(what)) {
                    if (controlBarUi != null)
                        controlBarUi.setButtonVisibility(JalvilixPlayerUI.ControlBarButtons.CC, View.VISIBLE);

                } else if (UiMessage.SetAdMarkers.matches(what)) {
                    double[] adMarkers = bundle.getDoubleArray("markers");

                    if (controlBarUi != null)
                        controlBarUi.setAdMarkers(adMarkers);

                } else if (UiMessage.SetDelayedLive.matches(what)) {
                    boolean live = bundle.getBoolean("liveDelayed");

                    if (controlBarUi != null)
                        controlBarUi.setDelayedLive(live);

                } else if (UiMessage.SetIsOnError.matches(what)) {

                    boolean onError = bundle.getBoolean("onError");

                    // An early return ends handling of this message only. Error-overlay changes
                    // are dropped while there is no video view.
                    if (videoUi == null)
                        return;

                    if (onError)
                        videoUi.setOverlayButtonVisibility(JalvilixPlayerUI.OverlayButtonTypes.ERROR, View.VISIBLE);
                    else
                        videoUi.setOverlayButtonVisibility(JalvilixPlayerUI.OverlayButtonTypes.ERROR, View.INVISIBLE);

                } else if (UiMessage.SetIsPaused.matches(what)) {
                    boolean paused = bundle.getBoolean("isPaused");

                    if (videoUi == null)
                        return;

                    // isPaused true shows the PLAY overlay and false hides it, so this overlay
                    // tracks the paused state rather than the play icon on the control bar.
                    if (!paused)
                        videoUi.setOverlayButtonVisibility(JalvilixPlayerUI.OverlayButtonTypes.PLAY, View.INVISIBLE);
                    else
                        videoUi.
                                setOverlayButtonVisibility(JalvilixPlayerUI.OverlayButtonTypes.PLAY,
                                        View.VISIBLE);

                } else if (UiMessage.SetMode.matches(what)) {
                    int playbackMode = bundle.getInt("mode");
                    // The mode travels as an ordinal, which setPlaybackMode writes, and is turned
                    // back into an JalvilixControlBarUI.Mode here.
                    JalvilixControlBarUI.Mode mode = JalvilixControlBarUI.Mode.getMode(playbackMode);

                    if (controlBarUi != null) {
                        controlBarUi.setPlaybackMode(mode);
                    }

                } else if (UiMessage.SetSeekProgress.matches(what)) {
                    int progress = bundle.getInt("progress");
                    if (controlBarUi != null) {
                        controlBarUi.setSeekProgress(progress);
                    }

                } else if (UiMessage.SetStartPlaying.matches(what)) {
                    if (controlBarUi != null) {
                        // Same effect as UpdatePlayIcon with isPlaying true, but without a
                        // payload.
                        controlBarUi.setPlaying(true);
                    }

                } else if (UiMessage.SetTitle.matches(what)) {
                    String title = bundle.getString("title");

                    if (controlBarUi != null) {
                        controlBarUi.setVideoTitle(title, true);
                    }

                } else if (UiMessage.SetVODTimes.matches(what)) {
                    long position = bundle.getLong("current");
                    long duration = bundle.getLong("duration");

                    if (controlBarUi != null) {
                        controlBarUi.setVideoTime(position, duration);
                    }

                } else if (UiMessage.ShowAdFullScreenButton.matches(what)) {
                    if (videoUi != null) {
                        videoUi.setAdFullScreenButtonVisibility(View.VISIBLE);
                    }

                } else if (UiMessage.ShowBlackScreen.matches(what)) {
                    if (videoUi != null) {
                        videoUi.showBlackScreen();
                    }

                } else if (UiMessage.ShowDialog.matches(what)) {
                    String dialogMessage = bundle.getString("message");
                    String button = bundle.getString("buttonText");
                    Bundle dialogBundle = bundle.getBundle("bundle");
                    if (videoUi != null) {
                        videoUi.showMessageDialog(dialogMessage, button, dialogBundle);
                    }

                } else if (UiMessage.ShowYesNoDialog.matches(what)) {
                    String dialogMessage = bundle.getString("message");
                    Bundle dialogBundle = bundle.getBundle("bundle");

                    if (videoUi != null) {
                        videoUi.showYesNoDialog(dialogMessage, dialogBundle);
                    }

                } else if (UiMessage.UpdatePlayIcon.matches(what)) {
                    boolean isPlaying = bundle.getBoolean("isPlaying");

                    if (controlBarUi != null) {
                        controlBarUi.setPlaying(isPlaying);
                    }

                } else if (UiMessage.UpdateUI.matches(what)) {
                    // isStarting gates the whole branch. If it is false, or any of the three views
                    // is missing, the message changes nothing.
                    boolean overlayVisibility = bundle.getBoolean("isStarting");
                    boolean isAd = bundle.getBoolean("isAd");
                    boolean isVod = bundle.getBoolean("isVOD");

                    if (videoUi != null && controlBarUi != null && ccUi != null && overlayVisibility) {
                        videoUi.hideBlackScreen();
                        videoUi.hideSpinningWheel();

                        // During an ad the ad fullscreen button is shown, captions are cleared and
                        // the control bar is hidden. For a VOD ad the seekbar is hidden as well.
                        if (isAd) {
                            videoUi.setAdFullScreenButtonVisibility(View.VISIBLE);
                            if (isVod) {
                                controlBarUi.setButtonVisibility(JalvilixPlayerUI.ControlBarButtons.SEEKBAR, View.INVISIBLE);
                            }
                            ccUi.clear();
                            // Called on the main thread, this posts a further HideControlBar
                            // message rather than fading at once, and it posts nothing if the bar
                            // is already hidden.
                            hideControlBar();
                        } else if (isVod) {
                            controlBarUi.setButtonVisibility(JalvilixPlayerUI.ControlBarButtons.SEEKBAR, View.VISIBLE);
                        }
                    }
                } else if (UiMessage.ResetComponent.matches(what)) {
                    // Only the video view and control bar are reset here. Captions are cleared by
                    // ClearCCText, not by this message.
                    if (videoUi != null) {
                        videoUi.reset();
                    }

                    if (controlBarUi != null) {
                        controlBarUi.reset();
                    }

                } else if (UiMessage.AddDebugMessage.matches(what)) {
                    String msg = bundle.getString("msg");
                    if (videoUi != null) {
                        videoUi.addDebugMessage(msg);
                    }

                } else if (UiMessage.ShowControlBar.matches(what)) {

                    if (controlBarUi != null && context != null) {
                        Animation fadein = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
                        fadein.setDuration(450);

                        // The bar is raised above the video, made VISIBLE, and then faded in over
                        // 450 ms.
                        controlBarUi.bringToFront();
                        controlBarUi.setVisibility(View.VISIBLE);
                        controlBarUi.startAnimation(fadein);

                        // Each show restarts the hide timer, so the bar remains for a full timeout
                        // after it appears.
                        scheduleAutoHide();
                    }
                } else if (UiMessage.CC_BUTTON_CLICK.matches(what)) {
                    boolean enabled;
                    // onUIEvent nests the view's original payload under "bundle". The fromUser
                    // flag is read from that inner Bundle.
                    Bundle cc_bundle = bundle.getBundle("bundle");
                    // When fromUser is false the CC state is only read, not changed. When it is
                    // true, toggle() flips it. For example, with CC off and fromUser true, toggle
                    // returns true and the CC button becomes active.
                    boolean isFishBase = !cc_bundle.getBoolean("fromUser");

                    if (isFishBase) {
                        enabled = ccUi.isEnabled();
                    } else {
                        enabled = ccUi.toggle();
                    }

                    controlBarUi.setButtonActive(JalvilixPlayerUI.ControlBarButtons.CC, enabled);

                } else if (UiMessage.FULLSCREEN_BUTTON_CLICK.matches(what)) {
                    Bundle fsBundle = new Bundle();

                    // The current state is taken from the FULLSCREEN button's active flag. The
                    // view and the button are flipped together, then the new state is published as
                    // isFullScreenOn.
                    if (controlBarUi.isButtonActive(JalvilixPlayerUI.ControlBarButtons.FULLSCREEN)) {
                        videoUi.setFullScreen(false);
                        controlBarUi.setButtonActive(JalvilixPlayerUI.ControlBarButtons.FULLSCREEN, false);

                        fsBundle.putBoolean("isFullScreenOn", false);
                        JalvilixSDK.publishVideoEvent(VideoEvent.VIDEOVIEW_FULLSCREEN_OFF_REQUESTED, fsBundle);
                    } else {
                        videoUi.setFullScreen(true);
                        controlBarUi.setButtonActive(JalvilixPlayerUI.ControlBarButtons.FULLSCREEN, true);

                        fsBundle.putBoolean("isFullScreenOn", true);
                        JalvilixSDK.publishVideoEvent(VideoEvent.VIDEOVIEW_FULLSCREEN_ON_REQUESTED, fsBundle);
                    }

                } else if (UiMessage.SetVideoSize.matches(what)) {
                    int width = bundle.getInt("width");
                    int height = bundle.getInt("height");

                    // The width and height come from the copy made in onVideoEvent for
                    // VIDEOVIEW_SIZE_CHANGED.
                    videoUi.setVideoViewSize(width, height);
                } else {
                    // A what value that matches no constant falls through to Handler's default
                    // handleMessage.
                    super.handleMessage(message);
                }
            }
        };
    }

    /**
     * Only VISIBLE counts as shown, so INVISIBLE and GONE are both treated as hidden. The value is
     * read on whichever thread calls this.
     */
    private boolean isControlBarVisible() {
        return controlBarUi.getVisibility() == View.VISIBLE;
    }

    /**
     * This method has no closed check of its own. Its only caller, updateControlBarAutoHide,
     * checks first.
     */
    private void showControlBar() {
        int event = UiMessage.ShowControlBar.ordinal();
        uiHandler.obtainMessage(event).sendToTarget();
    }

    /**
     * Removing the pending runnable before posting keeps at most one hide pending. The delay is
     * the control bar's hide timeout, in milliseconds as postDelayed expects.
     */
    private void scheduleAutoHide() {
        uiHandler.removeCallbacks(autoHideRunnable);
        uiHandler.postDelayed(autoHideRunnable, controlBarUi.getHideTimeoutDur());
    }

    /**
     * Reads the caption view directly on the calling thread rather than through the handler.
     * Returns false once closed.
     */
    protected boolean isCcEnabled() {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return false;
        }
        return this.ccUi.isEnabled();
    }

    protected void notifyCcAvailable() {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }

        int event = UiMessage.OnCCAvailable.ordinal();
        uiHandler.obtainMessage(event).sendToTarget();
    }

    /**
     * Flips the control bar: hides it when visible and shows it when hidden. It does nothing while
     * auto-hide is off.
     */
    protected void refreshControlBarAutoHide() {
        updateControlBarAutoHide(false);
    }

    protected void notifyPlayStarted() {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }

        // The error overlay is cleared before the playing state is set. The handler processes both
        // messages in the order they were posted.
        setErrorState(false);
        int event = UiMessage.SetStartPlaying.ordinal();
        uiHandler.obtainMessage(event).sendToTarget();
    }

    protected void showAdFullScreenButton() {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }

        int event = UiMessage.ShowAdFullScreenButton.ordinal();
        uiHandler.obtainMessage(event).sendToTarget();
    }

    protected void showBlackScreen() {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }

        int event = UiMessage.ShowBlackScreen.ordinal();
        uiHandler.obtainMessage(event).sendToTarget();
    }

    @Override
    public boolean onInternalEvent(DataEvents.InternalEvent event, Bundle payload) {

        if (event == DataEvents.InternalEvent.REQUEST_CC_PRINT_TO_TEXTBOX) {
            //Notify that CC is available on the first caption
            if (!ccPrinting) {
                // Only the first caption since construction or reset() posts OnCCAvailable.
                // ccPrinting is set afterwards even if closed, in which case that notice is
                // skipped.
                notifyCcAvailable();
            }

            //CC is printing
            ccPrinting = true;
            boolean is608 = payload.getBoolean("is608");

            // CEA-608 captions arrive as raw bytes under "caption"; other captions arrive as a
            // String under the same key.
            if (is608) {
                byte[] CaptionPayload = payload.getByteArray("caption");
                // Byte captions go straight to ccUi.printBytes on the calling thread and are
                // dropped while captions are disabled. Text captions are posted as NewCC whether
                // or not captions are enabled.
                showCcBytes(CaptionPayload);
            } else {
                String CaptionTextPayload = payload.getString("caption");
                showCcText(CaptionTextPayload);
            }
        } else if (event == DataEvents.InternalEvent.SHOW_BLACK_SCREEN) {
            if (isClosed()) {
                AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                        " is called after being closed.");
            } else {
                showBlackScreen();
            }
        } else if (event == DataEvents.InternalEvent.REQUEST_CC_CLEAR_FROM_TEXTBOX) {
            clearCcText();
        } else if (event == DataEvents.InternalEvent.EVENT_STREAM_BEACON) {
            String title = payload.getString("title");
            setTitle(title);
        } else if (event == DataEvents.InternalEvent.REQUEST_GO_LIVE) {
            // A REQUEST_GO_LIVE reaching this listener clears the delayed-live flag on the control
            // bar.
            setDelayedLive(false);
        }
        // Returns false for every event, handled or not.
        return false;
    }

    @Override
    public void onUIEvent(UIEvent event, Bundle payload) {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }

        if (event == UIEvent.PLAY_BUTTON_CLICK) {

            //Publish an event to toggle play/pause
            JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.REQUEST_TOGGLE_PP, null);

        } else if (event == UIEvent.VIDEO_VIEW_CLICK) {
            notifyVideoViewTapped();

        } else if (event == UIEvent.OVERLAY_BUTTON_CLICK) {

            //Are we overlaying the play button?
            if (videoUi.isOverlayVisible(JalvilixPlayerUI.OverlayButtonTypes.PLAY)) {
                JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.REQUEST_TOGGLE_PP, null);
            }
        } else if (event == UIEvent.CC_BUTTON_CLICK) {
            // The CC state is changed on the main thread through the handler. The view's payload
            // is wrapped under "bundle", where the CC_BUTTON_CLICK branch looks for it.
            Bundle cc_bundle = new Bundle();
            cc_bundle.putBundle("bundle", payload);
            uiHandler.obtainMessage(UiMessage.CC_BUTTON_CLICK.ordinal(), cc_bundle).sendToTarget();

        } else if (event == UIEvent.CC_SETTINGS_OPEN) {
            // Called directly on the thread that delivered the UI event, not through the handler.
            this.ccUi.openSettings();

        } else if (event == UIEvent.SEEK_REQUEST) {
            JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.REQUEST_SEEK, payload);
        } else if (event == UIEvent.FULLSCREEN_BUTTON_CLICK) {
            // Sent without a payload, because the FULLSCREEN_BUTTON_CLICK branch builds the Bundle
            // it publishes.
            uiHandler.obtainMessage(UiMessage.FULLSCREEN_BUTTON_CLICK.ordinal(), null).sendToTarget();
        } else if (event == UIEvent.GO_LIVE_REQUEST) {
            JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.REQUEST_GO_LIVE, payload);
        } else if (event == UIEvent.DIALOG_DISMISSED) {
            JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.EVENT_DIALOG_DISMISSED, payload);
        } else if (event == UIEvent.SET_BITRATE_REQUEST) {
            AnvtLog.d(LOG_TAG, "Bitrate set to " + payload.getInt("bitrate"));
            JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.SET_BITRATE, payload);
        } else if (event == UIEvent.SWIPE) {
            JalvilixSDK.publishVideoEvent(VideoEvent.VIDEOVIEW_SWIPED, payload);
        }
        // Every UI event that passes the closed check restarts the auto-hide timer, including
        // event types not handled above.
        scheduleAutoHide();
    }

    @Override
    public boolean onVideoEvent(VideoEvent event, Bundle payload) {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return false;
        }
        if (event == VideoEvent.VIDEO_PREPARED) {
            // Preparing a new video clears the delayed-live flag and any caption text left from
            // the previous item.
            setDelayedLive(false);
            clearCcText();

            //When the video is paused
        } else if (event == VideoEvent.VIDEO_PAUSED) {
            // A pause sets the delayed-live flag and shows the PLAY overlay. Only VIDEO_PREPARED
            // and REQUEST_GO_LIVE clear that flag in this class.
            setDelayedLive(true);
            setPausedState(true);

            //When the video has begun playing
        } else if (event == VideoEvent.VIDEO_STARTED) {
            //Show the UI
            updateUi(true, payload.getBoolean("curIsAd"), payload.getBoolean("curIsVod"));
            setErrorState(false);
            //Clear the pause state
            setPausedState(false);
            // The control-bar mode follows curIsVod: true selects VOD and false selects LIVE.
            // setPlaybackMode sends it as an ordinal.
            setPlaybackMode(payload.getBoolean("curIsVod") ? JalvilixControlBarUI.Mode.VOD : JalvilixControlBarUI.Mode.LIVE);
        } else if (event == VideoEvent.VIDEO_RESUMED) {
            setPausedState(false);
            updateUi(true, payload.getBoolean("curIsAd"), payload.getBoolean("curIsVod"));

            //When the video ends
        } else if (event == VideoEvent.VIDEO_ENDED) {
            // Each call posts its own message, so the view changes are applied in this order on
            // the main thread.
            setTitle("");
            showBlackScreen();
            hideControlBar();
            hideSpinningWheel();
            setPlayIcon(false);
            clearCcText();
            // The ad fullscreen button is hidden only when the item that ended was an ad, since
            // only ad starts show it.
            if (payload.getBoolean("curIsAd")) {
                hideAdFullScreenButton();
            }

        } else if (event == VideoEvent.VIDEO_PLAYBACK_ERROR) {
            boolean canRetry = payload.getBoolean("canRetry");

            //Don't show error screen when retrying
            if (!canRetry) {
                // The error overlay is shown only for errors that cannot be retried, so a retrying
                // stream shows no error screen.
                setErrorState(true);
            }
        } else if (event == VideoEvent.VIDEO_BUFFERING_STARTED) {
            showSpinningWheel();
        } else if (event == VideoEvent.VIDEO_BUFFERING_COMPLETED) {
            // On the main thread, updateUi with isStarting true hides the spinner and black
            // screen, so this call also ends the spinner started by VIDEO_BUFFERING_STARTED.
            updateUi(true, payload.getBoolean("curIsAd"), payload.getBoolean("curIsVod"));

        } else if (event == VideoEvent.STREAMINFO_ADPOD_LIST) {
            setAdMarkers(payload.getDoubleArray("adlist"));

        } else if (event == VideoEvent.STREAMINFO_AD_STARTED) {
            // Forces isAd to true. UpdateUI then clears captions and hides the control bar
            // regardless of what the payload says.
            updateUi(true, true, payload.getBoolean("curIsVod")); //hide the UI

        } else if (event == VideoEvent.STREAMINFO_CONTENT_STARTED) {
            updateUi(true, false, payload.getBoolean("curIsVod")); // Show the UI

        } else if (event == VideoEvent.VIDEO_PLAYHEAD) {
            long position = payload.getLong("position");
            long duration = payload.getLong("duration");

            // Progress is sent only for a non-negative position and a positive duration. For
            // example, position 30000 and duration 120000 give 30000*100/120000 = 25. A position
            // past the duration gives a value over 100, which setSeekProgress drops.
            if (position >= 0 && duration > 0) {
                long currentPerc = position * 100 / duration;
                setSeekProgress((int) currentPerc);
            }
            // The times are forwarded even when the progress check failed, for example with a zero
            // duration.
            setVodTimes(position, duration);

        } else if (event == VideoEvent.VIDEOVIEW_SIZE_CHANGED) {
            // Only width and height are copied into a fresh Bundle for the handler.
            Bundle data = new Bundle();
            data.putInt("width", payload.getInt("width"));
            data.putInt("height", payload.getInt("height"));
            uiHandler.obtainMessage(UiMessage.SetVideoSize.ordinal(), data).sendToTarget();

        } else if (event == VideoEvent.CHROMECAST_CONNECTED) {
            hideSpinningWheel();
        }
        return false;
    }

    protected void showSpinningWheel() {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }
        int event = UiMessage.ShowSpinningWheel.ordinal();
        uiHandler.obtainMessage(event).sendToTarget();
    }

    protected void notifyVideoViewTapped() {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }

        // Publishes with no payload, under the event name as spelled in VideoEvent.
        JalvilixSDK.publishVideoEvent(VideoEvent.VIDEOVIEW_TABBED, null);
    }

    protected void onTextUpdate(String text) {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
        }
    }

    /**
     * Queues text for the caption area. Unlike showCcBytes, it does not check whether captions are
     * enabled.
     */
    protected void showCcText(String text) {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        uiHandler.obtainMessage(UiMessage.NewCC.ordinal(), bundle).sendToTarget();
    }

    protected void clearCcText() {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }
        uiHandler.obtainMessage(UiMessage.ClearCCText.ordinal()).sendToTarget();
    }

    protected void hideAdFullScreenButton() {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }
        int event = UiMessage.HideAdFullScreenButton.ordinal();
        uiHandler.obtainMessage(event).sendToTarget();
    }

    protected void hideBlackScreen() {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }
        int event = UiMessage.HideBlackScreen.ordinal();
        uiHandler.obtainMessage(event).sendToTarget();
    }

    protected void hideControlBar() {
        sendHideControlBar(false);
    }

    protected void hideSpinningWheel() {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }
        int event = UiMessage.HideSpinningWheel.ordinal();
        uiHandler.obtainMessage(event).sendToTarget();
    }

    /**
     * isTest travels to the handler in the message Bundle, which the HideControlBar branch always
     * reads.
     */
    private void sendHideControlBar(boolean isTest) {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }

        // Nothing is posted when the bar already counts as hidden, so a hidden bar is never faded
        // out again.
        if (!isControlBarVisible()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("isTest", isTest);
        int event = UiMessage.HideControlBar.ordinal();
        uiHandler.obtainMessage(event, bundle).sendToTarget();
    }

    protected void showCcBytes(byte[] payload) {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }

        // Bytes are discarded, not buffered, when there is no caption view or captions are
        // disabled.
        if (this.ccUi == null)
            return;

        if (!this.ccUi.isEnabled())
            return;

        ccUi.printBytes(payload);
    }

    /**
     * true shows the ERROR overlay and false hides it.
     */
    protected void setErrorState(boolean state) {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("onError", state);
        uiHandler.obtainMessage(UiMessage.SetIsOnError.ordinal(), bundle).sendToTarget();
    }

    /** Shows (or hides) the play button over the video, as in the paused state. */
    protected void showPlayButton(boolean show) {
        setPausedState(show);
    }

    /**
     * true shows the PLAY overlay over the video and false hides it.
     */
    protected void setPausedState(boolean state) {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("isPaused", state);
        uiHandler.obtainMessage(UiMessage.SetIsPaused.ordinal(), bundle).sendToTarget();
    }

    /**
     * Sets the play or pause state of the control bar's icon, separately from the PLAY overlay.
     */
    protected void setPlayIcon(boolean isPlaying) {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("isPlaying", isPlaying);
        uiHandler.obtainMessage(UiMessage.UpdatePlayIcon.ordinal(), bundle).sendToTarget();
    }

    protected void setDelayedLive(boolean state) {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("liveDelayed", state);
        uiHandler.obtainMessage(UiMessage.SetDelayedLive.ordinal(), bundle).sendToTarget();
    }

    /**
     * Toggles the bar's visibility when auto-hide is on. isTest is passed only on the hide path,
     * so a show is always animated.
     */
    protected void updateControlBarAutoHide(boolean isTest) {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }

        if (!controlBarUi.getAutoHide())
            return;

        if (isControlBarVisible()) {
            sendHideControlBar(isTest);
        } else {
            showControlBar();
        }
    }

    /**
     * An empty string is sent when a video ends. The handler passes the title to the control bar
     * as it is.
     */
    protected void setTitle(String title) {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        uiHandler.obtainMessage(UiMessage.SetTitle.ordinal(), bundle).sendToTarget();
    }

    /**
     * Clearing ccPrinting makes the next caption post OnCCAvailable again. ResetComponent then
     * resets the video view and control bar on the main thread.
     */
    @Override
    public void reset() {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }
        ccPrinting = false;
        uiHandler.obtainMessage(UiMessage.ResetComponent.ordinal()).sendToTarget();
    }

    /**
     * Fed from STREAMINFO_ADPOD_LIST's "adlist" array. The array is passed through to the control
     * bar without checks.
     */
    protected void setAdMarkers(double[] list) {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putDoubleArray("markers", list);
        uiHandler.obtainMessage(UiMessage.SetAdMarkers.ordinal(), bundle).sendToTarget();
    }

    protected void setPlaybackMode(JalvilixControlBarUI.Mode mode) {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }

        Bundle bundle = new Bundle();
        // The mode crosses the handler as its ordinal, and the SetMode branch rebuilds it with
        // Mode.getMode.
        bundle.putInt("mode", mode.ordinal());
        uiHandler.obtainMessage(UiMessage.SetMode.ordinal(), bundle).sendToTarget();
    }

    protected void setSeekProgress(int progress) {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }

        // Values outside 0 to 100 are dropped without a message. For example, 150 from a position
        // past the duration never reaches the seekbar.
        if (progress < 0 || progress > 100) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("progress", progress);
        uiHandler.obtainMessage(UiMessage.SetSeekProgress.ordinal(), bundle).sendToTarget();
    }

    protected void setVodTimes(long position, long duration) {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putLong("current", position);
        bundle.putLong("duration", duration);
        uiHandler.obtainMessage(UiMessage.SetVODTimes.ordinal(), bundle).sendToTarget();
    }

    /**
     * message, buttonText and the caller's Bundle are nested so the handler can pass them
     * unchanged to the video view's dialog.
     */
    protected void showDialog(String message, String buttonText, Bundle data) {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("buttonText", buttonText);
        bundle.putBundle("bundle", data);
        uiHandler.obtainMessage(UiMessage.ShowDialog.ordinal(), bundle).sendToTarget();
    }

    protected void showYesNoDialog(String message, Bundle data) {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putBundle("bundle", data);
        uiHandler.obtainMessage(UiMessage.ShowYesNoDialog.ordinal(), bundle).sendToTarget();
    }

    /**
     * Only posts the three flags. The UpdateUI branch decides which views change; see the handler
     * for how ad and VOD combine.
     */
    protected void updateUi(boolean isStarting, boolean isAd, boolean isVOD) {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, PlayerUiManager.class +
                    " is called after being closed.");
            return;
        }

        Bundle data = new Bundle();
        data.putBoolean("isStarting", isStarting);
        data.putBoolean("isAd", isAd);
        data.putBoolean("isVOD", isVOD);
        uiHandler.obtainMessage(UiMessage.UpdateUI.ordinal(), data).sendToTarget();
    }

    @Override
    public void close() {
        // reset() runs first, through its own closed check, so its ResetComponent message is
        // queued before super.close().
        reset();

        super.close();

        // After 100 ms every pending message and callback on uiHandler is removed, including a
        // scheduled auto-hide and anything posted late.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                uiHandler.removeCallbacksAndMessages(null);
            }
        }, 100);

        // With context null, later HideControlBar and ShowControlBar messages no longer animate or
        // change the bar.
        context = null;
    }
}

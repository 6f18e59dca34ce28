/*
 * Declares what the video player screen offers its player logic: dialogs and web pages, login,
 * starting, pausing, restarting and releasing playback, and showing, hiding or timing the
 * controls. VideoContainerFragment implements it and passes itself as these callbacks when it
 * creates its view model.
 */
package com.cylara.commonui.ui.videoplayer.view;

import com.cylara.logic.model.Video;

import java.util.ArrayList;

public interface VideoContainerCallbacks
{
    void showLiveAccessDeniedDialog();

    void openHelpPage();

    void openWebPage(String messageUrl);

    void setControlsEnabled(boolean enable);

    void requestLogin();

    void pausePlayback();

    void refreshPlayer();

    ArrayList getControlViews();

    boolean isVideoEnded();

    void restartVideo();

    void resetHideTimer();

    void cancelHideControls();

    void saveProgress();

    void scheduleHideControls();

    boolean isPlayerInteractive();

    boolean isNotCastControls();

    boolean isControlsVisible();

    void navigateBack();

    void startPlayback();

    void showControls();

    void focusPlayButton(boolean requestFocus);

    void releasePlayer();

    void toggleControls();

    void hideControls();

    void openChromecastControls(Video video);
}

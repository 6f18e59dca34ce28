/*
 * Video variant of the shared splash screen. initViews finds the retry button and the video view.
 * playSplashVideo plays a bundled video with its controller hidden. Before the app starts, the
 * current auth status is sent out as capabilities. On pause and stop, the loading view is brought
 * back.
 */
package com.cylara.nbctvapp.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.VideoView;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.logic.util.DelayedRunner;
import com.cylara.nbctvapp.receivers.CapabilityRequestReceiver;
import com.nbcu.tve.oxygentv.androidtv.R;

public class SplashScreen extends com.cylara.commonui.components.ui.splash.SplashScreen {

    private Button retryButton;
    private VideoView videoView;
    private boolean hasStartedVideo = false;
    private Runnable delayedHideTask;
    private Handler handler;
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
        }
    };

    @Override
    protected void startApp() {
        // Capabilities are sent with the auth status as it stands before the base class continues
        // the start.
        CapabilityRequestReceiver.sendCapabilities(this, CloudPathManager.getInstance().getAuthManager().getAuthStatus());
        super.startApp();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Find the 'retry' button
        retryButton = findViewById(R.id.retryButtonSplash);
        // Find the splash video view
        videoView = findViewById(R.id.splashVideoView);
    }

    @Override
    protected void showRetry() {
        // Delay the request focus
        DelayedRunner.runDelayed(200, new DelayedRunner.DelayedTask() {
            @Override
            public void run() {
                showRetryLayout();
                retryButton.requestFocus();
            }
        });
    }

    @Override
    protected void playSplashVideo() {
        updateVisibility(false);
        // Specify the full URI of the video file
        Uri videoLocation = Uri.parse("android.resource://" + getPackageName() + "/2131755027");

        // Start up our video
        MediaController mediaController = new MediaController(this);
        // The controller is attached but hidden and set to GONE, so no playback controls appear
        // over the splash.
        mediaController.hide();
        mediaController.setVisibility(View.GONE);
        // If the layout has no splash video view, nothing plays and the method returns quietly.
        if (videoView != null) {
            videoView.setOnPreparedListener(preparedListener);
            videoView.setVideoURI(videoLocation);
            videoView.setMediaController(mediaController);
            videoView.start();
        }

    }

    @Override
    public boolean isVideoSplash() {
        // Tells the base splash that this screen plays a video.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The handler check avoids calling removeCallbacks on a null handler.
        if (handler != null) handler.removeCallbacks(delayedHideTask);
        updateVisibility(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        updateVisibility(true);
    }

    /**
     * Acts only when isVisible is true. The loading view is shown only if the error view is GONE,
     * so an error on screen is not covered by it.
     */
    private void updateVisibility(boolean isVisible) {
        if (isVisible) {
            if (errorView.getVisibility() == View.GONE) {
                loadingView.setVisibility(View.VISIBLE);
            }

            if (hasStartedVideo) {
                videoPlayer.stop();
            }
        }
    }


}

package com.cylara.commonui.ui.videoplayer.view;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.cylara.commonui.R;
import com.cylara.commonui.components.ui.endcard.EndCardInteractor;
import com.cylara.commonui.endcard.EndCardContract;
import com.cylara.commonui.endcard.EndCardFragment;
import com.cylara.commonui.endcard.EndCardItem;
import com.cylara.commonui.player.VideoContainerViewModel;
import com.cylara.commonui.player.VideoPlayerViewModel;
import com.cylara.logic.model.Video;

import org.parceler.Parcels;

import app.data.repo.UserRepository;

/**
 * Full-screen player for the video of the "video" extra: the player with its controls in the
 * player container, the end card in the overlay container once the video ends (the player's
 * playback listener).
 */
public class VideoPlayerActivity extends AppCompatActivity implements VideoPlayerHost, VideoContainerViewModel.PlaybackListener {

    protected Video video;
    protected View overlayContainer;
    protected View playerContainer;
    protected VideoContainerFragment controlsFragment;
    protected EndCardFragment endFrameFragment;
    protected EndCardContract endCardPresenter;

    /** Page and end card sources of the view model; the app's screen sets them before onCreate. */
    protected UserRepository userRepository;
    protected EndCardInteractor endCardInteractor;

    private VideoPlayerViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        Parcelable extra = getIntent().getParcelableExtra("video");
        if (extra != null) {
            video = Parcels.unwrap(extra);
        }
        getViewModel().initialize(this, userRepository, endCardInteractor);
        findViews();
        setupOverlays();
        if (savedInstanceState == null) {
            initFragments();
        } else {
            controlsFragment = (VideoContainerFragment) getSupportFragmentManager().findFragmentById(R.id.videoViewContainer);
            if (controlsFragment != null) {
                controlsFragment.setPlaybackListener(this);
            }
            endFrameFragment = (EndCardFragment) getSupportFragmentManager().findFragmentById(R.id.endCardContainer);
            if (endFrameFragment == null) {
                endFrameFragment = createEndFrameFragment();
            }
            endCardPresenter = endFrameFragment;
        }
        bindControls();
        // A link names only the video's id: its page gives the video to play.
        String videoId = getIntent().getStringExtra("videoId");
        if (savedInstanceState == null && video == null && videoId != null) {
            getViewModel().loadPage(videoId, null);
        }
    }

    public VideoPlayerViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(VideoPlayerViewModel.class);
        }
        return viewModel;
    }

    protected void findViews() {
        overlayContainer = findViewById(R.id.endCardContainer);
        playerContainer = findViewById(R.id.videoViewContainer);
    }

    /**
     * The overlay (end card) stays hidden until the video ends.
     */
    protected void setupOverlays() {
        if (overlayContainer != null) {
            overlayContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The player with its controls goes in with its video (it starts playback); a link's video
     * comes with its page, and loadVideo puts the player in then.
     */
    protected void initFragments() {
        controlsFragment = VideoContainerFragment.newInstance(video);
        controlsFragment.setPlaybackListener(this);
        endFrameFragment = createEndFrameFragment();
        endCardPresenter = endFrameFragment;
        if (video != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.videoViewContainer, controlsFragment)
                    .commit();
        }
    }

    protected EndCardFragment createEndFrameFragment() {
        return EndCardFragment.newInstance();
    }

    /**
     * Hook for binding the controls to the screen's state; nothing to bind here.
     */
    protected void bindControls() {
    }

    /**
     * Plays another video in this player.
     */
    public void playVideo(Video video) {
        this.video = video;
        getViewModel().setShowEndCard(false);
        getViewModel().loadPage(video.getGuid(), video.getPlaylistMachineName());
    }

    /**
     * The end card is added for the video that ended; it reads that video and the end card data
     * once, when its view is created.
     */
    public void showEndCard() {
        getViewModel().setShowEndCard(true);
        if (video != null && !getSupportFragmentManager().isStateSaved()) {
            endCardPresenter.setState(new EndCardItem(video.getGuid(), video.getTitle(), video.getTitle(),
                    video.getDescription(), video.getDescription(), video.isLive(), video.isLocked(), null));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.endCardContainer, endFrameFragment)
                    .commit();
            if (overlayContainer != null) {
                overlayContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onEndCardHidden() {
        getViewModel().setShowEndCard(false);
        if (overlayContainer != null) {
            overlayContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The video ended: the end card shows when there is one, else the player closes.
     */
    public void onPlaybackFinished() {
        if (endFrameFragment != null) {
            showEndCard();
        } else {
            closePlayer();
        }
    }

    @Override
    public void onPlaybackEnded() {
        onPlaybackFinished();
    }

    @Override
    public void onContentChanged() {
    }

    @Override
    public void onStationReady() {
    }

    @Override
    public void onPlaybackResumed() {
    }

    @Override
    public void onAdEnded() {
    }

    @Override
    public void onSelectPressed() {
    }

    public void closePlayer() {
        release();
        finish();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        onUserLeave();
    }

    /**
     * The user leaves the app (Home): playback pauses.
     */
    protected void onUserLeave() {
        pause();
    }

    @Override
    public void loadVideo(Video video) {
        this.video = video;
        if (!isFinishing() && !getSupportFragmentManager().isStateSaved()) {
            controlsFragment = VideoContainerFragment.newInstance(video);
            controlsFragment.setPlaybackListener(this);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.videoViewContainer, controlsFragment)
                    .commit();
        }
    }

    @Override
    public void reset() {
        if (controlsFragment != null && controlsFragment.isAdded()) {
            controlsFragment.pausePlayback();
        }
    }

    @Override
    public void start() {
        if (controlsFragment != null && controlsFragment.isAdded()) {
            controlsFragment.startPlayback();
        }
    }

    @Override
    public void stop() {
        pause();
    }

    @Override
    public void pause() {
        if (controlsFragment != null && controlsFragment.isAdded()) {
            controlsFragment.pausePlayback();
        }
    }

    @Override
    public void resume() {
        start();
    }

    @Override
    public void seekTo(int position) {
        if (video != null) {
            video.setContentPosition(position);
        }
        if (controlsFragment != null && controlsFragment.isAdded()) {
            controlsFragment.getPlayer().seekTo(position);
        }
    }

    @Override
    public boolean isPlaying() {
        return controlsFragment != null && controlsFragment.isAdded() && !controlsFragment.isVideoEnded();
    }

    @Override
    public void release() {
        if (controlsFragment != null && controlsFragment.isAdded()) {
            controlsFragment.releasePlayer();
        }
    }

    @Override
    public boolean isPlayerInteractive() {
        return !isFinishing() && (overlayContainer == null || overlayContainer.getVisibility() != View.VISIBLE);
    }
}

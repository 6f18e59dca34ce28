/*
 * Player screen that extends the shared video player. It supplies a user repository and an
 * end-card interactor before the base class is created, and uses EndFrameFragment as its end
 * frame. One observable flag for controls visibility is shared by the controls fragment and the
 * end frame fragment. Key handling, end-of-playback handling and end-card hiding are adjusted so
 * that Back closes the player, search clips close the player when playback finishes, and focus
 * returns to the player when the end card hides.
 */
package com.cylara.nbctvapp.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.cylara.commonui.components.ui.endcard.EndCardInteractorImpl;
import com.cylara.logic.model.Video;
import com.cylara.nbctvapp.player.EndFrameFragment;
import com.cylara.nbctvapp.utils.CrossFadeUtils;
import com.nbcu.tve.oxygentv.androidtv.R;

import app.data.repo.DefaultUserRepository;

public class VideoPlayerActivity extends com.cylara.commonui.ui.videoplayer.view.VideoPlayerActivity {

    protected EndFrameFragment playerFragment;
    protected ObservableBoolean controlsVisible = new ObservableBoolean(false);
    private View linkSuccessOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The page and end card sources the shared player's view model reads.
        userRepository = new DefaultUserRepository(this);
        // Both sources are assigned before super.onCreate, so they are already set during the base
        // class's creation steps.
        endCardInteractor = new EndCardInteractorImpl(userRepository);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupOverlays() {
        super.setupOverlays();
        // The credit-swap flag is set on the view model before the link-success overlay is
        // cross-faded in.
        getViewModel().setCanSwapToCredit(CrossFadeUtils.canSwapToCredit());
        CrossFadeUtils.crossFadeIfPromptEligible(overlayContainer, linkSuccessOverlay);
    }

    @Override
    protected void bindControls() {
        super.bindControls();
        // The controls fragment receives the shared controlsVisible flag.
        controlsFragment.bindControlsVisible(controlsVisible);
    }

    @Override
    protected EndFrameFragment createEndFrameFragment() {
        return EndFrameFragment.newInstance();
    }

    @Override
    protected void initFragments() {
        super.initFragments();

        // The cast depends on the base class using the EndFrameFragment returned by
        // createEndFrameFragment.
        playerFragment = (EndFrameFragment) endFrameFragment;
        // The end card's preview focus goes to the controls' flag.
        playerFragment.setVisibilityFlag(controlsVisible);
    }

    @Override
    protected void findViews() {
        super.findViews();
        linkSuccessOverlay = findViewById(R.id.linkprovider_success_overlay);
    }

    @Override
    public void playVideo(Video video) {
        // The overlay container is made visible before playback starts.
        overlayContainer.setVisibility(View.VISIBLE);
        super.playVideo(video);
    }

    @Override
    public void showEndCard() {
        super.showEndCard();
        overlayContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlaybackFinished() {
        // For clips opened from search, the player closes when playback finishes, instead of
        // running the base end-of-playback handling.
        if (isSearchClip()) {
            closePlayer();
        } else {
            super.onPlaybackFinished();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (controlsFragment != null && controlsFragment.isAdded()) {
            // Controls get the key first; Back that they do not handle ends the countdown of an
            // end card on screen and closes the player.
            boolean handled = controlsFragment.getKeyHandler().handleKeyDown(keyCode, event);
            if (!handled && keyCode == KeyEvent.KEYCODE_BACK) {
                // The countdown is finished only when the end card is both active and visible. The
                // player closes either way.
                if (endCardPresenter != null && endCardPresenter.isActiveAndVisible()) {
                    endCardPresenter.onCountdownDone();
                }
                closePlayer();
                return true;
            }
            // The base key handling runs only for keys the controls did not handle.
            if (!handled) {
                handled = super.onKeyDown(keyCode, event);
            }
            return handled;
        } else {
            // Without attached controls, every key goes straight to the base activity.
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onEndCardHidden() {
        super.onEndCardHidden();
        // Focus is taken off the overlay and given to the player container, so that the player,
        // not the hidden end card, receives the next keys.
        if (overlayContainer != null) {
            overlayContainer.clearFocus();
        }
        playerContainer.requestFocus();
        dismissControls();


        // The shared controls flag is handed to the end frame fragment again after the end card
        // hides.
        playerFragment.setVisibilityFlag(controlsVisible);

    }

    private boolean isSearchClip() {
        // True only for a clip whose referrer is "Search", compared ignoring case. A null referrer
        // gives false.
        return (video.isClip() && video.getReferrer() != null && video.getReferrer().equalsIgnoreCase("Search"));
    }

    private void dismissControls() {
        if (endCardPresenter != null) {
            // dismissControls works by calling the end-card presenter's replay handler; it does
            // nothing when there is no presenter.
            endCardPresenter.onReplayClicked();
        }
    }

    @Override
    protected void onUserLeave() {
    }

}

/*
 * End card fragment that inflates its own layout, binds a CaptionPreviewViewModel and runs a
 * countdown progress bar from progressDuration down to 0. The animator lives in EndCardFragment's
 * shared static field. The view model's countdown values update a threshold, and its timer-running
 * state pauses the animator, or resumes it only while the bar's progress is at or above that
 * threshold. onCreateView must inflate the binding before initViews, because bindViews reads it.
 */
package com.cylara.nbctvapp.player;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelProviders;

import com.cylara.commonui.endcard.EndCardContract;
import com.cylara.commonui.endcard.EndCardFragment;
import com.cylara.nbctvapp.databinding.CardGridBinding;
import com.cylara.nbctvapp.databinding.ContentViewBinding;
import com.cylara.nbctvapp.viewmodel.CaptionPreviewViewModel;
import com.nbcu.tve.oxygentv.androidtv.R;

import java.util.Timer;
import java.util.TimerTask;

public class EndFrameFragment extends EndCardFragment {

    ConstraintLayout container2;
    ContentViewBinding binding2;
    CaptionPreviewViewModel viewModel3;
    private ObservableBoolean visibilityFlag;
    private int progressThreshold = EndCardFragment.progressDuration;

    private ObservableBoolean isLandscape() {
        return visibilityFlag;
    }

    private void updateAnimation(boolean playing) {
        if (playing) {
            // Resumes only a paused animator whose bar has not fallen below the threshold; e.g.
            // with threshold 3000, progress 3500 resumes and progress 2000 stays paused.
            if(EndCardFragment.progressAnimator.isPaused() && progressBar.getProgress() >= progressThreshold){
                EndCardFragment.progressAnimator.resume();
            }
        } else {
            EndCardFragment.progressAnimator.pause();
        }
    }

    public static EndFrameFragment newInstance() {
        return new EndFrameFragment();
    }

    @Override
    protected void startAnimations() {
        // Animates the progress property linearly from progressDuration down to 0 over
        // progressDuration milliseconds, and stores the animator in the shared static field so
        // updateAnimation can pause and resume it.
        EndCardFragment.progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", progressDuration, 0);
        EndCardFragment.progressAnimator.setInterpolator(new LinearInterpolator());
        EndCardFragment.progressAnimator.setDuration(progressDuration);
        EndCardFragment.progressAnimator.start();
    }

    @Override
    protected void initViews() {
        // bindViews must run first, because the animator targets the progressBar that it assigns.
        bindViews();
        startAnimations();
    }

    @Override
    protected void bindViews() {
        CardGridBinding grid = binding2.cardGrid;
        progressBar = grid.loadingIndicator;
        container2 = grid.leftLayout;
        container2.requestFocus();
    }

    @Override
    protected boolean hasViewModel() {
        return viewModel3 != null;
    }

    public void requestContainerFocusDelayed() {
        // Waits 200 ms on a Timer thread, then posts the focus request to the UI thread; a
        // fragment with no activity skips it.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if(getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (container2 != null) {
                            container2.requestFocus();
                        }
                    });
                }
            }
        }, 200);
    }

    protected void observeCountdown() {
        viewModel3.getCountdownSeconds().observe(this, progress -> {
            progressThreshold = progress;
        });

        viewModel3.getTimerRunning().observe(this, state -> {
            updateAnimation(state);
        });
    }

    @Override
    public void onReplayClicked() {
        requestContainerFocusDelayed();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getViewModel() creates the view model on first use, so it exists before observeCountdown
        // reads viewModel3.
        binding2 = DataBindingUtil.inflate(inflater, R.layout.fragment_end_frame, container, false);
        binding2.setViewModel(getViewModel());
        initViews();
        observeCountdown();
        return binding2.getRoot();
    }

    @Override
    public void onCountdownDone() {
        getActivityViewModel().onVideoEnd();
    }

    @Override
    public CaptionPreviewViewModel getViewModel() {
        // Created lazily and cached, so bindCaptionPreview runs only the first time, while
        // viewModel3 is still null.
        if (viewModel3 == null) {
            viewModel3 = ViewModelProviders.of(this).get(CaptionPreviewViewModel.class);
            viewModel3.bindCaptionPreview(this, getState(), getActivityViewModel(), isLandscape());
        }
        return viewModel3;
    }

    public void setVisibilityFlag(ObservableBoolean visibilityFlag) {
        this.visibilityFlag = visibilityFlag;
    }

    @Override
    protected EndCardContract getContract()
    {
        return this;
    }
}

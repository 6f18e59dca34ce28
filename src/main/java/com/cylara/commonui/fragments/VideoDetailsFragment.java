/*
 * Fragment that shows a video's details header and a list of episodes through a data-bound layout
 * backed by VideoDetailViewModel. Callers set the video and the VideoLauncher before the view is
 * created, because the view model reads both once, when it is first obtained during inflation. The
 * video is saved under the "video" key and read back in restoreArguments.
 */
package com.cylara.commonui.fragments;

import com.cylara.commonui.mvvm.fragment.BaseFragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.databinding.RecyclerListBinding;
import com.cylara.commonui.video.launch.VideoLauncher;
import com.cylara.commonui.player.VideoPlayerViewModel;
import com.cylara.commonui.viewmodel.VideoDetailViewModel;
import com.cylara.logic.model.Video;

import org.parceler.Parcels;

/**
 * Fragment for the video details, shows other videos.
 */
public class VideoDetailsFragment extends BaseFragment {
    protected View headerView;
    protected RecyclerView episodesRecyclerView;

    private VideoDetailViewModel viewModel;
    private Video video;
    private VideoLauncher listener;

    /**
     * Gets the view model or creates from the provider.
     *
     * @return the view model
     */
    private VideoDetailViewModel obtainViewModel() {
        // Only the first call configures and loads; later calls return the cached model, so a
        // video or listener set afterwards does not reach it.
        if(viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(VideoDetailViewModel.class);
            viewModel.setVideo(video);

            if(getActivity() != null) {
                // The season source is the activity-scoped VideoPlayerViewModel, so it is the same
                // instance the activity gets; with no activity this step is skipped.
                viewModel.setSelectedSeason(ViewModelProviders.of(getActivity()).get(VideoPlayerViewModel.class));
            }

            viewModel.setVideoFilter(listener);
            // Runs after every setter so the load uses this video and filter.
            viewModel.loadVideos();
        }

        return viewModel;
    }

    /**
     * Constructs a new instance of this fragment.
     *
     * @return a new instance of this fragment.
     */
    public static VideoDetailsFragment newInstance() {
        return new VideoDetailsFragment();
    }

    public void setListener(VideoLauncher listener) {
        this.listener = listener;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if(viewModel != null) {
            viewModel.onConfigurationChanged();
        }

        // Asks for a new layout pass so the views re-measure for the new configuration.
        getView().requestLayout();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateLayout(inflater, container);
    }

    /**
    *  {@inheritDoc}
    */
    @Override
    public void onResume() {
        // Rebinds the visible rows on return so data changed while paused is redrawn; skipped
        // while the list or its adapter is not set.
        if (episodesRecyclerView != null && episodesRecyclerView.getAdapter() != null) {
            episodesRecyclerView.getAdapter().notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Parceler wraps the Video so it can go into the Bundle; the key must match the one read
        // in restoreArguments.
        outState.putParcelable("video", Parcels.wrap(video));
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void restoreArguments(@Nullable Bundle savedInstanceState) {
        super.restoreArguments(savedInstanceState);

        // With no saved state, the video given through setVideo is kept.
        if(savedInstanceState != null) {
            video = Parcels.unwrap(savedInstanceState.getParcelable("video"));
        }
    }

    /**
    * Inflates the layout and binds the view model to it.
    */
    private View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        RecyclerListBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_video_details, container, false);
        // Views are found first so headerView is set before it is handed to the binding.
        bindViews((ViewGroup) binding.getRoot());

        binding.setViewModel(obtainViewModel());
        binding.setView(headerView);
        return binding.getRoot();
    }

    protected void bindViews(ViewGroup container) {
        headerView = container.findViewById(CommonUiViewIds.headerViewLayout);
        episodesRecyclerView = container.findViewById(CommonUiViewIds.episodesRecyclerView);
    }
}

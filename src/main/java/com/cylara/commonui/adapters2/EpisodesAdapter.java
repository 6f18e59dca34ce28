/*
 * Lists Video episodes using one row layout. On each bind, the video gets its 1-based position
 * written into it. The row also gets its own click handler, which forwards to the shared
 * VideoLauncher unless that video is already being watched.
 */
package com.cylara.commonui.adapters2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.video.launch.VideoLauncher;
import com.cylara.logic.model.Video;

import java.util.List;

public class EpisodesAdapter extends RecyclerView.Adapter<EpisodesAdapter.EpisodeViewHolder> {
    private List<Video> videos;
    private final VideoLauncher clickHandler;

    public EpisodesAdapter(List<Video> videos, VideoLauncher clickHandler) {
        this.videos = videos;
        this.clickHandler = clickHandler;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no position is ever bound.
        return videos != null ? videos.size() : 0;
    }

    public Video getVideo(int position) {
        return videos.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so all holders are interchangeable when recycled.
        return 0;
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_more_episodes_item, parent, false);
        return new EpisodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        final Video video = getVideo(position);
        // The stored position is 1-based: the row at position 0 writes 1. Because this mutates the
        // shared Video object, the value is whatever the latest bind wrote.
        video.setContentPosition(position + 1);
        // A new VideoLauncher is created for every bind and captures this row's video, so a
        // recycled holder never fires for its previous episode.
        holder.getBinding().setVariable(BindingVariables.clickHandler, new VideoLauncher() {
            @Override
            public void onViewClick(View view) {
                // Clicks on the video already marked as watching are ignored. The referrer is set
                // before the handoff so that onVideoSelected sees it.
                if (!video.isWatching()) {
                    video.setReferrer("Video Detail");
                    clickHandler.onVideoSelected(video);
                }
            }
        });
        holder.getBinding().setVariable(BindingVariables.item, video);
        holder.getBinding().executePendingBindings();
    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public EpisodeViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}

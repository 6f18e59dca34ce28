/*
 * Binds the "episodes" and "clickHandler" attributes. A non-empty list installs a new
 * EpisodesAdapter in a horizontal linear layout. A null or empty list leaves the RecyclerView
 * exactly as it was.
 */
package com.cylara.commonui.adapters2;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.video.launch.VideoLauncher;
import com.cylara.logic.model.Video;

import java.util.List;

public class EpisodeBindingAdapter {
    @BindingAdapter(value = {"episodes", "clickHandler"})
    public static void bindEpisodes(RecyclerView recyclerView, List<Video> videos, VideoLauncher clickHandler) {
        if(videos != null && videos.size() > 0) {
            EpisodesAdapter adapter = new EpisodesAdapter(videos, clickHandler);
            recyclerView.setHasFixedSize(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        }
    }
}

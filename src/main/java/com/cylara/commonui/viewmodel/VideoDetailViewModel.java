/*
 * Holds the state of a video detail screen for data binding: the video list, the selected season
 * it comes from, the loading and empty flags, and a few bound helper objects. loadVideos pulls the
 * list from the selected season, so setSelectedSeason must be called first. It then updates the
 * list, the hasVideos flag and finishedLoading, in that order. Most setters notify their binding
 * property right away; setVideo and setSelectedSeason do not.
 */
package com.cylara.commonui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.base2.BaseDataViewModel;
import com.cylara.commonui.player.ActivityViewModel;
import com.cylara.commonui.show.click.ShowClickHandler;
import com.cylara.commonui.video.launch.VideoLauncher;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;
import com.cylara.logic.util.DelayedRunner;

import java.util.List;

public class VideoDetailViewModel extends BaseDataViewModel {

    private Video video;
    private List<Video> videos;
    private VideoLauncher videoFilter;
    private ShowClickHandler sortOrder;
    private boolean finishedLoading;
    private boolean hasVideos;
    private ActivityViewModel selectedSeason;
    private Show show;

    public VideoDetailViewModel(@NonNull Application application) {
        super(application);
    }

    @Bindable
    public List<Video> getVideos() {
        return videos;
    }

    @Bindable
    public VideoLauncher getVideoFilter() {
        return videoFilter;
    }

    @Bindable
    public ShowClickHandler getSortOrder() {
        return sortOrder;
    }

    @Bindable
    public boolean getHasVideos() {
        return hasVideos;
    }

    @Bindable
    public boolean isShowLoaded() {
        // Derived from the show field rather than stored as a separate flag.
        return show != null;
    }

    public void notifyVideosLoadedDelayed() {
        // Re-notifies the videos property after DelayedRunner's delay of 500, which gives bound
        // views a second refresh with the same list.
        DelayedRunner.runDelayed(500, new DelayedRunner.DelayedTask() {
            @Override
            public void run() {
                notifyPropertyChanged(BindingVariables.videos);
            }
        });
    }

    public void loadVideos() {

        // Precondition: a season must have been set, otherwise this call throws a
        // NullPointerException.
        List<Video> seasonVideos = selectedSeason.getVideos();

        setVideos(seasonVideos);
        // hasVideos is true for one or more videos. An empty list sets it to false but still marks
        // loading as finished.
        setHasVideos(videos.size() > 0);
        setFinishedLoading(true);
    }

    public ActivityViewModel getSelectedSeason() {
        return selectedSeason;
    }

    public void setSelectedSeason(ActivityViewModel selectedSeason) {
        this.selectedSeason = selectedSeason;
    }

    /** Re-publishes the video list so the layout for the new configuration binds it again. */
    public void onConfigurationChanged() {
        notifyPropertyChanged(BindingVariables.videos);
    }

    public void setHasVideos(boolean hasVideos) {
        this.hasVideos = hasVideos;

        notifyPropertyChanged(BindingVariables.hasVideos);
    }

    @Bindable
    public Video getVideo() {
        return video;
    }

    @Bindable
    public boolean isFinishedLoading() {
        return finishedLoading;
    }

    /**
     * Unlike the other bound setters, this one sends no notification, so bound views only see the
     * new video on a later refresh.
     */
    public void setVideo(Video video) {
        this.video = video;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
        notifyPropertyChanged(BindingVariables.videos);
    }

    public void setVideoFilter(VideoLauncher videoFilter) {
        this.videoFilter = videoFilter;
        notifyPropertyChanged(BindingVariables.videoFilter);
    }

    public void setFinishedLoading(boolean finishedLoading) {
        this.finishedLoading = finishedLoading;
        notifyPropertyChanged(BindingVariables.finishedLoading);
    }
}

/*
 * Watch-history record built as a Resource that links to a Video, and is serialized to JSON with
 * Gson through ResourceExclusionStrategy. The Video constructor fills it from the video's episode,
 * season, progress and type, the session's user ID and the current time. getVideoItems goes the
 * other way, pushing each record's viewed share back onto its video as progress. The no-argument
 * constructor leaves every field null and is the one the parcel reader uses.
 */
package com.cylara.logic.model;

import androidx.databinding.Bindable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.cylara.logic.BindingIds;
import com.cylara.logic.jsonapi.Resource;
import com.cylara.logic.jsonapi.annotation.Relationship;
import com.cylara.logic.jsonapi.exclusion.ResourceExclusionStrategy;
import com.cylara.logic.services.SessionManager;
import com.cylara.logic.util.DateUtils;
import com.cylara.logic.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class Watches extends Resource {
    Integer episodeNumber;
    Integer seasonNumber;
    Double percentViewed;
    Integer watchDuration;
    String updated;
    String created;
    String mpxGUID;
    String videoType;
    String uuid;
    String userId;
    String show;
    String device;
    String app;
    String platform;
    String dateTimeWatched;

    // included entities
    @Relationship("videos")
    Video video;

    public Watches() {
    }

    /**
     * Returns null for a null or empty list; the elements must be Watches, given the cast. Records
     * without a video are skipped, and a video is kept only when shouldBeSavedToWatches is true
     * after its progress is set.
     */
    public static List<Resource> getVideoItems(final List<? extends Resource> watches) {
        List<Resource> videos = null;
        if (watches != null && watches.size() > 0) {
            videos = new ArrayList<Resource>(watches.size());
            for (Watches watch : (List<Watches>) watches) {
                final Video video = watch.getVideo();
                if (video != null) {
                    // Progress is duration times the viewed share, truncated to int, e.g. 1200 ×
                    // 0.25 gives 300.
                    video.setProgress((int) (video.getDuration() * watch.getPercentViewed()));
                    if (video.shouldBeSavedToWatches()) {
                        videos.add(video);
                    }
                }
            }
        }
        return videos;
    }

    /**
     * Any negative result becomes 1, so e.g. -1 maps to 1 while 0 and positive values are kept.
     */
    private int parseValueOrDefault(String input) {
        int value = StringUtils.toIntOrMinusOne(input);
        if (value < 0) {
            value = 1;
        }
        return value;
    }

    /**
     * Device, app and platform are always these fixed strings for records built from a video.
     */
    private void setupOtherAttributes() {
        device = "phone";
        app = "NBC";
        platform = "Android";
    }

    /**
     * Builds a new Gson on every call; the cast holds because this object serializes to a JSON
     * object.
     */
    public JsonObject getAsJsonObject() {
        Gson gson = new GsonBuilder().
                addSerializationExclusionStrategy(new ResourceExclusionStrategy()).
                create();
        return (JsonObject) gson.toJsonTree(this);
    }

    @Bindable
    public Double getPercentViewed() {
        return percentViewed;
    }

    public String getUpdated() {
        return updated;
    }

    public Video getVideo() {
        return video;
    }

    public void setPercentViewed(final Double percentViewed) {
        this.percentViewed = percentViewed;
        notifyPropertyChanged(BindingIds.percentViewed);
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Requires a session user and a non-null video. created and dateTimeWatched use the date-time
     * form and updated uses the timestamp form, all taken at construction.
     */
    public Watches(Video video) {
        this.userId = SessionManager.getInstance().resolveUserId();
        this.episodeNumber = parseValueOrDefault(video.getEpisodeNumber());
        this.seasonNumber = parseValueOrDefault(video.getSeasonNumber());
        this.videoType = video.getType();
        this.dateTimeWatched = DateUtils.getCurrentDateTime();
        this.percentViewed = video.getProgressPercent();
        this.watchDuration = video.getProgress();
        this.updated = DateUtils.getCurrentTimestamp();
        this.created = DateUtils.getCurrentDateTime();
        this.video = video;
        // show stays null when the video has no show.
        if (video.getShow() != null) {
            this.show = video.getShow().getShortTitle();
        }
        setupOtherAttributes();
    }
}

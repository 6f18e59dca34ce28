/*
 * Wraps an end-card payload parsed from the "data" key and builds a playback Video from a video
 * tile plus playlist analytics. The static builder copies the tile fields when a tile is given and
 * always stamps the slug as the playlist machine name. It then fills the analytic fields when
 * analytics data is given. Either input may be null, which leaves the returned Video partly
 * filled.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;
import com.cylara.logic.model.Video;

import lombok.Data;

@Data
public class EndCardBFF {

    private static final String VALUE_AUTH = "auth";
    private static final String VALUE_FREE = "free";

    @SerializedName("data")
    private EndCard endCard;

    public static Video getVideoFromEndCardAlternate(VideoTile videoTile,
                                                     ItemAnalytics playlistAnalyticData,
                                                     String slug) {
        final Video video = new Video();
        if (videoTile != null) {
            video.setId(videoTile.getMpxGuid());
            video.setType(videoTile.getProgrammingType());
            video.setGuid(videoTile.getMpxGuid());
            video.setTitle(videoTile.getTitle());
            video.setDescription(videoTile.getDescription());
            video.setEntityType(videoTile.getProgrammingType());
            video.setWhiteBrandLogo(videoTile.getWhiteBrandLogo());
            video.setLocked(videoTile.isLocked());
            // Locked tiles get the "auth" entitlement and unlocked ones get "free".
            video.setEntitlement(videoTile.isLocked() ? VALUE_AUTH : VALUE_FREE);

            // The match is case-insensitive, so "movie" also counts; a null type leaves the movie
            // flag unset.
            if (videoTile.getProgrammingType() != null) video.setIsMovie(videoTile.getProgrammingType().equalsIgnoreCase("Movie"));
            if (videoTile.getImage() != null) video.setImage(videoTile.getImage().getImageUrl());
        }

        video.setPlaylistMachineName(slug);

        if (playlistAnalyticData != null) {
            // Clips take the movie name as show title and everything else takes the series name;
            // isClip is read only after the tile fields have been copied.
            video.setAnalyticShowTitle(video.isClip() ? playlistAnalyticData.getMovie() : playlistAnalyticData.getSeries());
            video.setAnalyticTitle(playlistAnalyticData.getTitle());
            // The short title and the smart-tile episode title are set to empty strings rather
            // than left unset.
            video.setAnalyticShortTitle("");
            video.setAnalyticEpisodeTitle(video.isClip() ? playlistAnalyticData.getMovie() : playlistAnalyticData.getTitle());
            video.setAnalyticGenre(playlistAnalyticData.getGenre());
            video.setAnalyticEntityType(playlistAnalyticData.getProgrammingType());
            // Analytics data without a brand leaves the analytic brand unset.
            if (playlistAnalyticData.getBrand() != null) video.setAnalyticBrand(playlistAnalyticData.getBrand().getTitle());
            video.setAnalyticSmartTileTitle(playlistAnalyticData.getSmartTileLabel());
            video.setAnalyticSmartTileEpisodeTitle("");
            video.setAnalyticSponsorName(playlistAnalyticData.getSponsorName());
        }

        return video;
    }
}

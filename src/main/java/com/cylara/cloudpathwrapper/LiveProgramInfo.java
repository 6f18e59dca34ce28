/*
 * Holds metadata for an airing program: titles, season and episode, genres, ad id, call sign,
 * logo, rating and start/end times. It is filled either from a CloudPath playout plus station
 * entitlement or from an AuthMediaItem. Lombok @Data generates the accessors used by
 * hasSeriesInfo. LiveProgramInfo$$Parcelable sets the fields directly after calling the
 * no-argument constructor.
 */
package com.cylara.cloudpathwrapper;

import app.auth.cloudpath.CloudPathProgramMetadata2;
import app.auth.cloudpath.CloudPathUserEntitlement2;

import com.google.gson.internal.LinkedTreeMap;
import com.cylara.playback_auth.model.AuthMediaItem;

import lombok.Data;

import org.apache.commons.lang.StringUtils;

@Data
public class LiveProgramInfo {

    String id;

    String roviGenres;

    String show;

    String season;

    String externalAdId;

    int videoStart;

    int videoEnd;

    int videoDuration;

    String title;

    String episodeTitle;

    String seasonNumber;

    String episodeNumber;

    String liveCTAUrl;

    String callSign;

    String logoUrl;

    String tvRating;

    public LiveProgramInfo() {

    }

    /**
     * Timestamps are parsed only when they are non-empty digit strings; otherwise they stay 0. A
     * digit string beyond int range would make Integer.parseInt throw NumberFormatException.
     */
    public LiveProgramInfo(CloudPathUserEntitlement2 userEntitlement, CloudPathProgramMetadata2 playout) {
        if (playout != null) {
            if (StringUtils.isNotEmpty(playout.getTsEnd()) && StringUtils.isNumeric(playout.getTsEnd())) {
                videoEnd = Integer.parseInt(playout.getTsEnd());
            }
            if (StringUtils.isNotEmpty(playout.getTsStart()) && StringUtils.isNumeric(playout.getTsStart())) {
                videoStart = Integer.parseInt(playout.getTsStart());
            }
            // For example, start "1000" and end "4600" give a duration of 3600. A side that is
            // missing or non-numeric counts as 0.
            videoDuration = videoEnd - videoStart;
            liveCTAUrl = playout.getDisplayCallToAction();

            externalAdId = playout.getSsaiAdId();

            roviGenres = playout.getGenres();
            // show and title both take the playout title, and season and seasonNumber both take
            // its season number.
            show = playout.getTitle();
            season = playout.getSeasonNumber();
            title = playout.getTitle();
            episodeTitle = playout.getEpisodeTitle();
            seasonNumber = playout.getSeasonNumber();
            episodeNumber = playout.getEpisodeNumber();

            // Call sign and logo come only from the station entitlement and stay null without one.
            if (userEntitlement != null &&
                    userEntitlement.getStationEntitlement() != null) {
                callSign = userEntitlement.getStationEntitlement().getCallsign();
                logoUrl = userEntitlement.getStationEntitlement().getLogoUrl();
            }
        }
    }

    /**
     * A null item leaves every field at its default. This path sets tvRating but never the times,
     * callSign or logoUrl.
     */
    public LiveProgramInfo(AuthMediaItem airingProgram) {
        if (airingProgram == null) {
            return;
        }

        liveCTAUrl = airingProgram.getDisplayCallToAction();

        externalAdId = airingProgram.getSsaiAdId();

        roviGenres = airingProgram.getGenres();
        show = airingProgram.getTitle();
        season = airingProgram.getSeasonNumber();
        title = airingProgram.getTitle();
        episodeTitle = airingProgram.getEpisodeTitle();
        seasonNumber = airingProgram.getSeasonNumber();
        episodeNumber = airingProgram.getEpisodeNumber();
        tvRating = airingProgram.getTvRating();
    }

    /**
     * Only title is set here. Any exception from reading playout, including a null playout, is
     * printed and leaves the object otherwise empty.
     */
    public LiveProgramInfo(String authToken, CloudPathProgramMetadata2 playout) {
        try {
            title = playout.getTitle();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns 0 for a null map, a missing key or a non-digit value. A value that is not a String
     * would throw ClassCastException at the cast.
     */
    private int getIntFromMap(LinkedTreeMap map, String key) {
        if (map != null) {
            Object obj = map.get(key);
            if (obj != null) {
                String stringVal = (String) obj;
                if (StringUtils.isNumeric(stringVal)) {
                    return Integer.parseInt(stringVal);
                }
            }
        }
        return 0;
    }

    /**
     * True only when the episode title is present and both numbers are set and not "0". For
     * example, season "2" with episode "5" passes, while season "0" fails.
     */
    public boolean hasSeriesInfo() {
        return getEpisodeTitle() != null
                && getSeasonNumber()!= null && !getSeasonNumber().equals("0")
                && getEpisodeNumber() != null && !getEpisodeNumber().equals("0");
    }

}

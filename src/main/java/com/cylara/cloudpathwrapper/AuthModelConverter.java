/*
 * Copies playback-auth models into the player library's equivalents field by field, so media items
 * and MVPD data from the auth side can be handed to the player. Every converter returns null for
 * null input. toCpcMediaItem() reuses the other two converters for its nested MVPD and video
 * object, so a null nested value stays null in the result.
 */
package com.cylara.cloudpathwrapper;

import com.cylara.cpc.core.entitledmetadata.ExternalURLVideoObject;
import com.cylara.cpc.core.model.CPMediaItem;
import com.cylara.cpc.core.model.CpcMVPD;
import com.cylara.playback_auth.model.AuthMVPD;
import com.cylara.playback_auth.model.AuthMediaItem;
import com.cylara.playback_auth.model.ExternalAuthURLVideoObject;

public class AuthModelConverter {
    /**
     * Builds a new CpcMVPD, with each getter mapped to the setter for the same field, including
     * the 1x and 2x image variants for activation and app screens.
     */
    public static CpcMVPD toCpcMvpd(AuthMVPD a) {
        if (a == null) return null;
        CpcMVPD mvpd = new CpcMVPD();
        mvpd.setId(a.getId());
        mvpd.setName(a.getName());
        mvpd.setMvpd_url(a.getMvpdUrl());
        mvpd.setUserId(a.getUserId());
        mvpd.setMaxRating(a.getMaxRating());
        mvpd.setHba_status(a.getHbaStatus());
        mvpd.setActivationpickerImage(a.getActivationPickerImage());
        mvpd.setActivationpickerImage_2x(a.getActivationPickerImage2x());
        mvpd.setActivationloggedInImage(a.getActivationLoggedInImage());
        mvpd.setActivationloggedInImage_2x(a.getActivationLoggedInImage2x());
        mvpd.setApppickerImage(a.getAppPickerImage());
        mvpd.setApppickerImage_2x(a.getAppPickerImage2x());
        mvpd.setApploggedInImage(a.getAppLoggedInImage());
        mvpd.setApploggedInImage_2x(a.getAppLoggedInImage2x());
        mvpd.setTtl(a.getTtl());
        mvpd.setAdvertisingKey(a.getAdvertisingKey());
        mvpd.setUpStreamUserId(a.getUpStreamUserId());
        return mvpd;
    }

    /**
     * The constructor is positional: id, title, rating, stream URL, event id, entitlement, live
     * flag and type must stay in this order. The remaining fields are set afterwards. The nested
     * MVPD and video object are converted into new target objects rather than passed through.
     */
    public static CPMediaItem toCpcMediaItem(AuthMediaItem a) {
        if (a == null) return null;
        // Argument order must match the CPMediaItem constructor exactly; swapping two String
        // arguments would still compile but would set the wrong fields.
        CPMediaItem i = new CPMediaItem(a.getId(), a.getTitle(), a.getRating(), a.getStreamUrl(), a.getEventId(), a.getEntitlement(), a.isLive(), a.getType());
        i.setExternalURL(a.getExternalUrl());
        i.setVideoFormat(a.getVideoFormat());
        i.setVideoObejct(toExternalUrlVideoObject(a.getVideoObject()));
        i.setEpisodeNumber(a.getEpisodeNumber());
        i.setProvider(a.getProvider());
        i.setSeasonNumber(a.getSeasonNumber());
        i.setOverrideSettings(a.getOverrideSettings());
        i.setShowName(a.getShowName());
        i.setDayPart(a.getDayPart());
        i.setPubDate(a.getPubDate());
        i.setStation(a.getStation());
        i.setGenre(a.getGenre());
        i.setMvpd(toCpcMvpd(a.getMvpd()));
        i.setResumeFrom(a.getResumeFrom());
        i.setVideoInitiate(a.getVideoInitiate());
        i.setVideoScreen(a.getVideoScreen());
        i.setVideoInitialized(a.getVideoInitialized());
        i.setEndcardTime(a.getEndcardTime());
        i.setisInIDMTrial(a.isInIDMTrial());
        i.setTrickPlayImages(a.getTrickPlayImages());
        i.setEpl(a.getEpl());
        i.setIp(a.getIp());
        i.setNbcuId(a.getNbcuId());
        i.setClipType(a.getClipType());
        i.setAuthenticated(a.isAuthenticated());
        i.setMutedAutoPlay(a.isMutedAutoPlay());
        i.setMuteOnStart(a.isMuteOnStart());
        return i;
    }

    /**
     * Private helper for the media item's video object. Each value goes to the target's setter for
     * the same field under that setter's own spelling, for example the episode number to
     * setEpiodeNumber.
     */
    private static ExternalURLVideoObject toExternalUrlVideoObject(ExternalAuthURLVideoObject a) {
        if (a == null) return null;
        ExternalURLVideoObject i = new ExternalURLVideoObject();
        i.setExternalAdId(a.getExternalAdId());
        i.setVideoId(a.getVideoId());
        i.setVideoTitle(a.getVideoTitle());
        i.setProgramTitle(a.getProgramTitle());
        i.setVideoLength(a.getVideoLength());
        i.setEntitlement(a.getEntitlement());
        i.setTvAirDate(a.getTvAirDate());
        i.setDigitalAirDate(a.getDigitalAirDate());
        i.setSeason(a.getSeason());
        i.setEpiodeNumber(a.getEpisodeNumber());
        i.setOriginatorKey(a.getOriginatorKey());
        i.setDayPart(a.getDayPart());
        i.setVideoairdate(a.getVideoAirDate());
        i.setDescription(a.getDescription());
        i.setContentType(a.getContentType());
        i.setVideoScreen(a.getVideoScreen());
        i.setCustomMetadata(a.getCustomMetadata());
        return i;
    }
}

/*
 * Copies the player's ad callbacks into the shared LivePlayerData, so ad progress text, the ad
 * link and break state can be read from there. Starting a break marks content as loaded and
 * playing and publishes PLAY. Ending a break clears the current break and instance and keeps the
 * ended break as the last break.
 */
package com.cylara.commonui.components.ui.player.live.callback;

import com.cylara.cloudpathwrapper.CloudpathVideoPlayer;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEvent;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;
import com.cylara.logic.model.AdBreak;
import com.cylara.logic.model.AdBreakCollection;
import com.cylara.logic.model.AdBreakInstance;

import java.util.Calendar;

public class AdPlaybackEventHandler implements CloudpathVideoPlayer.AdListener {

    private final LivePlayerData playerData;
    private final LivePlayerEventsSubject eventsSubject;

    public AdPlaybackEventHandler(LivePlayerData playerData, LivePlayerEventsSubject eventsSubject) {
        this.playerData = playerData;
        this.eventsSubject = eventsSubject;
    }

    @Override
    public void onAdTick(int adInstanceLength, int adInstancePlayed, int adPodCount, int adPodMax) {
        StringBuilder text = new StringBuilder();
        // A pod count of zero or less is shown as 1: adPodCount 0 with adPodMax 3 gives "PLAYING
        // AD 1 of 3".
        int count = adPodCount;
        if (adPodCount <= 0)
            count = 1;
        text.append("PLAYING AD ").append(count).append(" of ").append(adPodMax);
        playerData.setAdText(text.toString());
    }

    @Override
    public void onAdBreakStarted(AdBreak adBreak) {
        playerData.setBuffering(false);
        playerData.setLoading(false);
        playerData.setVideoLoaded(true);
        playerData.setPlaying(true);
        playerData.setAdPlaying(true);
        // The old current break must move to the last-break field before it is replaced, or it
        // would be lost.
        playerData.setLastAdBreak(playerData.getCurrentAdBreak());
        playerData.setCurrentAdBreak(adBreak);
        eventsSubject.publish(LivePlayerEvent.PLAY);
    }

    @Override
    public void onAdBreakEnded(AdBreak adBreak) {
        playerData.setLastAdBreak(playerData.getCurrentAdBreak());
        playerData.setCurrentAdBreak(null);
        playerData.setAdPlaying(false);
        playerData.setCurrentAdBreakInstance(null);
    }

    @Override
    public void onAdInstanceEnded(AdBreakInstance adBreakInstance) {
        // Stamps the end time in epoch milliseconds on the instance itself, then keeps it as
        // current only while a break is still open; once onAdBreakEnded has run it is cleared.
        adBreakInstance.setEndTime(Calendar.getInstance().getTimeInMillis());
        playerData.setCurrentAdBreakInstance(adBreakInstance);
        if (playerData.getCurrentAdBreak() == null)
            playerData.setCurrentAdBreakInstance(null);
    }

    @Override
    public void onAdInstanceStarted(AdBreakInstance adBreakInstance) {
        // A null instance leaves the previous ad link and instance in place.
        if (adBreakInstance == null) return;
        playerData.setAdLink(adBreakInstance.getAdUrl());
        playerData.setCurrentAdBreakInstance(adBreakInstance);
        // Only Brightline instances publish FADE_OUT_CONTROLS.
        if (adBreakInstance.isAdTypeBrightline())
                eventsSubject.publish(LivePlayerEvent.FADE_OUT_CONTROLS);
    }

    @Override
    public void onAdBreaksUpdated(AdBreakCollection adBreakCollection) {
        playerData.setAdBreakCollection(adBreakCollection);
    }
}

/*
 * Reports the playback of one ad break to Moat video tracking. The constructor builds a tracker
 * from the partner code in the Moat config. It starts the tracker with IDs from the ad break's
 * "moat" parameter, the scaled ad duration and the ad container view, then dispatches a start
 * event at time 0. The player then calls the fire methods to forward pause, resume, stop, in-ad
 * and volume changes. Every fire method does nothing while the tracker is null: when the
 * constructor got no config or no container, and after a complete event.
 */
package com.cylara.cpc.core.analytics;

import android.view.ViewGroup;

import com.moat.analytics.mobile.nbz.MoatAdEvent;
import com.moat.analytics.mobile.nbz.MoatAdEventType;
import com.moat.analytics.mobile.nbz.MoatFactory;
import com.moat.analytics.mobile.nbz.ReactiveVideoTracker;
import com.moat.analytics.mobile.nbz.ReactiveVideoTrackerPlugin;
import com.cylara.cpc.core.config.Moat;
import com.cylara.cpc.player.adsModel.AdBreakInstance;

import java.util.HashMap;

public class CPMoatController {
    private MoatFactory factory;
    /**
     * Null means no tracking is active; each public method checks it before touching the tracker.
     */
    private ReactiveVideoTracker moatVideoTracker = null;
    private AdBreakInstance adBreakInstance;

    public CPMoatController(AdBreakInstance adBreakInstance, Moat moat, ViewGroup adContainer){
        if(moat != null && adContainer != null) {
            factory = MoatFactory.create();
            this.adBreakInstance = adBreakInstance;
            moatVideoTracker = factory.createCustomTracker(new ReactiveVideoTrackerPlugin(moat.getPartnerCode()));
            fireMoat(adBreakInstance, adContainer);
        }
    }

    private void fireMoat(AdBreakInstance adBreakInstance, ViewGroup adContainer) {
        if(moatVideoTracker != null && adBreakInstance != null && adContainer != null){
            HashMap<String, String> adIds = new HashMap<>();

            // The "moat" parameter of the ad break holds the Moat tags as a ';'-separated list
            String moatPars = null;
             if (adBreakInstance.getPars() != null && adBreakInstance.getPars().get("moat")!=null) {
                 moatPars = adBreakInstance.getPars().get("moat");

                 // The limit of -1 keeps empty fields, so positions stay fixed when some tags are
                 // blank. Indexes 1 to 5, 7 and 8 are read and 0 and 6 are not, so the value needs
                 // at least nine fields; for example "a;b;c;d;e;f;g;h;i" gives level1=b, level4=e,
                 // zMoatSeries=f, slicer1=h and slicer2=i.
                 String [] moatIds = moatPars.split(";",-1);
                 adIds.put("level1",moatIds[1]);
                 adIds.put("level2",moatIds[2]);
                 adIds.put("level3",moatIds[3]);
                 adIds.put("level4",moatIds[4]);
                 adIds.put("slicer1",moatIds[7]);
                 adIds.put("slicer2",moatIds[8]);
                 adIds.put("zMoatSeries",moatIds[5]);
            }
            // Without a "moat" parameter the ID map stays empty but tracking still starts. The
            // duration is multiplied by 1000 and rounded, so 15.5 becomes 15500.
            moatVideoTracker.trackVideoAd(adIds, (int)Math.round((double)adBreakInstance.getDuration()*1000), adContainer);

            MoatAdEvent event = new MoatAdEvent(MoatAdEventType.AD_EVT_START, Integer.valueOf(0));
            moatVideoTracker.dispatchEvent(event);
        }
    }

    public void fireAdPaused(Integer currentTime){
        if(moatVideoTracker != null && currentTime != null) {
            MoatAdEvent event = new MoatAdEvent(MoatAdEventType.AD_EVT_PAUSED, currentTime);
            moatVideoTracker.dispatchEvent(event);
        }
    }

    public void fireAdResumed(Integer currenttime){
        if(moatVideoTracker != null && currenttime != null){
            MoatAdEvent event = new MoatAdEvent(MoatAdEventType.AD_EVT_PLAYING, currenttime);
            moatVideoTracker.dispatchEvent(event);
        }
    }

    public void fireAdStopped(Integer currentTime){
        if (moatVideoTracker != null && currentTime != null) {
            MoatAdEvent event = new MoatAdEvent(MoatAdEventType.AD_EVT_STOPPED, currentTime);
            moatVideoTracker.dispatchEvent(event);
        }
    }

    /**
     * The event is built before the null check but only sent while tracking. A complete event then
     * stops tracking and drops the tracker and factory, so every later call on this controller is
     * a no-op.
     */
    public void fireTrackingEventInsideAd(Integer time, MoatAdEventType eventType){
        MoatAdEvent event = new MoatAdEvent(eventType, time);
        if(moatVideoTracker != null) {
            moatVideoTracker.dispatchEvent(event);
            if (moatVideoTracker != null && eventType == MoatAdEventType.AD_EVT_COMPLETE) {
                moatVideoTracker.stopTracking();
                factory =  null;
                moatVideoTracker = null;
            }
        }
    }

    public void fireVolumeChanged(int percentOfScale){
        if(moatVideoTracker != null) {
            // Divides the argument by 10 before passing it on, so 7 becomes 0.7 and 10 becomes
            // 1.0.
            moatVideoTracker.setPlayerVolume(percentOfScale / 10.0);
        }
    }

    public void fireVolumeMuted(){
        if(moatVideoTracker != null){
            moatVideoTracker.setPlayerVolume(MoatAdEvent.VOLUME_MUTED);
        }
    }

    public void fireVolumeUnMuted(){
        if(moatVideoTracker != null){
            moatVideoTracker.setPlayerVolume(MoatAdEvent.VOLUME_UNMUTED);
        }
    }
}

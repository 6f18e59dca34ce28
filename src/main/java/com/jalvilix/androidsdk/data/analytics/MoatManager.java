/*
 * Reports ad playback to a Moat ReactiveVideoTracker. Player and internal callbacks work out the
 * ad's duration and the current position within the ad, then post AdMessage messages to a Handler
 * on the main looper. That handler creates the tracker, starts and stops tracking, dispatches ad
 * events and sets volume, so all tracker calls run on the main thread. Messages are handled in
 * posting order, so an ad start runs initialize, start-tracking and start-event in sequence. The
 * position is the playhead minus a baseline captured on the first playhead tick after the ad
 * starts. setPlayerUI supplies the surface view handed to the tracker.
 */
package com.jalvilix.androidsdk.data.analytics;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalvilix.androidsdk.data.DataEvents;
import com.jalvilix.androidsdk.data.mapping.DimensionMapper;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI;
import com.jalvilix.androidsdk.player.JalvilixSurfaceView;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.moat.analytics.mobile.nbz.MoatAdEvent;
import com.moat.analytics.mobile.nbz.MoatAdEventType;
import com.moat.analytics.mobile.nbz.MoatFactory;
import com.moat.analytics.mobile.nbz.ReactiveVideoTracker;
import com.moat.analytics.mobile.nbz.ReactiveVideoTrackerPlugin;

import java.util.HashMap;

public class MoatManager extends DataListenerAdapter {
    private static final String LOG_TAG = "MoatManager";

    /**
     * Reloaded at each ad start and read by the handler when tracking starts.
     */
    private MoatMapping mappingHolder;
    /**
     * Replaced on every InitializeTracker and used only on the handler thread; handler branches
     * skip tracker calls while it is null.
     */
    private ReactiveVideoTracker videoTracker;
    private Handler handler;
    /**
     * True from an ad start until content starts or a new video loads; gates pause, resume and end
     * reporting.
     */
    private boolean inAdBreak;
    private boolean baselineCaptured;
    /**
     * Playhead in milliseconds at the first tick of the current ad; adPosition is measured from
     * it.
     */
    private long baselinePosition;
    private long adPosition;
    /**
     * Milliseconds, from the ad start event's "dur" seconds.
     */
    private int adDuration;
    private String partnerCode;
    private JalvilixSurfaceView surfaceView;
    private final DimensionMapper dataStore;

    /**
     * Constants are sent as Message.what by ordinal, and matches compares with the same ordinal,
     * so both sides stay in step if the order changes.
     */
    private enum AdMessage {
        InitializeTracker,
        StartAdTracking,
        AdVideoFirstQuartile,
        AdVideoMidpoint,
        AdVideoThirdQuartile,
        AdVideoComplete,
        AdPaused,
        AdPlaying,
        AdVideoStart,
        AdStopped,
        StopAdTracking,
        MuteVolume,
        UnmuteVolume,
        SetVolume;

        public boolean matches(int value){
            return this.ordinal() == value;
        }
    }

    public MoatManager(){
        mappingHolder = new MoatMapping();
        inAdBreak = false;
        baselineCaptured = false;
        baselinePosition = 0;
        adPosition = 0;
        adDuration = 0;
        partnerCode = JalvilixConfig.getInstance().moat.getParam(JalvilixConfig.MoatParam.partnerCode.toString());
        dataStore = DimensionMapper.getInstance();
        createHandler();
    }

    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent dataEvent, String subject, Bundle data) {

        if(dataEvent == JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS)
            resetAdState();
        return false;
    }

    @Override
    public boolean onInternalEvent(DataEvents.InternalEvent type, Bundle data) {
        if (type == DataEvents.InternalEvent.EVENT_AD_25_PERCENT) {
            Bundle messageBundle = new Bundle();
            // Quartile events report the position from the latest playhead tick, narrowed to int.
            messageBundle.putInt("adPositionMS", (int) adPosition);
            handler.obtainMessage(AdMessage.AdVideoFirstQuartile.ordinal(), messageBundle).sendToTarget();
        } else if (type == DataEvents.InternalEvent.EVENT_AD_50_PERCENT) {
            Bundle messageBundle = new Bundle();
            messageBundle.putInt("adPositionMS", (int) adPosition);
            handler.obtainMessage(AdMessage.AdVideoMidpoint.ordinal(), messageBundle).sendToTarget();
        } else if (type == DataEvents.InternalEvent.EVENT_AD_75_PERCENT) {
            Bundle messageBundle = new Bundle();
            messageBundle.putInt("adPositionMS", (int) adPosition);
            handler.obtainMessage(AdMessage.AdVideoThirdQuartile.ordinal(), messageBundle).sendToTarget();
        } else if (type == DataEvents.InternalEvent.EVENT_AD_COMPLETE) {
            Bundle messageBundle = new Bundle();
            // Within 200 ms of the duration the real position is sent. For example, with duration
            // 15000, a position of 14850 differs by 150 and is sent, while 14000 sends -1, which
            // dispatchAdEvent turns into an event with no position.
            if (Math.abs(adPosition - adDuration) <= 200) {
                messageBundle.putInt("adPositionMS", (int) adPosition);
            } else {
                messageBundle.putInt("adPositionMS", -1);
            }

            AnvtLog.d(LOG_TAG, "AdVideoComplete is reached, currentAdPosition is " + adPosition);
            handler.obtainMessage(AdMessage.AdVideoComplete.ordinal(), messageBundle).sendToTarget();
            // Posted after the complete message, so tracking stops only once the event is
            // dispatched.
            handler.obtainMessage(AdMessage.StopAdTracking.ordinal()).sendToTarget();
        }

        return false;
    }

    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent videoEvent, Bundle data) {

        if (videoEvent == JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED) { //Ad started
            adPosition = 0;
            // "dur" is seconds, e.g. 15 becomes 15000 ms; a missing key gives 0.
            adDuration = data.getInt("dur")*1000;
            // Forces the next playhead tick to capture a fresh baseline for this ad.
            baselineCaptured = false;
            // The mapping is loaded on the calling thread before StartAdTracking is posted, so the
            // handler finds it ready when tracking starts.
            handler.obtainMessage(AdMessage.InitializeTracker.ordinal()).sendToTarget();
            mappingHolder.loadMapping();
            Bundle messageBundle = new Bundle();
            messageBundle.putInt("adDurationInMS", adDuration);
            handler.obtainMessage(AdMessage.StartAdTracking.ordinal(), messageBundle).sendToTarget();
            handler.obtainMessage(AdMessage.AdVideoStart.ordinal()).sendToTarget();
            inAdBreak = true;

        } else if (videoEvent == JalvilixGlobals.VideoEvent.STREAMINFO_CONTENT_STARTED) { //Content started
            inAdBreak = false;

        } else if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD) { //Track the ad playhead position
            long timeStamp;
            // Prefers "ots" when present, otherwise "ts"; both are milliseconds.
            if (!data.containsKey("ots")) {
                timeStamp = data.getLong("ts");
            } else {
                timeStamp = data.getLong("ots");
            }
            // For example, if the first tick of the ad is 120000, that becomes the baseline and a
            // tick of 125000 gives adPosition 5000. Outside ad breaks the position keeps moving
            // relative to the old baseline, but nothing reads it there.
            if (inAdBreak && !baselineCaptured) {
                baselinePosition = timeStamp;
                baselineCaptured = true;
            }
            adPosition = timeStamp - baselinePosition;
        } else if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_PAUSED) { //Ad paused
            //Only track if we are currently in ad
            if (inAdBreak) {
                Bundle messageBundle = new Bundle();
                messageBundle.putInt("adPositionMS", (int) adPosition);
                handler.obtainMessage(AdMessage.AdPaused.ordinal(), messageBundle).sendToTarget();
            }

        } else if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_RESUMED) {
            //Only track if we are currently in ad
            if (inAdBreak) {
                Bundle messageBundle = new Bundle();
                messageBundle.putInt("adPositionMS", (int) adPosition);
                handler.obtainMessage(AdMessage.AdPlaying.ordinal(), messageBundle).sendToTarget();
            }

        } else if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_ENDED) {
            if (inAdBreak) {
                Bundle messageBundle = new Bundle();
                messageBundle.putInt("adPositionMS", (int) adPosition);
                // Same 200 ms tolerance as EVENT_AD_COMPLETE, separating a finished ad from one
                // stopped part-way.
                if (Math.abs(adPosition - adDuration) <= 200) { //the ad is likely finished
                    handler.obtainMessage(AdMessage.AdVideoComplete.ordinal(), messageBundle).sendToTarget();
                } else { //ad was stopped in the middle
                    handler.obtainMessage(AdMessage.AdStopped.ordinal(), messageBundle).sendToTarget();
                }
                handler.obtainMessage(AdMessage.StopAdTracking.ordinal()).sendToTarget();
            }

        } else if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_MUTED) { //Track the volume
            // Volume messages are posted even outside ad breaks; the handler drops them when no
            // tracker exists.
            handler.obtainMessage(AdMessage.MuteVolume.ordinal()).sendToTarget();

        } else if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_UNMUTED) {
            handler.obtainMessage(AdMessage.UnmuteVolume.ordinal()).sendToTarget();

        } else if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_VOLUME_CHANGED) {
            if (data.containsKey("volume")) {
                float volumeChanged = data.getFloat("volume");
                Bundle messageBundle = new Bundle();
                messageBundle.putFloat("volume", volumeChanged);
                handler.obtainMessage(AdMessage.SetVolume.ordinal(), messageBundle).sendToTarget();
            }
        }

        return false;
    }

    /**
     * Called on each video load; adDuration is left for the next ad start to overwrite.
     */
    private void resetAdState() {
        inAdBreak = false;
        baselinePosition = 0;
        adPosition = 0;
        baselineCaptured = false;
    }

    private void createHandler() {
        // Bound to the main looper, so messages posted from any thread are handled on the main
        // thread in order.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                int message = msg.what;
                // Messages without a bundle carry a null obj; only branches that posted a bundle
                // read it.
                Bundle messageBundle = msg.obj == null ? null : (Bundle) msg.obj;
                if (AdMessage.InitializeTracker.matches(message)) {
                    MoatFactory moatFactory = MoatFactory.create();
                    // A new tracker is made for each ad, using the partner code read from config
                    // in the constructor.
                    videoTracker = moatFactory.createCustomTracker(new ReactiveVideoTrackerPlugin(partnerCode));
                } else if (AdMessage.StartAdTracking.matches(message)) {
                    int adDurationInMS = messageBundle.getInt("adDurationInMS");
                    if (videoTracker != null) {
                        // Uses the surface view stored by setPlayerUI, together with the mapping
                        // loaded at ad start.
                        videoTracker.trackVideoAd(mappingHolder.mapping, adDurationInMS, surfaceView);
                    }
                } else if (AdMessage.StopAdTracking.matches(message)) {
                    if (videoTracker != null) {
                        videoTracker.stopTracking();
                    }
                } else if (AdMessage.AdVideoFirstQuartile.matches(message)) {
                    int adPositionMS = messageBundle.getInt("adPositionMS");
                    dispatchAdEvent(adPositionMS, MoatAdEventType.AD_EVT_FIRST_QUARTILE);
                } else if (AdMessage.AdVideoMidpoint.matches(message)) {
                    int adPositionMS = messageBundle.getInt("adPositionMS");
                    dispatchAdEvent(adPositionMS, MoatAdEventType.AD_EVT_MID_POINT);
                } else if (AdMessage.AdVideoThirdQuartile.matches(message)) {
                    int adPositionMS = messageBundle.getInt("adPositionMS");
                    dispatchAdEvent(adPositionMS, MoatAdEventType.AD_EVT_THIRD_QUARTILE);
                } else if (AdMessage.AdVideoComplete.matches(message)) {
                    int adPositionMS = messageBundle.getInt("adPositionMS");
                    dispatchAdEvent(adPositionMS, MoatAdEventType.AD_EVT_COMPLETE);
                } else if (AdMessage.AdPaused.matches(message)) {
                    int adPositionMS = messageBundle.getInt("adPositionMS");
                    dispatchAdEvent(adPositionMS, MoatAdEventType.AD_EVT_PAUSED);
                } else if (AdMessage.AdPlaying.matches(message)) {
                    int adPositionMS = messageBundle.getInt("adPositionMS");
                    dispatchAdEvent(adPositionMS, MoatAdEventType.AD_EVT_PLAYING);
                } else if (AdMessage.AdVideoStart.matches(message)) {
                    dispatchAdEvent(0, MoatAdEventType.AD_EVT_START);
                } else if (AdMessage.AdStopped.matches(message)) {
                    int adPositionMS = messageBundle.getInt("adPositionMS");
                    dispatchAdEvent(adPositionMS, MoatAdEventType.AD_EVT_STOPPED);
                } else if (AdMessage.MuteVolume.matches(message)) {
                    if (videoTracker != null) {
                        videoTracker.setPlayerVolume(MoatAdEvent.VOLUME_MUTED);
                    }
                } else if (AdMessage.UnmuteVolume.matches(message)) {
                    if (videoTracker != null) {
                        videoTracker.setPlayerVolume(MoatAdEvent.VOLUME_UNMUTED);
                    }
                } else if (AdMessage.SetVolume.matches(message)) {
                    if (videoTracker != null) {
                        // The float volume from the callback is widened to double for the tracker.
                        videoTracker.setPlayerVolume((double) messageBundle.getFloat("volume"));
                    }
                }
            }
        };
    }

    @Override
    public void setPlayerUI(JalvilixPlayerUI playerUI) {
        surfaceView = playerUI.player.getSurfaceView();
    }

    private void dispatchAdEvent(int adPosition, MoatAdEventType type){
        AnvtLog.d(LOG_TAG, "Tracking MoatAdEvent: " + type.toString() + " at " + adPosition + "ms");
        // -1 marks an unknown position and builds the event without a playhead value.
        MoatAdEvent adEvent = adPosition == -1 ? new MoatAdEvent(type) : new MoatAdEvent(type, adPosition);
        if(videoTracker != null){
            videoTracker.dispatchEvent(adEvent);
        }
    }

    //Private classes used within Ad event
    private class MoatMapping {
        private HashMap<String,String> mapping;

        public void loadMapping() {
            // With no mapping data configured, the previous ad's mapping is kept; with none at
            // all, an empty map is used.
            if (JalvilixConfig.getInstance().moat.mMappingData != null)
                mapping = dataStore.resolveMapping(JalvilixConfig.getInstance().moat.mMappingData);

            if (mapping == null) {
                mapping = new HashMap<>();
            }
        }
    }
}

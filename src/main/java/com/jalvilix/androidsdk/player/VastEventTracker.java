/*
 * Turns the tracker URLs of a VAST ad into ping requests as the ad plays. onInternalEvent takes in
 * new VAST JSON: it first finishes any unfinished ad, then starts tracking the new one.
 * onVideoEvent moves the ad through adState using playhead timestamps and stream events.
 * trackEvent publishes one EVENT_PING_REQUEST for each URL. When an ad is cut short, completeAd
 * pushes every milestone still missing. vastAd is read and written under lock, and adState moves
 * only forward, from NEW to COMPLETE.
 */
package com.jalvilix.androidsdk.player;

import android.os.Bundle;

import com.jalvilix.androidsdk.data.DataEvents;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.VastAd;

import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VastEventTracker class :
 * tracks events originating from Vast Trackers specified in the the Vast creative media
 * implements methods of InternalEventListener
 *
 */
public class VastEventTracker extends BasePlayer2 implements DataEvents.InternalEventListener, JalvilixGlobals.JalvilixVideoEventListener {

    //=======================================
    //                   PROPERTIES
    //=======================================
    private final String TAG = VastEventTracker.class.getSimpleName();
    private VastAd vastAd;
    /**
     * Guards vastAd. It is reentrant, so startAd and completeAd can run while onInternalEvent
     * already holds it.
     */
    private ReentrantLock lock = null;
    private long startPlayheadMs = -1; /*< playhead timestamp at the first playhead event after the ad started */
    private long playheadMs; /*< current playhead in mediaTimestamp(ms) */

    /**
     * Starts at COMPLETE, so playhead events track nothing until startAd sets NEW.
     */
    private VastEventTracker.AdState adState = AdState.COMPLETE;
    private long[] quartileMarks = new long[3]; // quartile cutoffs in ms to compare to incoming mediaTimestamp

    //=======================================
    //               PRIVATE INNER CLASSES
    //=======================================
    private enum AdState {
        /**
         * Declared in playback order. Each transition moves the ad forward by one or more steps
         * and never back.
         */
        NEW,
        STARTED,
        FIRST_QUARTILE,
        MIDPOINT,
        THIRD_QUARTILE,
        COMPLETE;
    }

    //=======================================
    //             PACKAGE METHODS
    //=======================================
    protected VastEventTracker() {
        lock = new ReentrantLock();
    }

    /**
     * Completes the current vast ad creative by pushing remaining trigger events
     * starts from 'current state' and pushes all subsequent events to end of vast creative
     *
     */
    private void completeAd() {
        // Pushes every milestone after the current state in order, so no quartile is skipped even
        // if the ad ends early. From NEW it sends start, the three quartiles and complete. From
        // THIRD_QUARTILE it sends only complete, because none of the if blocks match.
        AnvtLog.d(TAG, "Hurry Vast mediaTS:"+(playheadMs-startPlayheadMs)+" dur"+vastAd.getDuration()+" state" +adState);
        if (adState==AdState.NEW) {
            trackEvent("creativeView");
            trackEvent("impression");
            trackEvent("start");
            adState = AdState.STARTED;
            AnvtLog.d(TAG,"Vast push started.");
        }
        if (adState==AdState.STARTED) {
            trackEvent("firstQuartile");
            adState = AdState.FIRST_QUARTILE;
            AnvtLog.d(TAG,"Vast push firstQuartile.");
            JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.EVENT_AD_25_PERCENT, null);
        }
        if (adState==AdState.FIRST_QUARTILE) {
            trackEvent("midpoint");
            adState = AdState.MIDPOINT;
            AnvtLog.d(TAG,"Vast push midpoint.");
            JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.EVENT_AD_50_PERCENT, null);
        }
        if (adState==AdState.MIDPOINT) {
            trackEvent("thirdQuartile");
            // Goes straight to COMPLETE. The final block runs anyway and sets the same value.
            adState = AdState.COMPLETE;
            AnvtLog.d(TAG,"Vast push thirdQuartile.");
            JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.EVENT_AD_75_PERCENT, null);
        }
        // Runs whatever the starting state is. Callers only call this while vastAd is non-null.
        trackEvent("complete");
        AnvtLog.d(TAG,"Vast push complete.");
        JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.EVENT_AD_COMPLETE, null);
        adState = AdState.COMPLETE;
    }

    /**
     * Begins the specified VastAd creative event-tracking
     *
     * @param vastAd VastAd to track
     * @return true If startAd can execute, false if closed
     */
    protected boolean startAd(VastAd vastAd) {
        if (isClosed()) {
            AnvtLog.e(TAG, VastEventTracker.class + " is called after being closed.");
            return false;
        }
        lock.lock();
        try {
            this.vastAd = vastAd;
        } finally {
            lock.unlock();
        }

        // A value of -1 tells the first playhead event after the start to record the base
        // timestamp and compute quartileMarks.
        startPlayheadMs = -1L;
        adState = AdState.NEW;

        return true;
    }

    /**
     * Resets tracking-event state
     */
    @Override
    public void reset() {

        lock.lock();
        try {
            // With vastAd null, trackEvent sends nothing and every quartile branch in onVideoEvent
            // is skipped.
            vastAd = null;
        } finally {
            lock.unlock();
        }

        adState = AdState.COMPLETE;
    }

    /**
     * vastAd clickthrough url
     *
     * @return String representing the current Vast clickthrough url
     */
    protected String getClickThroughUrl() {
        if (isClosed()) {
            AnvtLog.e(TAG, VastEventTracker.class + " is called after being closed.");
            return null;
        }

        lock.lock();
        try {
            // Tracker keys are looked up in lower case, as in trackEvent. Using Locale.US keeps
            // the result the same on every device locale.
            String eventName = "ClickThrough".toLowerCase(Locale.US);
            if (null == vastAd) {
                return null;
            } else if (null == vastAd.getTrackers().get(eventName)) {
                return null;
            } else if (vastAd.getTrackers().get(eventName).size() <= 0) {
                return null;
            }
            // Returns only the first URL when several are listed. Each earlier branch returns null
            // when there is no ad, no entry or an empty list.
            return vastAd.getTrackers().get(eventName).get(0);
        } finally {
            lock.unlock();
        }
    }

    //=======================================
    //             PUBLIC METHODS
    //=======================================

    /**
     * Notified of internal events.
     *
     * @param event the event to notify about.
     * @param args  Relevant bundle arguments for the event
     * @return always false
     */
    @Override
    public boolean onInternalEvent(DataEvents.InternalEvent event, Bundle args) {

        if (isClosed()) {
            return false;
        }

        lock.lock();
        try {
            if (event == DataEvents.InternalEvent.EVENT_INCOMING_VAST_AD) {
                // if current ad is unfinished, complete it now
                if (null != vastAd) {
                    completeAd(); // finish current ad
                }

                String vastString = args.getString("vast");
                JSONObject json = null;
                try {
                    json = new JSONObject(vastString);
                    // startAd takes the lock again here, which the ReentrantLock allows. If
                    // parsing fails, the old vastAd stays set and adState is left as completeAd
                    // set it.
                    startAd(new VastAd(json));
                } catch (JSONException e) {
                    AnvtLog.e(TAG,"Unable to parse vast json: "+e.getLocalizedMessage()+"\t\t"+vastString);
                }
            }
            else if (event == DataEvents.InternalEvent.EVENT_AD_POD_END) {
                if (null != vastAd) {
                    // At THIRD_QUARTILE only complete is missing. Any earlier state needs
                    // completeAd to fill in the rest.
                    if (adState == AdState.THIRD_QUARTILE) {
                        trackEvent("complete");
                        adState = AdState.COMPLETE;
                        JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.EVENT_AD_COMPLETE, null);
                    }
                    else {
                        completeAd();
                    }
                    vastAd = null;
                }
                // Published even when no ad was active, passing the caller's args through
                // unchanged.
                JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.EVENT_PING_REQUEST, args);
            }
            else if (event == DataEvents.InternalEvent.EVENT_VAST_CLICKED) {
                // Looked up as "clicktracking" by trackEvent.
                trackEvent("ClickTracking");
            }

        } finally {
            lock.unlock();
        }
        return false;
    }

    /**
     * Notified of video events.
     * Tracks events received from video listener
     *
     * @param event the event to notify about
     * @param args  Relevant bundle arguments for the event
     * @return always false
     */
    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent event, Bundle args) {

        if (isClosed()) {
            return false;
        }

        lock.lock();
        try {
            if (event ==  JalvilixGlobals.VideoEvent.VIDEO_PAUSED) {
                trackEvent("pause");
            }
            else if (event ==  JalvilixGlobals.VideoEvent.VIDEO_RESUMED) {
                trackEvent("resume");
            }
            else if (event ==  JalvilixGlobals.VideoEvent.VIDEO_MUTED) {
                trackEvent("mute");
            }
            else if (event ==  JalvilixGlobals.VideoEvent.VIDEO_UNMUTED) {
                trackEvent("unmute");
            }
            else if (event == JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED && vastAd != null && adState ==AdState.NEW) {
                trackEvent("creativeView");
                trackEvent("impression");
                trackEvent("start");
                adState = AdState.STARTED;
            }
            else if ((event ==  JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED
                        || event == JalvilixGlobals.VideoEvent.STREAMINFO_CONTENT_STARTED
                        || event == JalvilixGlobals.VideoEvent.VIDEO_ENDED
                        || event == JalvilixGlobals.VideoEvent.STREAMINFO_SLATE_STARTED) && vastAd != null) {
                if (adState == AdState.THIRD_QUARTILE) {
                    trackEvent("complete");
                    adState = AdState.COMPLETE;
                    JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.EVENT_AD_COMPLETE, null);
                }
                else {
                    completeAd();
                }
                // Clearing the ad makes later playhead and end events for it no-ops until the next
                // EVENT_INCOMING_VAST_AD.
                vastAd = null;
            }
            else if (event == JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD) {
                // "ots" wins over "ts" when both are present.
                if (args.containsKey("ots")) {
                    playheadMs = args.getLong("ots");
                }
                else {
                    playheadMs = args.getLong("ts");
                }

                if (adState == AdState.STARTED && vastAd != null) {
                    // The first playhead after the start only fixes the base; crossings are
                    // checked from the next event on. For example, a base of 10000 and a duration
                    // of 30000 give quartileSizeMs 7500 and marks of 17500, 25000 and 32500.
                    if (startPlayheadMs == -1L){
                        startPlayheadMs = playheadMs;
                        // Integer division drops any remainder. A duration of 10 gives 2 per
                        // quartile.
                        int quartileSizeMs = vastAd.getDuration() / 4;
                        for (int i = 0; i < 3; i++)
                            quartileMarks[i] = startPlayheadMs + (i+1)*quartileSizeMs;
                        AnvtLog.d("VAST_TS","SET TS \t" + playheadMs+" "+quartileMarks[0]+" | " +quartileMarks[1]+" | "+quartileMarks[2]+'\t'+vastAd.getDuration());
                    } else if (playheadMs > quartileMarks[0]) {
                        adState = AdState.FIRST_QUARTILE;
                        trackEvent("firstQuartile");
                        AnvtLog.d("VAST_TS","1/4" + '\t' + playheadMs+" "+quartileMarks[0]+" | " +quartileMarks[1]+" | "+quartileMarks[2]+'\t'+vastAd.getDuration());
                        JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.EVENT_AD_25_PERCENT, null);
                    }
                } else if (playheadMs > quartileMarks[1] && vastAd != null && adState == AdState.FIRST_QUARTILE) {
                    adState = AdState.MIDPOINT;
                    trackEvent("midpoint");
                    AnvtLog.d("VAST_TS","2/4" + '\t' + playheadMs+" "+quartileMarks[0]+" | " +quartileMarks[1]+" | "+quartileMarks[2]+'\t'+vastAd.getDuration());
                    JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.EVENT_AD_50_PERCENT, null);
                } else if (playheadMs > quartileMarks[2] && vastAd != null && adState == AdState.MIDPOINT) {
                    adState = AdState.THIRD_QUARTILE;
                    trackEvent("thirdQuartile");
                    AnvtLog.d("VAST_TS","3/4" + '\t' + playheadMs+" "+quartileMarks[0]+" | " +quartileMarks[1]+" | "+quartileMarks[2]+'\t'+vastAd.getDuration());
                    JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.EVENT_AD_75_PERCENT, null);
                }
            }
        } finally {
            lock.unlock();
        }
        return false;
    }

    /**
     * Tracks a vast event
     *
     * @param eventName String representation of Vast event to ping
     *
     */
    private void trackEvent(String eventName) {
        // Runs inside the lock held by every caller, so vastAd cannot change during the loop.
        if (null != vastAd && null != eventName) {
            // Keys in getTrackers are matched in lower case, so "ClickTracking" finds
            // "clicktracking".
            String eventTracker = eventName.toLowerCase(Locale.US);
            if (null == vastAd.getTrackers() || vastAd.getTrackers().get(eventTracker) == null) {
                AnvtLog.i(TAG, "Cannot ping " + eventTracker + "Event tracker not found.");
                return;
            }
            // Publishes one ping per URL, each carrying the event name as "reason".
            for (String url : vastAd.getTrackers().get(eventTracker)) {
                Bundle b = new Bundle();
                b.putString("reason", eventTracker);
                b.putString("url", url);
                AnvtLog.d(TAG, "Ping for " + eventTracker);
                JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.EVENT_PING_REQUEST, b);
            }
        }
    }

    /**
     * closes the object
     */
    @Override
    public void close() {
        // Clears the ad before the base close, so no tracker fires afterwards.
        reset();
        super.close();
    }
}

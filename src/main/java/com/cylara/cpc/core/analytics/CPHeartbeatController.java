/*
 * Each track method sets the state where its event implies one, then records the event through
 * event, which appends the name to the log and writes a debug line with the state and last
 * playhead. initHeartbeat starts a session: it stores the collaborators, returns to IDLE and
 * clears the log. The update methods hold the ad-break, ad and chapter details until the matching
 * complete call clears them. getEvents returns a copy, so callers cannot change the log.
 */
package com.cylara.cpc.core.analytics;

import android.util.Log;

import com.cylara.cpc.core.config.Heartbeat;
import com.cylara.cpc.core.config.NielsenDCR;
import com.cylara.cpc.player.cloudpath.CloudpathPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Media-heartbeat tracking of one playback session: it follows the session, ad-break, ad and
 * chapter state the player reports and keeps the event log of the session. No heartbeat service
 * is reached from here.
 */
public class CPHeartbeatController {

    private static final String TAG = "CPHeartbeat";

    public enum State { IDLE, LOADED, PLAYING, PAUSED, BUFFERING, SEEKING, COMPLETE, UNLOADED }

    private Heartbeat config;
    private CloudpathPlayer player;
    private NielsenDCR nielsenDCR;
    /**
     * Starts at IDLE and changes only in the track methods; events that imply no state
     * (sessionStart, ad breaks, ads, chapters, bitrate, errors, metadata) leave it as it was.
     */
    private State state = State.IDLE;
    private int bitrate;
    private long playhead;
    private HashMap adBreakInfo;
    private HashMap adInfo;
    private HashMap chapterInfo;
    private final List<String> events = new ArrayList<>();

    public void initHeartbeat(Heartbeat config, CloudpathPlayer player, NielsenDCR nielsenDCR) {
        this.config = config;
        this.player = player;
        this.nielsenDCR = nielsenDCR;
        state = State.IDLE;
        events.clear();
    }

    private void event(String name) {
        events.add(name);
        // The playhead shown is the last value passed to updateVideoInfo, not one read from the
        // player.
        Log.d(TAG, name + " state=" + state + " playhead=" + playhead);
    }

    public void trackLoad(int bitrate) {
        this.bitrate = bitrate;
        state = State.LOADED;
        event("load");
    }

    public void trackSessionStart() {
        event("sessionStart");
    }

    public void trackPlay() {
        state = State.PLAYING;
        event("play");
    }

    public void trackPause() {
        state = State.PAUSED;
        event("pause");
    }

    public void trackBufferStart() {
        state = State.BUFFERING;
        event("bufferStart");
    }

    public void trackBufferComplete() {
        // Buffering and seeking both end in PLAYING, even when playback was paused before they
        // began.
        state = State.PLAYING;
        event("bufferComplete");
    }

    public void trackSeekStart() {
        state = State.SEEKING;
        event("seekStart");
    }

    public void trackSeekComplete() {
        state = State.PLAYING;
        event("seekComplete");
    }

    public void trackBitrateChange(int bitrate) {
        this.bitrate = bitrate;
        event("bitrateChange");
    }

    public void adPodStart() {
        event("adBreakStart");
    }

    public void adPodComplete() {
        adBreakInfo = null;
        event("adBreakComplete");
    }

    public void trackAdStart() {
        event("adStart");
    }

    public void trackAdComplete() {
        adInfo = null;
        event("adComplete");
    }

    public void trackChapterComplete() {
        chapterInfo = null;
        event("chapterComplete");
    }

    public void trackComplete() {
        state = State.COMPLETE;
        event("complete");
    }

    public void trackVideoUnload() {
        state = State.UNLOADED;
        event("unload");
    }

    public void trackVideoPlayerError(String error) {
        event("error " + error);
    }

    public void updateAdBreakInfo(HashMap info) {
        adBreakInfo = info;
    }

    public void updateAdInfo(HashMap info) {
        adInfo = info;
    }

    /**
     * Unlike the ad-break and ad updates, setting chapter info also logs chapterStart, so this
     * call doubles as the chapter start event.
     */
    public void updateChapterInfo(HashMap info) {
        chapterInfo = info;
        event("chapterStart");
    }

    public void updateVideoInfo(long playhead) {
        this.playhead = playhead;
    }

    public void updateMetadata() {
        event("metadata");
    }

    public State getState() {
        return state;
    }

    public List<String> getEvents() {
        return new ArrayList<>(events);
    }
}

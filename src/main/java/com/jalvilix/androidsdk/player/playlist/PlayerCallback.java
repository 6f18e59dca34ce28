/*
 * Declares the callbacks a playback listener implements: ad seeks, cue data, block and flag
 * changes, segment timing and starts, ad breaks, tracking updates, ad info, progress, and arrays
 * of start points and durations. Every method returns void, and indices are passed as ints and
 * times as doubles.
 */
package com.jalvilix.androidsdk.player.playlist;

import org.json.JSONArray;
import org.json.JSONObject;

public interface PlayerCallback {
    void onSeekAd(double time, int blockIdx, int discIdx);
    void onCueData(double timeLeft, JSONObject json);
    void onBlockChange(int blockIdx);
    void onSegmentTiming(int segIdx, double startTime, double duration);
    void onSegmentStart(int segIdx, double startTime, JSONObject adJson);

    void onFlagChange(int blockIdx, boolean flagged);
    void onAdBreak(int discCount, int breakIdx, double offset, double[] durations, String vast, double currentTime, JSONArray currentTracking);
    void onTrackingUpdate(JSONArray tracking) ;
    void onAdInfo(JSONObject obj, int index, int discCount, double time, double offset, String uri, double[] discs, int segCount, double segDuration);

    void onProgress(double currentPosition, double duration, double bufferedPosition, int breakIndex, int discIndex);
    void onTimesUpdate(double[] startPoints, double[] durations);
}

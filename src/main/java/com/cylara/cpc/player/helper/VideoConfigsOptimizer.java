/*
 * Learns playback settings from past sessions. Bandwidth samples are kept per connectivity type
 * and dropped-frame samples in one shared window, both loaded from SharedPreferences through
 * SharedPrefsUtils when constructed. The add and store methods run their work on RxJava's io
 * scheduler, each inside a lock on the collection it touches. getOptimalInitialBitrate reads
 * synchronously under the same lock, so it may not yet see a sample that was just added. The
 * connectivity type is fixed per instance and picks which bandwidth history is used.
 */
package com.cylara.cpc.player.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.cylara.cpc.core.utils.SharedPrefsUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class VideoConfigsOptimizer {
    private static final String PREFS_KEY_BITRATES_DATA = "video-bitrate-optimizer-data";
    private static final String PREFS_KEY_DROPPED_FRAMES = "video-dropped-frames";
    private final Map<Integer, VideoBitrateSamples> bandwidthSamplesMap;
    private final int connectivityType;
    private final VideoDroppedFramesSamples droppedFramesSamples;
    private final SharedPreferences preferences;

    public VideoConfigsOptimizer(Context context, int connectivityType) {
        // Without a context the optimizer starts with empty histories and no preferences to read
        // from.
        if (context == null) {
            this.bandwidthSamplesMap = new HashMap<>();
            this.droppedFramesSamples = new VideoDroppedFramesSamples();
            this.connectivityType = connectivityType;
            this.preferences = null;
            return;
        }
        this.connectivityType = connectivityType;
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("cloudpath-prefs-key", 0);
        this.bandwidthSamplesMap = SharedPrefsUtils.getBitrateSamples(this.preferences, PREFS_KEY_BITRATES_DATA);
        this.droppedFramesSamples = SharedPrefsUtils.getDroppedFramesSamples(this.preferences, PREFS_KEY_DROPPED_FRAMES);
    }

    public void addDroppedFramesSample(int droppedFrames) {
        // Fire-and-forget: the caller returns at once and the sample is recorded later on an io
        // thread.
        Completable.fromAction(() -> {
            synchronized (this.droppedFramesSamples) {
                this.droppedFramesSamples.addOccurrence(droppedFrames);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
        });
    }

    public void addSampleBandwidth(float bandwidth) {
        Completable.fromAction(() -> {
            synchronized (this.bandwidthSamplesMap) {
                VideoBitrateSamples videoBitrateSamples = this.bandwidthSamplesMap.get(Integer.valueOf(this.connectivityType));
                if (videoBitrateSamples == null) {
                    videoBitrateSamples = new VideoBitrateSamples();
                }
                // Values above 10.0 are capped, so 14.2 is stored as 10.0, which still falls in
                // the top tier.
                videoBitrateSamples.addOccurrence(bandwidth > 10.0f ? 10.0f : bandwidth);
                // Put back in every case, so a history created lazily for a new connectivity type
                // is kept.
                this.bandwidthSamplesMap.put(Integer.valueOf(this.connectivityType), videoBitrateSamples);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
        });
    }

    public int getOptimalInitialBitrate() {
        synchronized (this.bandwidthSamplesMap) {
            VideoBitrateSamples videoBitrateSamples = this.bandwidthSamplesMap.get(Integer.valueOf(this.connectivityType));
            // A missing history is replaced by an empty one that is not stored, so the result is
            // -1.
            if (videoBitrateSamples == null) {
                videoBitrateSamples = new VideoBitrateSamples();
            }
            return videoBitrateSamples.getOptimalInitialBitrate();
        }
    }

    public boolean isDroppedFramesThresholdExceeded() {
        return this.droppedFramesSamples.isTresholdExceeded();
    }

    public void storeBitrateSamples() {
        if (this.bandwidthSamplesMap == null) {
            return;
        }
        Completable.fromAction(() -> {
            synchronized (this.bandwidthSamplesMap) {
                SharedPrefsUtils.storeBitrateSamples(this.preferences, PREFS_KEY_BITRATES_DATA, this.bandwidthSamplesMap);
                // Logs the number of distinct bandwidth values per connectivity type; key 1 is
                // labelled WiFi and every other key Mobile.
                for (Map.Entry<Integer, VideoBitrateSamples> entry : this.bandwidthSamplesMap.entrySet()) {
                    Log.d("statsForNerds", "sampleBitrate for connection type " +
                            (entry.getKey() == 1 ? "WiFi" : "Mobile") +
                            "(" +
                            entry.getKey() +
                            "): " +
                            entry.getValue().getOccurrences().size());
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
        });
    }

    public void storeDroppedFramesSamples() {
        if (this.droppedFramesSamples == null) {
            return;
        }
        Completable.fromAction(() -> {
            synchronized (this.droppedFramesSamples) {
                SharedPrefsUtils.storeDroppedFramesSamples(this.preferences, PREFS_KEY_DROPPED_FRAMES, this.droppedFramesSamples);
                // Logs the running total of dropped frames in the current window.
                Log.d("statsForNerds", "storing droppedFrames: " + this.droppedFramesSamples.getTotalFramesDropped());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
        });
    }
}

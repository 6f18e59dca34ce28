/*
 * Keeps a rolling window of dropped-frame counts, one entry per sample, together with their
 * running total, both named for Gson. Adding a sample first evicts the oldest once the window has
 * grown past MAX_SAMPLES, subtracting its count from the total. isTresholdExceeded reports true
 * only once at least 1800 samples exist and the window holds 50 or more dropped frames.
 */
package com.cylara.cpc.player.helper;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

public class VideoDroppedFramesSamples {
    private static final int MAX_SAMPLES = 21600;
    private static final int MIN_SAMPLES = 1800;
    @SerializedName("droppedFrames")
    private int totalFramesDropped = 0;
    @SerializedName("stack")
    private final LinkedList<Integer> stack = new LinkedList<>();

    private void removeFirst() {
        if (this.stack.size() > MAX_SAMPLES) {
            this.totalFramesDropped -= this.stack.pop();
            // Clamped so the total never goes below zero.
            if (this.totalFramesDropped < 0) {
                this.totalFramesDropped = 0;
            }
        }
    }

    void addOccurrence(int droppedFrames) {
        // Negative counts are ignored; zero still counts as a sample toward MIN_SAMPLES.
        if (droppedFrames < 0) {
            return;
        }
        removeFirst();
        this.totalFramesDropped += droppedFrames;
        this.stack.add(droppedFrames);
    }

    int getTotalFramesDropped() {
        return this.totalFramesDropped;
    }

    boolean isTresholdExceeded() {
        // For example, 1800 samples totalling 50 frames give true, while 1799 samples give false
        // whatever the total.
        return this.stack.size() >= MIN_SAMPLES && this.totalFramesDropped >= 50;
    }
}

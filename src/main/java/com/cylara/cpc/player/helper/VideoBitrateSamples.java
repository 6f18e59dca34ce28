/*
 * Keeps a rolling history of positive bandwidth samples as an ordered list plus a per-value count
 * map, both named for Gson. New samples are appended and counted, and the oldest are evicted once
 * the list grows past MAX_SAMPLES. With at least MIN_SAMPLES recorded, getOptimalInitialBitrate
 * walks the distinct values in ascending order, accumulating counts to reach the median. It then
 * maps that median bandwidth to one of four fixed bitrate tiers.
 */
package com.cylara.cpc.player.helper;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class VideoBitrateSamples {
    private static final int MAX_SAMPLES = 21600;
    private static final int MIN_SAMPLES = 1800;
    private static final int NOT_ENOUGH_SAMPLES = -1;
    @SerializedName("occurrences")
    private final Map<Float, Integer> occurrences = new HashMap<>();
    @SerializedName("stack")
    private final LinkedList<Float> stack = new LinkedList<>();

    VideoBitrateSamples() {
    }

    private void removeFirst() {
        // Eviction happens only once the list already holds more than MAX_SAMPLES entries.
        if (this.stack.size() > MAX_SAMPLES) {
            Float first = this.stack.peekFirst();
            this.stack.removeFirst();
            Integer count = this.occurrences.get(first);
            if (count == null) {
                count = 0;
            }
            if (count <= 1) {
                this.stack.remove(first);
            }
            this.occurrences.put(first, Integer.valueOf(count - 1));
        }
    }

    void addOccurrence(float bandwidth) {
        // Zero and negative bandwidths are dropped without being counted.
        if (bandwidth <= 0.0f) {
            return;
        }
        // Evicts before appending so the head is not the sample being added.
        removeFirst();
        Integer count = this.occurrences.get(Float.valueOf(bandwidth));
        if (count == null) {
            count = 0;
        }
        this.occurrences.put(Float.valueOf(bandwidth), Integer.valueOf(count + 1));
        this.stack.add(Float.valueOf(bandwidth));
    }

    Map<Float, Integer> getOccurrences() {
        return this.occurrences;
    }

    int getOptimalInitialBitrate() {
        // Returns NOT_ENOUGH_SAMPLES (-1) until 1800 samples exist.
        if (this.stack.size() < MIN_SAMPLES) {
            return NOT_ENOUGH_SAMPLES;
        }
        Float[] bandwidths = new Float[this.occurrences.keySet().size()];
        this.occurrences.keySet().toArray(bandwidths);
        Arrays.sort(bandwidths);
        // the median bandwidth decides the bitrate
        int half = this.stack.size() / 2;
        int cumulative = 0;
        for (Float bandwidth : bandwidths) {
            Integer count = this.occurrences.get(bandwidth);
            if (count == null) {
                count = 0;
            }
            cumulative += count;
            if (cumulative >= half) {
                return getOptimalBitrateForBandwidth(bandwidth);
            }
        }
        // Reached only if the cumulative count never hits half; the result equals
        // NOT_ENOUGH_SAMPLES.
        return -1;
    }

    /**
     * Tiers: 5 or more gives 1896000, from 3 up to 5 gives 1296000, from 1 up to 3 gives 496000,
     * anything lower gives 296000.
     */
    private int getOptimalBitrateForBandwidth(float bandwidth) {
        if (bandwidth >= 5.0f) {
            return 1896000;
        }
        if (bandwidth < 5.0f && bandwidth >= 3.0f) {
            return 1296000;
        }
        if (bandwidth < 3.0f && bandwidth >= 1.0f) {
            return 496000;
        }
        return 296000;
    }
}

/*
 * Builds a video's ad breaks from an array of percent positions and answers timing questions about
 * them. The array constructor sets duration first, then creates one AdBreak per position and a
 * parallel list of absolute times in adTimes, both in array order. findNextAdBreakTime searches
 * adTimes, while getAdBreakForTime searches the AdBreak objects by their start times.
 * currentAdBreak is set only through its setter or by unparceling.
 */
package com.cylara.logic.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class AdBreakCollection {
    List<AdBreak> adBreaks = new ArrayList<>();
    AdBreak currentAdBreak;
    List<Integer> adTimes;
    int duration;

    public AdBreakCollection() {
    }

    public AdBreakCollection(@NonNull double[] adPositions, int duration) {
        // duration must be set before the setup calls, because both of them read it.
        this.duration = duration;
        setupAdBreaks(adPositions);
        setupAdTimes(adPositions);
    }

    private void setupAdTimes(@NonNull double[] adPositions) {
        adTimes = new ArrayList<>();

        for (double pos : adPositions) {
            // Truncates the scaled value: duration 600000 at position 25 gives 150000.
            adTimes.add((int) (duration * (pos / 100f)));
        }
    }

    /*
     * Expects 'currentTime' in ms
     * Returns 'nextAdTime' in ms. Returns -1 if invalid direction or no 'nextAdTime' found.
     */
    public int findNextAdBreakTime(@NonNull Direction direction, int currentTime) {
        // Each loop returns the first match in list order, which is the nearest time only when
        // adTimes is ascending; with [1000, 5000, 9000] and currentTime 5000, Forward returns 9000
        // and Backward returns 1000, since both comparisons are strict.
        switch (direction) {
            case Forward:
                for (int i = 0; i < adTimes.size(); i++) {
                    int nextAdTime = adTimes.get(i);
                    if (nextAdTime > currentTime) {
                        return nextAdTime;
                    }
                }
                break;
            case Backward:
                for (int i = (adTimes.size() - 1); i >= 0; i--) {
                    int nextAdTime = adTimes.get(i);
                    if (nextAdTime < currentTime) {
                        return nextAdTime;
                    }
                }
                break;
        }

        return -1;
    }

    /**
     * @param time time to compare against each ad break's start time
     * @return the ad break whose start time is closest to the given time, or null if there are none
     */
    @Nullable
    public AdBreak getAdBreakForTime(long time) {
        AdBreak matchedAdBreak = null;
        for (AdBreak adBreak : adBreaks) {
            // Using <= lets a later break win a tie: with starts at 100 and 300 and a time of 200,
            // the break at 300 is returned.
            if (matchedAdBreak == null ||
                    (Math.abs(time - adBreak.getStartTime()) <= Math.abs(time - matchedAdBreak.getStartTime()))) {
                matchedAdBreak = adBreak;
            }
        }
        return matchedAdBreak;
    }

    public int getAdBreakQuantity() {
        return adBreaks != null ? adBreaks.size() : 0;
    }

    public List<AdBreak> getAdBreaks() {
        return adBreaks;
    }

    public long getAdBreaksDuration() {
        long adBreaksDuration = 0L;

        for (AdBreak adBreak : adBreaks) {
            if (adBreak != null) {
                adBreaksDuration += adBreak.getDuration();
            }
        }

        return adBreaksDuration;
    }

    public AdBreak getCurrentAdBreak() {
        return currentAdBreak;
    }

    public void setCurrentAdBreak(AdBreak currentAdBreak) {
        this.currentAdBreak = currentAdBreak;
    }

    public void setVodDurationForAdBreaks(int videoDuration) {
        if (adBreaks != null && adBreaks.size() > 0) {
            for (AdBreak adBreak : adBreaks) {
                if (adBreak != null) {
                    adBreak.setVodDuration(videoDuration);
                }
            }
        }
    }

    public void setupAdBreaks(@NonNull double[] adPositions) {
        adBreaks = new ArrayList<>();

        for (double position : adPositions) {
            // Each AdBreak receives the collection duration as its video duration, and
            // setVodDurationForAdBreaks can replace it later.
            adBreaks.add(new AdBreak(position, duration));
        }
    }

    public enum Direction {
        Forward,
        Backward
    }
}

// Stand-in for the Moat analytics SDK (com.moat.analytics.mobile.nbz), which no registry serves:
// keeps the tracked ad, the events dispatched to it and the player volume in memory.
package com.moat.analytics.mobile.nbz;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReactiveVideoTracker {

    private final String partnerCode;
    private Map<String, String> adIds;
    private Integer duration;
    private boolean tracking;
    private Double volume = MoatAdEvent.VOLUME_UNMUTED;
    private final List<MoatAdEvent> events = new ArrayList<>();

    ReactiveVideoTracker(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    /**
     * The view is never read and the result is always true. The SDK measures the given view and
     * reports through the result whether tracking began.
     */
    public synchronized boolean trackVideoAd(Map<String, String> adIds, Integer duration, View view) {
        this.adIds = adIds != null ? new HashMap<>(adIds) : new HashMap<>();
        this.duration = duration;
        this.tracking = true;
        events.clear();
        return true;
    }

    public synchronized void dispatchEvent(MoatAdEvent event) {
        if (tracking) {
            events.add(event);
        }
    }

    public synchronized void setPlayerVolume(Double volume) {
        this.volume = volume;
    }

    public synchronized void stopTracking() {
        tracking = false;
    }

    public synchronized List<MoatAdEvent> getEvents() {
        return new ArrayList<>(events);
    }
}

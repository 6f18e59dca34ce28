// Stand-in for comScore android-analytics (com.comscore.streaming.ReducedRequirementsStreamingAnalytics):
// keeps the current playback state (content part or advertisement, its metadata and type) in
// memory; nothing is sent anywhere.
package com.comscore.streaming;

import java.util.HashMap;
import java.util.Map;

public class ReducedRequirementsStreamingAnalytics {

    public enum State { STOPPED, CONTENT, ADVERTISEMENT }

    private State state = State.STOPPED;
    private Map<String, String> metadata = new HashMap<>();
    private int type;

    public synchronized void playVideoContentPart(Map<String, String> metadata, int contentType) {
        this.state = State.CONTENT;
        this.metadata = metadata != null ? new HashMap<>(metadata) : new HashMap<>();
        this.type = contentType;
    }

    public synchronized void playVideoAdvertisement(Map<String, String> metadata, int adType) {
        this.state = State.ADVERTISEMENT;
        this.metadata = metadata != null ? new HashMap<>(metadata) : new HashMap<>();
        this.type = adType;
    }

    public synchronized void stop() {
        state = State.STOPPED;
    }

    public synchronized State getState() {
        return state;
    }

    public synchronized Map<String, String> getMetadata() {
        return new HashMap<>(metadata);
    }

    public synchronized int getType() {
        return type;
    }
}

package com.cylara.cpc.player.adsModel;

/**
 * One pod-level tracking event of the manifest: its event name and the beacon url.
 */
public class TrackingUrls {

    private final String event;
    private final String url;

    /**
     * Immutable: event and url are fixed once built.
     */
    public TrackingUrls(String event, String url) {
        this.event = event;
        this.url = url;
    }

    public String getEvent() {
        return event;
    }

    public String getUrl() {
        return url;
    }
}

package com.cylara.commonui.components.ui.player.live.helper;

import d.b.g0.b_2;

/**
 * Wraps one event stream so producers publish into it and consumers subscribe through getEvents.
 */
public class LivePlayerEventsSubject {

    private b_2<LivePlayerEvent> events = b_2.i();

    public void publish(LivePlayerEvent event) {
        events.c(event);
    }

    public b_2<LivePlayerEvent> getEvents() {
        return events;
    }

    /**
     * Shortcut that publishes CLOSE_PLAYER.
     */
    public void closePlayer() {
        events.c(LivePlayerEvent.CLOSE_PLAYER);
    }
}

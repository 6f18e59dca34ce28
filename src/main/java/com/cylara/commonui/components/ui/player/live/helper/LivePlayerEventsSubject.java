/*
 * Wraps one PublishSubject: producers call publish or closePlayer and subscribers receive each
 * LivePlayerEvent, though events emitted before they subscribed are not replayed.
 */
package com.cylara.commonui.components.ui.player.live.helper;

import io.reactivex.subjects.PublishSubject;

public class LivePlayerEventsSubject {

    private PublishSubject<LivePlayerEvent> events = PublishSubject.create();

    public void publish(LivePlayerEvent event) {
        events.onNext(event);
    }

    public PublishSubject<LivePlayerEvent> getEvents() {
        return events;
    }

    public void closePlayer() {
        events.onNext(LivePlayerEvent.CLOSE_PLAYER);
    }
}

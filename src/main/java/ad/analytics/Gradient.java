package ad.analytics;

import java.util.ArrayList;
import java.util.List;

/**
 * The overlay-ad analytics reporter: collects the session's ad events for its endpoint.
 */
public class Gradient implements EventBus.Listener {
    /**
     * Created lazily and registered on the bus inside the same lock, so the reporter is registered
     * once and never counts an event twice.
     */
    private static Gradient instance;
    private String endpoint;
    private final List<AdEvent2> events = new ArrayList<>();

    public static synchronized Gradient getInstance() {
        if (instance == null) {
            instance = new Gradient();
            EventBus.getInstance().register(instance);
        }
        return instance;
    }

    /** Drops the collected events and the endpoint. */
    public synchronized void reset() {
        events.clear();
        endpoint = null;
    }

    public synchronized void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public synchronized void onEvent(AdEvent2 event) {
        events.add(event);
    }

    /**
     * Returns a copy, so callers can iterate while events keep arriving on other threads.
     */
    public synchronized List<AdEvent2> getEvents() {
        return new ArrayList<>(events);
    }
}

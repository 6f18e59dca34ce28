/*
 * Process-wide fan-out of ad events. Listeners register on the single instance, and post calls
 * each one on the posting thread, in registration order. The copy-on-write list lets a listener
 * register or unregister during a post without breaking the iteration.
 */
package ad.analytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands overlay-ad events to the registered listeners (the analytics reporter among them).
 */
public class EventBus {
    public interface Listener {
        void onEvent(AdEvent2 event);
    }

    private static final EventBus instance = new EventBus();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized EventBus getInstance() {
        return instance;
    }

    public void register(Listener listener) {
        listeners.add(listener);
    }

    public void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public void post(AdEvent2 event) {
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
    }
}

// Stand-in for New Relic android-agent (com.newrelic.agent.android.NewRelic): no agent here, so
// attributes and custom events are kept in memory of this process only.
package com.newrelic.agent.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NewRelic {
    private static final Map<String, Object> attributes = new HashMap<>();
    private static final List<Map<String, Object>> events = new ArrayList<>();

    private NewRelic() {
    }

    public static synchronized boolean setAttribute(String name, boolean value) {
        attributes.put(name, value);
        return true;
    }

    public static synchronized boolean recordCustomEvent(String eventType, String eventName, Map<String, Object> eventAttributes) {
        Map<String, Object> event = new HashMap<>(eventAttributes);
        event.put("eventType", eventType);
        event.put("name", eventName);
        events.add(event);
        return true;
    }

    public static synchronized boolean recordCustomEvent(String eventType, Map<String, Object> eventAttributes) {
        Map<String, Object> event = new HashMap<>(eventAttributes);
        event.put("eventType", eventType);
        events.add(event);
        return true;
    }

    /** Starts a named interaction; the name is its id. */
    public static String startInteraction(String actionName) {
        return actionName;
    }

    public static void endInteraction(String id) {
    }
}

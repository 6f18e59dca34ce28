/*
 * Pairs an AdEventType with an untyped payload in final fields; instances travel through EventBus
 * to its listeners.
 */
package ad.analytics;

/**
 * One overlay-ad event with optional data.
 */
public class AdEvent2 {
    private final AdEventType type;
    private final Object data;

    public AdEvent2(AdEventType type, Object data) {
        this.type = type;
        this.data = data;
    }

    public AdEventType getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}

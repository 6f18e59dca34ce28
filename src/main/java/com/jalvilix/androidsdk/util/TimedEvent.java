/*
 * Final time and type with a mutable Bundle payload; getInteger and addString read and write that
 * Bundle directly.
 */
package com.jalvilix.androidsdk.util;

import android.os.Bundle;

/**
 * A metadata item due at a stream time (milliseconds), with its kind and data.
 */
public class TimedEvent {

    public enum MetadataType {
        EVENT_METADATA, EVENT_608, EVENT_TTML, EVENT_CC, EVENT_AD, EVENT_AD_FINISHED
    }

    private final long time;
    private final MetadataType type;
    private final Bundle bundle;

    public TimedEvent(long time, MetadataType type) {
        this(time, type, new Bundle());
    }

    public TimedEvent(long time, MetadataType type, Bundle bundle) {
        this.time = time;
        this.type = type;
        // A null bundle becomes an empty one, so the accessors never meet null.
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    public long getTime() {
        return time;
    }

    public MetadataType getType() {
        return type;
    }

    public Bundle getBundle() {
        // Returns the live Bundle, not a copy, so changes to it show up in this event.
        return bundle;
    }

    public int getInteger(String key) {
        // Bundle.getInt gives 0 for a missing key, so a result of 0 can also mean absent.
        return bundle.getInt(key);
    }

    public void addString(String key, String value) {
        bundle.putString(key, value);
    }
}

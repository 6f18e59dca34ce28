/*
 * Availability check whose every call throws a NullPointerException.
 */
package com.cylara.logic.events;

public class NullStub {
    public boolean isAvailable() {
        throw null;
    }

}

/*
 * Holds no state: its constructor takes a boolean and keeps no field.
 */
package com.cylara.commonui.events;

public class BooleanConfig {
    public BooleanConfig(boolean is) {
    }
}

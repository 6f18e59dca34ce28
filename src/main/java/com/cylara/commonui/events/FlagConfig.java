/*
 * Holds no state: its constructor takes a boolean and keeps no field.
 */
package com.cylara.commonui.events;

public class FlagConfig {
    public FlagConfig(boolean is) {
    }
}

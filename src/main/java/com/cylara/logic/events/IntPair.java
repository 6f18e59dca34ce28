/*
 * Holds a constructor-given value plus an extra that nothing here assigns, so it reads 0.
 */
package com.cylara.logic.events;

public class IntPair {
    private int value;
    private int extra;

    public IntPair(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public int getExtra() {
        return extra;
    }
}

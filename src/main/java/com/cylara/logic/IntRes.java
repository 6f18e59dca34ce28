package com.cylara.logic;

/**
 * Integer resource ids of the logic module, as generated into R.integer.
 */
public final class IntRes extends R.integer {
    /**
     * Never instantiated; the class only exposes the inherited static id fields.
     */
    private IntRes() {
    }
}

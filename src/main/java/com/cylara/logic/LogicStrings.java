package com.cylara.logic;

/**
 * String resource ids used by the BFF tile models, as generated into R.string.
 */
public final class LogicStrings extends R.string {
    /**
     * Never instantiated; the class only exposes the inherited static id fields.
     */
    private LogicStrings() {
    }
}

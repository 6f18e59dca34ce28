package com.jalvilix.androidsdk.util;

/**
 * A piece of work run later with one argument.
 */
public interface Callback {

    /**
     * The callers shown here drop the return value.
     */
    Object call(Object data);
}

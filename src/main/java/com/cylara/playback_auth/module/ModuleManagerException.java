package com.cylara.playback_auth.module;

/**
 * Thrown when a module asked for by name is not configured or cannot be used.
 */
public class ModuleManagerException extends Exception {
    /**
     * Checked, so every getModule caller has to handle the missing-module case.
     */
    public ModuleManagerException(String message) {
        super(message);
    }
}

/*
 * Carries the failure type and the module entry that failed, and builds its message from both.
 */
package com.cylara.cpc.core.exceptions;

import com.cylara.cpc.core.config.Module;

/**
 * Thrown when a configured player module cannot be loaded.
 */
public class ModuleManagerException extends Exception {

    public enum ModuleManagerExceptionTypes {
        ClassNotExists,
        ConstructorNotAccessible,
        InstantiationFailed,
        NoParameterlessConstructor
    }

    private final ModuleManagerExceptionTypes type;
    private final Module config;

    public ModuleManagerException(ModuleManagerExceptionTypes type, Module config) {
        // The message is the type name, followed by ": " and getClazz() when config is given, as
        // in "ClassNotExists: " plus the class; with a null config it is just "ClassNotExists".
        super(type + (config != null ? ": " + config.getClazz() : ""));
        this.type = type;
        this.config = config;
    }

    public ModuleManagerExceptionTypes getType() {
        return type;
    }

    public Module getConfig() {
        return config;
    }
}

package com.cylara.cpc.core.module;

/**
 * A player module that ModuleManager loads by class name and configures from its config entry.
 */
public interface Module {

    /**
     * Receives the config entry that the module was loaded from.
     */
    void initWithConfig(com.cylara.cpc.core.config.Module config);

    com.cylara.cpc.core.config.Module getConfig();
}

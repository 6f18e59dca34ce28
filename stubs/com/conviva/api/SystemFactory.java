// Stand-in for the Conviva Android SDK (com.conviva.api, legacy Client API), which no registry
// serves: pairs the system interface with the settings; release() ends its use.
package com.conviva.api;

import com.conviva.api.system.SystemInterface;

public class SystemFactory {
    private SystemInterface systemInterface;
    private final SystemSettings settings;

    public SystemFactory(SystemInterface systemInterface, SystemSettings settings) {
        this.systemInterface = systemInterface;
        this.settings = settings;
    }

    public SystemSettings getSettings() {
        return settings;
    }

    public boolean isReleased() {
        return systemInterface == null;
    }

    public void release() {
        systemInterface = null;
    }
}

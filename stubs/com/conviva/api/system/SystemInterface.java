// Stand-in for the Conviva Android SDK (com.conviva.api, legacy Client API), which no registry
// serves: the platform services the SDK runs on (here only the Android context).
package com.conviva.api.system;

import android.content.Context;

public class SystemInterface {
    private final Context context;

    public SystemInterface(Context context) {
        this.context = context;
    }

    /** Usable once it has a context. */
    public boolean isInitialized() {
        return context != null;
    }

    public Context getContext() {
        return context;
    }
}

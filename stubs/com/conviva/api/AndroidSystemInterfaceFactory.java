// Stand-in for the Conviva Android SDK (com.conviva.api, legacy Client API), which no registry
// serves: builds the Android system interface.
package com.conviva.api;

import android.content.Context;

import com.conviva.api.system.SystemInterface;

public final class AndroidSystemInterfaceFactory {
    private AndroidSystemInterfaceFactory() {
    }

    public static SystemInterface build(Context context) {
        return new SystemInterface(context != null ? context.getApplicationContext() : null);
    }

    /** Same as build in this stand-in. */
    public static SystemInterface buildSecure(Context context) {
        return build(context);
    }
}

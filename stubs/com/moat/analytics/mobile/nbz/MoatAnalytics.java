// Stand-in for the Moat analytics SDK (com.moat.analytics.mobile.nbz), which no registry serves:
// records that tracking was started and with which options; nothing is measured or sent.
package com.moat.analytics.mobile.nbz;

import android.app.Application;

public class MoatAnalytics {

    private static final MoatAnalytics instance = new MoatAnalytics();
    private MoatOptions options;

    public static MoatAnalytics getInstance() {
        return instance;
    }

    public synchronized void start(MoatOptions options, Application application) {
        this.options = options;
    }

    public synchronized boolean isStarted() {
        return options != null;
    }
}

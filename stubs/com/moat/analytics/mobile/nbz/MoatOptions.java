// Stand-in for the Moat analytics SDK (com.moat.analytics.mobile.nbz), which no registry serves:
// the start options.
package com.moat.analytics.mobile.nbz;

public class MoatOptions {
    public boolean loggingEnabled;
}

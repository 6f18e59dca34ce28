// Stand-in for the Moat analytics SDK (com.moat.analytics.mobile.nbz), which no registry serves:
// names the partner whose tracker is made.
package com.moat.analytics.mobile.nbz;

public class ReactiveVideoTrackerPlugin {

    private final String partnerCode;

    public ReactiveVideoTrackerPlugin(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getPartnerCode() {
        return partnerCode;
    }
}

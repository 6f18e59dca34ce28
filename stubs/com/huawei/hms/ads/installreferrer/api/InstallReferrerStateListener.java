// Stand-in for the Huawei Ads install-referrer SDK's connection listener, which the deep-link SDK
// (Branch) names in its Huawei store referrer; the JVM's verifier loads it where Android would not.
// Its client class stays absent, so Branch skips that store.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}

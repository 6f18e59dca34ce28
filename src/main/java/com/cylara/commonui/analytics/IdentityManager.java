package com.cylara.commonui.analytics;

import com.cylara.commonui.analytics2.MParticleAnalytics;

/**
 * The analytics identity of the session.
 */
public final class IdentityManager {

    private IdentityManager() {
    }

    /**
     * Forgets the identity context of the session (referrer and provider).
     */
    public static void reset() {
        // Clears both values so the next sign-in does not inherit the last one's referrer or
        // provider.
        MParticleAnalytics.setRegistrationReferrer(null);
        MParticleAnalytics.setTvProvider(null);
    }
}

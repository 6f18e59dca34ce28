// Stand-in for AWS Android SDK (com.amazonaws.auth.CognitoCachingCredentialsProvider): holds the
// identity pool id and region; no Cognito service is reached, so it never yields credentials.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider {
    private final Regions region;

    /**
     * The pool id is ignored here, unlike in the SDK.
     */
    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
        this.region = region;
    }

    public Regions getRegion() {
        return region;
    }

    /** No credentials can be obtained without the service. */
    public boolean hasCredentials() {
        return false;
    }
}

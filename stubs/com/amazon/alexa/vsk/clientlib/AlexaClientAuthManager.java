// Stand-in for the Alexa video-skill client library (com.amazon.alexa.vsk.clientlib, vendor AAR): Login With Amazon needs the Amazon service, which
// is not reachable here, so no access token is ever obtained.
package com.amazon.alexa.vsk.clientlib;

import android.app.Activity;

class AlexaClientAuthManager implements AlexaClientManager.AuthManager {
    @Override
    public void startLWA() {
        Log.i("AlexaClientAuthManager", "Login With Amazon is not available");
    }

    @Override
    public String getAccessToken() {
        return null;
    }

    @Override
    public boolean isUserActive() {
        return false;
    }

    @Override
    public boolean refreshAccessToken() {
        return false;
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }
}

// Stand-in for the Alexa video-skill client library (com.amazon.alexa.vsk.clientlib, vendor AAR): the Alexa event endpoint for the skill's region.
package com.amazon.alexa.vsk.clientlib;

import android.content.SharedPreferences;

class AlexaApiEndpointProvider {
    static final String DEFAULT_ENDPOINT = "https://api.amazonalexa.com";
    private final AlexaClientManager.AuthManager authManager;
    private final SharedPreferences sharedPreferences;

    AlexaApiEndpointProvider(AlexaClientManager.AuthManager authManager, SharedPreferences sharedPreferences) {
        this.authManager = authManager;
        this.sharedPreferences = sharedPreferences;
    }
}

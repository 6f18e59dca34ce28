// Stand-in for the Alexa video-skill client library (com.amazon.alexa.vsk.clientlib, vendor AAR): the Alexa event endpoint for the skill's region.
package com.amazon.alexa.vsk.clientlib;

import android.content.SharedPreferences;

class AlexaApiEndpointProvider {
    AlexaApiEndpointProvider(AlexaClientManager.AuthManager authManager, SharedPreferences sharedPreferences) {
    }
}

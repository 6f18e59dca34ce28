// Stand-in for the Alexa video-skill client library (com.amazon.alexa.vsk.clientlib, vendor AAR): the provider of the Alexa event endpoint, which the client manager creates and nothing here asks.
package com.amazon.alexa.vsk.clientlib;

import android.content.SharedPreferences;

class AlexaApiEndpointProvider {
    AlexaApiEndpointProvider(AlexaClientManager.AuthManager authManager, SharedPreferences sharedPreferences) {
    }
}

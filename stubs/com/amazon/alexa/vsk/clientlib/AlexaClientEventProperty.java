// Stand-in for the Alexa video-skill client library (com.amazon.alexa.vsk.clientlib, vendor AAR): whether one event was posted.
package com.amazon.alexa.vsk.clientlib;

class AlexaClientEventProperty {
    private boolean value;

    boolean getValue() {
        return value;
    }

    void setValue(boolean value) {
        this.value = value;
    }
}

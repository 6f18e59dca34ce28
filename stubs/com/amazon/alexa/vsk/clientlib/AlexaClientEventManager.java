// Stand-in for the Alexa video-skill client library (com.amazon.alexa.vsk.clientlib, vendor AAR): keeps the skill's state (enabled, down channel,
// instance id) and which events were posted; events are posted only with an access token, which
// this build never has, so none is sent.
package com.amazon.alexa.vsk.clientlib;

class AlexaClientEventManager implements AlexaClientManager.EventManager {
    private static final AlexaClientEventProperty[] properties = {new AlexaClientEventProperty()};
    private static boolean alexaEnabled;
    private static boolean downChannelReady;
    private static String packageName = "";

    static String getEndpointId() {
        return null;
    }

    static boolean isDiscoveryEventPosted() {
        return properties[0].getValue();
    }

    static AlexaClientEventProperty getEventProperty(int index) {
        return properties[index];
    }

    static void onAlexaEnabledChanged(boolean enabled) {
        alexaEnabled = enabled;
    }

    static void onApplicationInstanceIdSet() {
        Log.i("AlexaClientEventManager", "discovery event not posted: no access token");
    }

    static void onDownChannelReadyChanged(boolean ready) {
        downChannelReady = ready;
    }

    static String getPackageName() {
        return packageName;
    }

    @Override
    public void reset() {
        for (AlexaClientEventProperty property : properties) {
            property.setValue(false);
        }
    }

    /** No event can be sent without an access token. */
    @Override
    public boolean sendMessage(AlexaClientManager.EventType eventType, String eventPayload) {
        return false;
    }

    @Override
    public boolean sendMessage(AlexaClientManager.EventType eventType, boolean isAlexaUsable, String eventPayload) {
        return false;
    }

    @Override
    public void onAuthCompleted() {
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
    }
}

package com.jalvilix.androidsdk.data.omid;

/**
 * Use the AdEvents class to notify the open measurement SDK about ad events.
 */

public class AdEvents extends OmsdkAvailability implements OmsdkAvailability.OmWrapperConstants {

    /**
     * The adEventsClass object corresponds to the internal AdEvents class, and is used to dynamically instantiate it.
     */
    public static Class adEventsClass = null;
    /**
     * The placeholder is replaced with the partner name when the class is loaded: a name X gives
     * com.iab.omid.library.X.adsession.AdEvents.
     */
    public final static String CLASS_NAME = "com.iab.omid.library." + COMPANY_PLACEHOLDER + ".adsession.AdEvents";

    private AdEvents(Object adEvents) {
        super(adEventsClass, adEvents);
    }

    /**
     * Flag is true when the internal AdEvents class was found. Set when {@link #checkAvailability()} method is called.
     */
    public static boolean available = checkAvailability();

    /**
     * Runs from the initializer of available, which follows the adEventsClass initializer in
     * source order; placing that null initializer after it would reset the loaded class.
     */
    public static boolean checkAvailability() {
        adEventsClass = loadClass(CLASS_NAME);
        available = adEventsClass != null;
        return available;
    }

    public static boolean isAvailable() {
        return available;
    }

    /**
     * AdSession.adSessionClass is read when this enum first initializes, which initializes
     * AdSession; if that class was missing, the entry holds a null type.
     */
    private enum AdEventsMethod implements OmWrapperInvoker {
        createAdEvents("createAdEvents", AdSession.adSessionClass),
        impressionOccurred("impressionOccurred");

        private final String methodName;
        private final Class[] parameters;

        AdEventsMethod(String methodName, Class... parameters) {

            this.methodName = methodName;
            this.parameters = parameters;
        }

        @Override
        public Object invoke(Object thisObject, Object... args) {
            if (available) {
                return invokeMethod(adEventsClass, methodName, parameters, thisObject, args);
            }
            return null;
        }
    }


    /**
     * Signals an impression to the open measurement SDK.
     */
    public void impressionOccurred2() {
        // Does nothing unless OMSDK is enabled; the void call returns null either way, so success
        // is not reported.
        AdEventsMethod.impressionOccurred.invoke(target);
    }

    /**
     * adSession must be non-null. Throws IllegalStateException when OMSDK is disabled, a class is
     * missing or creation fails.
     */
    public static AdEvents create(AdSession adSession) {
        Object adEvents = AdEventsMethod.createAdEvents.invoke(null, adSession.getTarget());
        if(adEvents != null) {
            return new AdEvents(adEvents);
        }
        else {
            throw new IllegalStateException("OMWrapper AdEvents. Failed to create wrapper for AdEvents");
        }
    }
}

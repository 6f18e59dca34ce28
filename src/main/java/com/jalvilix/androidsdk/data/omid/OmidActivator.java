package com.jalvilix.androidsdk.data.omid;

import android.content.Context;

public class OmidActivator extends OmsdkAvailability implements OmsdkAvailability.OmWrapperConstants {

    /**
     * The omidClass object corresponds to the internal Omid class, and is used to dynamically instantiate it.
     */
    public static Class omidClass = null;
    public final static String CLASS_NAME = "com.iab.omid.library." + COMPANY_PLACEHOLDER + ".Omid";

    /**
     * Omid is only called through static methods, so no target object is held.
     */
    private OmidActivator() {
        super(omidClass, null);
    }

    /**
     * Flag is true when the internal Omid class was found. Set when {@link #checkAvailability()} method is called.
     */
    public static boolean available = checkAvailability();

    /**
     * Called from the initializer of available, after omidClass is nulled in source order.
     */
    public static boolean checkAvailability() {
        omidClass = loadClass(CLASS_NAME);
        available = omidClass != null;
        return available;
    }

    public static boolean isAvailable() {
        return available;
    }

    private enum OmidMethod implements OmWrapperInvoker {
        getVersion("getVersion"),
        activateWithOmidApiVersion("activateWithOmidApiVersion", String.class, Context.class);

        private final String methodName;
        private final Class[] parameters;

        OmidMethod(String methodName, Class... parameters) {

            this.methodName = methodName;
            this.parameters = parameters;
        }

        @Override
        public Object invoke(Object thisObject, Object... args) {
            if (available) {
                return invokeMethod(omidClass, methodName, parameters, thisObject, args);
            }
            return null;
        }
    }

    // Activates Omid. Returns whether the processing was completed successfully.
    public static boolean activateWithContext(String omidJsServiceContent, Context context) {
        // Returns false unless OmsdkAvailability.activate has already returned true, since
        // invokeMethod checks enabled. The content string is the first String argument of
        // activateWithOmidApiVersion.
        Object activate = OmidMethod.activateWithOmidApiVersion.invoke(null, omidJsServiceContent, context);

        boolean result = false;
        if(activate != null) {
            result = (boolean)activate;
        }
        return result;
    }

    // Returns the version of the open measurement SDK, or null if it could not be obtained.
    public static String getVersion2() {
        // Null while OMSDK is disabled, so the version cannot be read before activate succeeds.
        Object version = OmidMethod.getVersion.invoke(null);
        String result = null;
        if(version != null) {
            result = (String)version;
        }
        return result;
    }

}

package com.jalvilix.androidsdk.data.omid;

/**
 * The AdSessionConfiguration class tells the open measurement SDK which side (native code or
 * JavaScript) reports impressions and video events of an ad session.
 */
public class AdSessionConfiguration extends OmsdkAvailability implements OmsdkAvailability.OmWrapperConstants {

    /**
     * The configurationClass object corresponds to the internal AdSessionConfiguration class, and is used to dynamically instantiate it.
     */
    public static Class configurationClass = null;
    /**
     * Must be initialized before "available" below, because that initializer calls
     * checkAvailability() during class initialization. configurationClass is declared above
     * "available", so its "= null" runs first and cannot erase the loaded class.
     */
    private final static String CLASS_NAME = "com.iab.omid.library." + COMPANY_PLACEHOLDER + ".adsession.AdSessionConfiguration";

    /**
     * Private, so instances come only from create(), which never wraps a null configuration.
     */
    private AdSessionConfiguration(Object configuration) {
        super(configurationClass, configuration);
    }

    /**
     * Flag is true when the internal AdSessionConfiguration class was found. Set when {@link #checkAvailability()} method is called.
     */
    public static boolean available = checkAvailability();

    public static boolean checkAvailability() {
        configurationClass = loadClass(CLASS_NAME);
        available = configurationClass != null;
        return available;
    }

    public static boolean isAvailable() {
        return available;
    }

    private enum ConfigurationMethod implements OmWrapperInvoker {
        /**
         * Takes the impression owner, the video events owner and whether verification scripts
         * run isolated.
         */
        createAdSessionConfiguration("createAdSessionConfiguration", AdSessionContextType.ownerClass, AdSessionContextType.ownerClass, boolean.class);

        private final String methodName;
        private final Class[] parameters;

        ConfigurationMethod(String methodName, Class... parameters) {
            this.methodName = methodName;
            this.parameters = parameters;
        }

        @Override
        public Object invoke(Object thisObject, Object... args) {
            // When the class was not found, this returns null without any reflection, and create()
            // then throws.
            if (available) {
                return invokeMethod(configurationClass, methodName, parameters, thisObject, args);
            }
            return null;
        }
    }

    /**
     * Throws IllegalArgumentException when OMSDK is disabled or the configuration cannot be made.
     */
    public static AdSessionConfiguration create(AdSessionContextType impressionOwner, AdSessionContextType videoEventsOwner,
                                                boolean isolateVerificationScripts) {
        // thisObject is null because the method is static. A null owner is passed on as a null
        // target.
        Object configuration = ConfigurationMethod.createAdSessionConfiguration.invoke(null,
                impressionOwner != null ? impressionOwner.getTarget() : null,
                videoEventsOwner != null ? videoEventsOwner.getTarget() : null,
                isolateVerificationScripts);
        if (configuration != null) {
            return new AdSessionConfiguration(configuration);
        }
        throw new IllegalArgumentException("OMWrapper AdSessionConfiguration. Failed to create wrapper for AdSessionConfiguration");
    }
}

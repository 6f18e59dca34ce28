package com.jalvilix.androidsdk.data.omid;

import java.util.ArrayList;
import java.util.List;

/**
 * Use the AdSessionContext class to make the open measurement SDK aware that the application is handling the
 * necessary ad events.
 */
public class AdSessionContext extends OmsdkAvailability implements OmsdkAvailability.OmWrapperConstants {

    /**
     * The contextClass object corresponds to the internal AdSessionContext class, and is used to dynamically instantiate it.
     */
    public static Class contextClass = null;
    public final static String CLASS_NAME = "com.iab.omid.library." + COMPANY_PLACEHOLDER + ".adsession.AdSessionContext";

    private AdSessionContext(Object adSessionContext) {
        super(contextClass, adSessionContext);
    }

    /**
     * Flag is true when the internal AdSessionContext class was found. Set when {@link #checkAvailability()} method is called.
     */
    public static boolean available = checkAvailability();

    /**
     * Called from the initializer of available; contextClass is nulled earlier in source order, so
     * the loaded class is kept.
     */
    public static boolean checkAvailability() {
        contextClass = loadClass(CLASS_NAME);
        available = contextClass != null;
        return available;
    }

    public static boolean isAvailable() {
        return available;
    }

    private enum AdSessionContextMethod implements OmWrapperInvoker {
        /**
         * Reading OmidPartner.partnerClass here initializes OmidPartner if it was not yet
         * initialized. The List parameter receives the unwrapped resources built in create.
         */
        createNativeAdSessionContext("createNativeAdSessionContext", OmidPartner.partnerClass, String.class, List.class, String.class);

        private final String methodName;
        private final Class[] parameters;

        AdSessionContextMethod(String methodName, Class... parameters) {

            this.methodName = methodName;
            this.parameters = parameters;
        }

        @Override
        public Object invoke(Object thisObject, Object... args) {
            if (available) {
                return invokeMethod(contextClass, methodName, parameters, thisObject, args);
            }
            return null;
        }
    }

    /**
     * verificationScriptResourceList must be non-null and hold no null entries; an empty list is
     * passed on as an empty list. Throws IllegalStateException when OMSDK is disabled or creation
     * fails.
     */
    public static AdSessionContext create(OmidPartner omidPartner, String customReferenceId, List<VerificationScriptResource> verificationScriptResourceList,
                                          String contentUrl) {
        // Unwrap the OMSDK objects held by the resource wrappers
        List<Object> converted = new ArrayList<>();
        // OMSDK receives its own resource objects, not these wrappers.
        for (VerificationScriptResource resource : verificationScriptResourceList) {
            converted.add(resource.getTarget());
        }

        Object result = AdSessionContextMethod.createNativeAdSessionContext.invoke(null, omidPartner.getTarget(), customReferenceId,
                                                          converted, contentUrl);
        if(result != null) {
            return new AdSessionContext(result);
        }
        else {
            throw new IllegalStateException("OMWrapper AdSessionContext. Failed to create wrapper for AdSessionContext");
        }
    }

}

/*
 * Wraps the Open Measurement SDK's VerificationScriptResource through reflection, so this code
 * compiles and runs without a direct dependency on that SDK. The class is looked up once during
 * static initialization, and each factory call passes through the enum below. That enum checks
 * availability and then calls invokeMethod. The resulting wrappers are later unwrapped with
 * getTarget by AdSessionContext.create.
 */
package com.jalvilix.androidsdk.data.omid;

import java.net.URL;

public class VerificationScriptResource extends OmsdkAvailability implements OmsdkAvailability.OmWrapperConstants {

    /**
     * The resourceClass object corresponds to the internal VerificationScriptResource class, and is used to dynamically instantiate it.
     */
    public static Class resourceClass = null;
    private final static String CLASS_NAME = "com.iab.omid.library." + COMPANY_PLACEHOLDER + ".adsession.VerificationScriptResource";

    private VerificationScriptResource(Object resource) {
        super(resourceClass, resource);
    }

    /**
     * Flag is true when the internal VerificationScriptResource class was found. Set when {@link #checkAvailability()} method is called.
     */
    public static boolean available = checkAvailability();

    /**
     * The class name is resolved with the current partnerName, so call this again after
     * partnerName changes; otherwise the lookup made at class load time stays in force.
     */
    public static boolean checkAvailability() {
        resourceClass = loadClass(CLASS_NAME);
        available = resourceClass != null;
        return available;
    }

    public static boolean isAvailable() {
        return available;
    }

    private enum VerificationScriptResourceMethod implements OmWrapperInvoker {
        createVerificationScriptResourceWithoutParameters("createVerificationScriptResourceWithoutParameters", String.class, URL.class),
        createVerificationScriptResourceWithParameters("createVerificationScriptResourceWithParameters", String.class, URL.class, String.class);

        private final String methodName;
        private final Class[] parameters;

        VerificationScriptResourceMethod(String methodName, Class... parameters) {

            this.methodName = methodName;
            this.parameters = parameters;
        }

        @Override
        public Object invoke(Object thisObject, Object... args) {
            // Null covers every failure: the class is missing, OmsdkAvailability.enabled is false,
            // or the reflective lookup or call throws.
            if (available) {
                return invokeMethod(resourceClass, methodName, parameters, thisObject, args);
            }
            return null;
        }
    }

    /**
     * Throws IllegalStateException when the reflective call yields null.
     */
    public static VerificationScriptResource create(String vendorKey, URL resourceUrl) {
        Object result = VerificationScriptResourceMethod.createVerificationScriptResourceWithoutParameters.invoke(null, vendorKey, resourceUrl);
        if(result != null) {
            return new VerificationScriptResource(result);
        }
        else {
            throw new IllegalStateException("OMWrapper VerificationScriptResource. Failed to create wrapper for VerificationScriptResource");
        }
    }

    /**
     * Unlike the two-argument overload, failure returns null instead of throwing. Check the result
     * before adding it to a list for AdSessionContext.create, which calls getTarget on every
     * element.
     */
    public static VerificationScriptResource create(String vendorKey, URL resourceUrl, String params) {
        Object result = VerificationScriptResourceMethod.createVerificationScriptResourceWithParameters.invoke(null, vendorKey, resourceUrl, params);
        if(result != null) {
            return new VerificationScriptResource(result);
        }
        else {
            return null;
        }
    }
}

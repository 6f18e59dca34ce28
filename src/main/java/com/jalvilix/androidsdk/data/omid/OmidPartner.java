package com.jalvilix.androidsdk.data.omid;

/**
 * The OmidPartner class is used to send the partners name and version to the open measurement SDK.
 */
public class OmidPartner extends OmsdkAvailability implements OmsdkAvailability.OmWrapperConstants {

    /**
     * The partnerClass object corresponds to the internal Partner class, and is used to dynamically instantiate it.
     */
    public static Class partnerClass = null;
    private final static String CLASS_NAME = "com.iab.omid.library." + COMPANY_PLACEHOLDER + ".adsession.Partner";
    private OmidPartner(Object Partner) {
        super(partnerClass, Partner);
    }

    /**
     * Flag is true when the internal Partner class was found. Set when {@link #checkAvailability()} method is called.
     */
    public static boolean available = checkAvailability();

    /**
     * Called from the initializer of available; partnerClass is nulled earlier in source order, so
     * the result is kept.
     */
    public static boolean checkAvailability() {
        partnerClass = loadClass(CLASS_NAME);
        available = partnerClass != null;
        return available;
    }

    public static boolean isAvailable() {
        return available;
    }

    private enum PartnerMethod implements OmWrapperInvoker {
        /**
         * Takes the partner name and version, both as Strings.
         */
        createPartner("createPartner", String.class, String.class);

        private final String methodName;
        private final Class[] parameters;

        PartnerMethod(String methodName, Class... parameters) {

            this.methodName = methodName;
            this.parameters = parameters;
        }

        @Override
        public Object invoke(Object thisObject, Object... args) {
            if (available) {
                return invokeMethod(partnerClass, methodName, parameters, thisObject, args);
            }
            return null;
        }
    }

    /**
     *
     * @param partnerName name of the partner
     * @param partnerVersion version of the partner
     */
    public static OmidPartner create(String partnerName, String partnerVersion) {
        // This name is what OMSDK reports. It is separate from OmsdkAvailability.partnerName,
        // which this parameter hides and which only fills the package placeholder. Throws
        // IllegalStateException when OMSDK is disabled or creation fails.
        Object partner = PartnerMethod.createPartner.invoke(null, partnerName, partnerVersion);
        if (partner != null) {
            return new OmidPartner(partner);
        } else {
            throw new IllegalStateException("OMWrapper Partner. Failed to create wrapper for Partner");
        }
    }
}

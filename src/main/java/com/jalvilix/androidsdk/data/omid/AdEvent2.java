package com.jalvilix.androidsdk.data.omid;

/**
 * The AdEvent2 class wraps iab.omid.library.VastProperties. It provides the relevant ad event data in desired format.
 */
public class AdEvent2 extends OmsdkAvailability implements OmsdkAvailability.OmWrapperConstants {

    /**
     * The vastPropertiesClass object corresponds to the internal VastProperties class, and is used to dynamically instantiate it.
     */
    public static Class vastPropertiesClass = null;
    public final static String CLASS_NAME = "com.iab.omid.library." + COMPANY_PLACEHOLDER + ".adsession.video.VastProperties";

    private AdEvent2(Object vastProperties) {
        super(vastPropertiesClass, vastProperties);
    }

    /**
     * Flag is true when the internal VastProperties class was found. Set when {@link #checkAvailability()} method is called.
     */
    public static boolean available = checkAvailability();

    public static boolean checkAvailability() {
        vastPropertiesClass = loadClass(CLASS_NAME);
        available = vastPropertiesClass != null;
        return available;
    }

    public static boolean isAvailable() {
        return available;
    }

    private enum VastPropertiesMethod implements OmWrapperInvoker {
        /**
         * float.class and boolean.class must match the OMSDK primitive signatures; Method.invoke
         * unboxes the Float and Boolean arguments. Reading AdPosition.positionClass initializes
         * AdPosition first, so a missing Position class leaves a null type here.
         */
        createVastPropertiesForSkippableVideo("createVastPropertiesForSkippableVideo", float.class, boolean.class, AdPosition.positionClass),
        createVastPropertiesForNonSkippableVideo("createVastPropertiesForNonSkippableVideo", boolean.class, AdPosition.positionClass);

        private final String methodName;
        private final Class[] parameters;

        VastPropertiesMethod(String methodName, Class... parameters) {

            this.methodName = methodName;
            this.parameters = parameters;
        }

        @Override
        public Object invoke(Object thisObject, Object... args) {
            if (available) {
                return invokeMethod(vastPropertiesClass, methodName, parameters, thisObject, args);
            }
            return null;
        }
    }

    /**
     *
     * @param skipOffset value in seconds before the ad is skippable
     * @param isAutoPlay whether the ad plays automatically
     * @param vastPosition indicates the position of the ad in the video playlist
     */
    public static AdEvent2 createForSkippableVideo(float skipOffset, boolean isAutoPlay, AdPosition vastPosition) {
        // skipOffset is in seconds, so 5f makes the ad skippable after five seconds. Throws
        // IllegalStateException when OMSDK is disabled or creation fails, and NullPointerException
        // for a null vastPosition.
        Object vastProperties = VastPropertiesMethod.createVastPropertiesForSkippableVideo.invoke(null, skipOffset, isAutoPlay, vastPosition.getTarget());
        if (vastProperties != null) {
            return new AdEvent2(vastProperties);
        } else {
            throw new IllegalStateException("OMWrapper VastProperties. Failed to create wrapper for VastProperties");
        }
    }

    /**
     *
     * @param isAutoPlay whether the ad plays automatically
     * @param vastPosition indicates the position of the ad in the video playlist
     */
    public static AdEvent2 createForNonSkippableVideo(boolean isAutoPlay, AdPosition vastPosition) {
        // Same failure rules as the skippable variant, without a skip offset.
        Object vastProperties = VastPropertiesMethod.createVastPropertiesForNonSkippableVideo.invoke(null, isAutoPlay, vastPosition.getTarget());
        if (vastProperties != null) {
            return new AdEvent2(vastProperties);
        } else {
            throw new IllegalStateException("OMWrapper VastProperties. Failed to create wrapper for VastProperties");
        }
    }
}

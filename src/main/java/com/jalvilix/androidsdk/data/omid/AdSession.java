package com.jalvilix.androidsdk.data.omid;

import android.view.View;

/**
 * An AdSession object is necessary for the open measurement SDK to start collecting measurements.
 */
public class AdSession extends OmsdkAvailability implements OmsdkAvailability.OmWrapperConstants {
    /**
     * The adSessionClass object corresponds to the internal AdSession class, and is used to dynamically instantiate it.
     */
    public static Class adSessionClass = null;
    public final static String CLASS_NAME = "com.iab.omid.library." + COMPANY_PLACEHOLDER + ".adsession.AdSession";

    private AdSession(Object adSession) {
        super(adSessionClass, adSession);
    }

    /**
     * Flag is true when the internal AdSession class was found. Set when {@link #checkAvailability()} method is called.
     */
    public static boolean available = checkAvailability();

    /**
     * Called from the initializer of available; adSessionClass is set to null earlier in source
     * order, so the loaded value is kept.
     */
    public static boolean checkAvailability() {
        adSessionClass = loadClass(CLASS_NAME);
        available = adSessionClass != null;
        return available;
    }

    public static boolean isAvailable() {
        return available;
    }

    /**
     * Entries read AdSessionConfiguration.configurationClass, AdSessionContext.contextClass and
     * ErrorTypeWrapper.errorTypeClass at enum initialization. This initializes those classes, and
     * their names resolve with the partner name current at that moment.
     */
    private enum AdSessionMethod implements OmWrapperInvoker {
        createAdSession("createAdSession", AdSessionConfiguration.configurationClass, AdSessionContext.contextClass),
        start("start"),
        error("error", ErrorTypeWrapper.errorTypeClass, String.class),
        registerAdView("registerAdView", View.class),
        finish("finish"),
        addFriendlyObstruction("addFriendlyObstruction", View.class),
        removeFriendlyObstruction("removeFriendlyObstruction", View.class),
        removeAllFriendlyObstructions("removeAllFriendlyObstructions"),
        getAdSessionId("getAdSessionId");

        private final String methodName;
        private final Class[] parameters;

        AdSessionMethod(String methodName, Class... parameters) {

            this.methodName = methodName;
            this.parameters = parameters;
        }

        @Override
        public Object invoke(Object thisObject, Object... args) {
            if (available) {
                return invokeMethod(adSessionClass, methodName, parameters, thisObject, args);
            }
            return null;
        }
    }

    /**
     * The start method tells the open measurement SDK to start keeping track of metrics for the measured object.
     */
    public void start3() {
        // Like the other void calls here, this gives no sign of success and does nothing unless
        // OMSDK is enabled.
        AdSessionMethod.start.invoke(target);
    }

    /**
     * The finish method tells the open measurement SDK to stop keeping track of metrics for the measured object.
     */
    public void finish2() {
        AdSessionMethod.finish.invoke(target);
    }

    /**
     * Clears all friendly obstructions for the active ad session.
     */
    public void removeAllFriendlyObstructions2() {
        AdSessionMethod.removeAllFriendlyObstructions.invoke(target);

    }

    /**
     *
     * @return the sessionId used by open measurement for this session
     */
    public String getAdSessionId2() {
        // A String is expected; null, including when OMSDK is disabled, becomes an exception
        // rather than a null id.
        Object adSessionId = AdSessionMethod.getAdSessionId.invoke(target);
        if(adSessionId != null) {
            return (String) adSessionId;
        }
        else {
            throw new IllegalStateException("OMWrapper AdSession. Failed to call wrapper function getAdSessionId");
        }
    }

    /**
     * Adds an obstruction view which the open measurement SDK should disregard when
     * calculating measurements for viewability.
     * @param obstruction the friendly obstruction view
     */
    public void addFriendlyObstruction2(View obstruction){
        AdSessionMethod.addFriendlyObstruction.invoke(target, obstruction);
    }

    public void removeFriendlyObstruction2(View obstruction){
        AdSessionMethod.removeFriendlyObstruction.invoke(target, obstruction);
    }

    /**
     * Both arguments must be non-null wrappers. Throws IllegalStateException when OMSDK is
     * disabled or the session cannot be created.
     */
    public static AdSession create(AdSessionConfiguration adSessionConfiguration, AdSessionContext adSessionContext) {
        Object adSession = AdSessionMethod.createAdSession.invoke(null, adSessionConfiguration.getTarget(), adSessionContext.getTarget());
        if(adSession != null) {
            return new AdSession(adSession);
        }
        else {
            throw new IllegalStateException("OMWrapper Partner. Failed to create wrapper for Partner");
        }
    }

    /**
     * Reports an error to the open measurement SDK.
     * @param errorType one of ErrorType.GENERIC or ErrorType.VIDEO
     * @param message a description of the error
     */
    public void error2(ErrorTypeWrapper errorType, String message) {
        // errorType is usually genericError or videoError, which stay null if ErrorType lacks
        // those names; a null wrapper throws NullPointerException here.
        AdSessionMethod.error.invoke(target, errorType.target, message);
    }

    /**
     * Registers the view of the ad with the ad session.
     *
     * @param rootViewOfNativeAds the ad view
     */
    public void registerAdView2(View rootViewOfNativeAds){
        // The view is passed as is; the looked-up signature takes a View.
        AdSessionMethod.registerAdView.invoke(target, rootViewOfNativeAds);
    }
}

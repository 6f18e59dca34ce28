package com.jalvilix.androidsdk.data.omid;

import com.jalvilix.androidsdk.util.AnvtLog;

import java.lang.reflect.Method;

/**
 * The OmsdkAvailability class offers a helpful way to identify whether the Open Measurement SDK (OMSDK)
 * is present without creating any direct dependency on it.
 */
public abstract class OmsdkAvailability {
    /**
     * Gates every reflective call: until activate() sets it, invokeMethod returns null, so every
     * create method throws IllegalStateException.
     */
    public static boolean enabled = false;

    private static String TAG = "OpenMeasurementManager/OMWrapper";
    protected Object target;
    private Class wrappedClass;
    public static String partnerName = "Google";
    public static final String COMPANY_PLACEHOLDER = "{COMPANY_NAME}";

    //Any class that extends this must provide its OMSDK class and the object instance that will respond to methods on it
    public OmsdkAvailability(Class wrappedClass, Object wrappedObject) {
        this.target = wrappedObject;
        this.wrappedClass = wrappedClass;
    }

    /**
     * Each wrapper resolves its class name once, in its static initializer. A partner name set
     * after a wrapper class is initialized therefore has no effect on it. A null name keeps the
     * current one.
     */
    public static boolean activate(String partnerName) {
        if(partnerName != null) {
            OmsdkAvailability.partnerName = partnerName;
        }
        // The && short-circuits, so a missing Omid class leaves AdSessionContext and OmidPartner
        // uninitialized here.
        enabled = OmidActivator.isAvailable() && AdSessionContext.isAvailable() && OmidPartner.isAvailable();
        return enabled;
    }

    /**
     * className must be non-null; every occurrence of the placeholder is replaced.
     */
    public static String replaceCompanyName(String className) {
        return className.replace(COMPANY_PLACEHOLDER, OmsdkAvailability.partnerName);
    }

    /**
     * Returns null instead of throwing when Class.forName throws an Exception, so callers test for
     * null to set available.
     */
    public static Class loadClass(String className) {
        Class classVar = null;
        // Get a class object for OMSDK
        try {
            classVar = Class.forName(replaceCompanyName(className));
        }catch(Exception e) {
            AnvtLog.e(TAG, "OMWrapper Class.forName error: " + e.getMessage());
            e.printStackTrace();
        }
        return classVar;
    }

    public Object getTarget() {
        return target;
    }

    /**
     * Pass a null target for static methods. Returns null when disabled, when lookup or the call
     * throws (logged only), and for void methods, so null alone does not mean failure.
     */
    public static Object invokeMethod(Class wrappedClass, String methodName, Class[] params, Object target, Object... args) {
        if (enabled) {
            try {
                // looks up and invokes the named method
                Method m = wrappedClass.getMethod(methodName, params);
                if(m != null) {
                    return m.invoke(target, args);
                }
            } catch (Exception e) {
                AnvtLog.e(TAG, "OMWrapper invoke error: " + e.getMessage());
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Implemented by each wrapper's method enum; thisObject is null for OMSDK static factories.
     */
    public interface OmWrapperInvoker {
        Object invoke(Object thisObject, Object... args);
    }

    public interface OmWrapperConstants {
        String DEFAULT_NAME = "";
        Class DEFAULT_TYPE = Object.class;
        boolean DEFAULT_FLAG = false;
    }
}

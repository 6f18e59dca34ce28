package com.jalvilix.androidsdk.data.omid;

/**
 * The ErrorTypeWrapper class wraps iab.omid.library.ErrorType. It is used to pass error type to the open measurement sdk when
 * {@link AdSession} error() method is invoked under some error conditions.
 */
public class ErrorTypeWrapper extends OmsdkAvailability implements OmsdkAvailability.OmWrapperConstants {

    /**
     * The errorTypeClass object corresponds to the internal ErrorType class, and is used to obtain the correct enumeration.
     */
    public static Class errorTypeClass = null;
    private final static String CLASS_NAME = "com.iab.omid.library." + COMPANY_PLACEHOLDER + ".adsession.ErrorType";

    private ErrorTypeWrapper(Object errorType) {
        super(errorTypeClass, errorType);
    }

    /**
     * Flag is true when the internal ErrorType class was found. Set when {@link #checkAvailability()} method is called.
     */
    public static boolean available = checkAvailability();

    /**
     * Fills genericError and videoError from the enum constants by name, and ignores other names.
     * If the class loads but is not an enum, available is still true while both stay null.
     */
    public static boolean checkAvailability() {
        errorTypeClass = loadClass(CLASS_NAME);

        if (errorTypeClass != null && errorTypeClass.isEnum()) {
            Object[] errTypes = errorTypeClass.getEnumConstants();
            for(Object e: errTypes) {
                Enum e2 = (Enum)e;
                switch (e2.name()) {
                    case "GENERIC": 
                        genericError =  new ErrorTypeWrapper(e);
                        break;
                    case "VIDEO": 
                        videoError =  new ErrorTypeWrapper(e);
                        break;
                }
            }
        }
        available = errorTypeClass != null;
        return available;
    }

    public static boolean isAvailable() {
        return available;
    }

    /**
     * These fields have no initializer, so values set by checkAvailability, which runs earlier
     * during class initialization, are kept. Adding "= null" would clear them.
     */
    static public ErrorTypeWrapper genericError;
    static public ErrorTypeWrapper videoError;
}

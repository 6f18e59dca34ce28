package com.jalvilix.androidsdk.data.omid;

/**
 * The AdSessionContextType class wraps iab.omid.library.Owner.
 */
public class AdSessionContextType extends OmsdkAvailability implements OmsdkAvailability.OmWrapperConstants {

    /**
     * The ownerClass object corresponds to the internal Owner class, and is used to obtain the correct enumeration.
     */
    public static Class ownerClass = null;
    private final static String CLASS_NAME = "com.iab.omid.library." + COMPANY_PLACEHOLDER + ".adsession.Owner";

    private AdSessionContextType(Object owner) {
        super(ownerClass, owner);
    }

    /**
     * Flag is true when the internal Owner class was found. Set when {@link #checkAvailability()} method is called.
     */
    public static boolean available = checkAvailability();

    /**
     * Maps the Owner constants JAVASCRIPT, NATIVE and NONE to the three static wrappers and skips
     * unknown names. A class that loads but is not an enum leaves all three null while available
     * is true.
     */
    public static boolean checkAvailability() {
        ownerClass = loadClass(CLASS_NAME);
        if (ownerClass != null && ownerClass.isEnum()) {
            Object[] owners = ownerClass.getEnumConstants();
            for(Object o: owners) {
                Enum e = (Enum)o;
                switch (e.name()) {
                    case "JAVASCRIPT":
                        javascriptOwner =  new AdSessionContextType(o);
                        break;
                    case "NATIVE":
                        nativeOwner =  new AdSessionContextType(o);
                        break;
                    case "NONE":
                        noneOwner =  new AdSessionContextType(o);
                        break;
                }
            }
        }
        available = ownerClass != null;
        return available;
    }

    public static boolean isAvailable() {
        return available;
    }

    /**
     * These are assigned by checkAvailability during class initialization; without initializers
     * here, those values are not overwritten.
     */
    static public AdSessionContextType nativeOwner;
    static public AdSessionContextType javascriptOwner;
    static public AdSessionContextType noneOwner;
}

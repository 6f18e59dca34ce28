package com.jalvilix.androidsdk.data.omid;

/**
 * The AdPosition class wraps iab.omid.library.Position. It is used to set the {@link AdEvent2} position field
 * that indicates the position of the ad in the video playlist for VAST ads.
 */
public class AdPosition extends OmsdkAvailability implements OmsdkAvailability.OmWrapperConstants {

    /**
     * The positionClass object corresponds to the internal Position class, and is used to obtain the correct enumeration.
     */
    public static Class positionClass = null;
    private final static String CLASS_NAME = "com.iab.omid.library." + COMPANY_PLACEHOLDER + ".adsession.video.Position";

    private AdPosition(Object adPosition) {
        super(positionClass, adPosition);
    }

    /**
     * Flag is true when the internal Position class was found. Set when {@link #checkAvailability()} method is called.
     */
    public static boolean available = checkAvailability();

    /**
     * Wraps PREROLL, MIDROLL, POSTROLL and STANDALONE for the AdEvent2 factories. An absent
     * constant leaves its field null, and AdEvent2 then throws NullPointerException calling
     * getTarget on it.
     */
    public static boolean checkAvailability() {
        positionClass = loadClass(CLASS_NAME);

        if (positionClass != null && positionClass.isEnum()) {
            Object[] pos = positionClass.getEnumConstants();
            for(Object o: pos) {
                Enum e = (Enum)o;
                switch (e.name()) {
                    case "PREROLL":
                        prerollPosition =  new AdPosition(o);
                        break;
                    case "MIDROLL":
                        midrollPosition =  new AdPosition(o);
                        break;
                    case "POSTROLL":
                        postrollPosition =  new AdPosition(o);
                        break;
                    case "STANDALONE":
                        standalonePosition =  new AdPosition(o);
                        break;
                }
            }
        }
        available = positionClass != null;
        return available;
    }

    public static boolean isAvailable() {
        return available;
    }

    /**
     * These have no initializers, so values set during class initialization are kept.
     */
    public static AdPosition prerollPosition;
    public static AdPosition midrollPosition;
    public static AdPosition postrollPosition;
    public static AdPosition standalonePosition;
}

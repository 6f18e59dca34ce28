package com.jalvilix.androidsdk.data.omid;

/**
 * The PlayerStateWrapper class wraps iab.omid.library.PlayerState. It is used to pass player state to the open
 * measurement SDK when {@link MediaEvents} playerStateChange2() method is invoked.
 */
public class PlayerStateWrapper extends OmsdkAvailability implements OmsdkAvailability.OmWrapperConstants {

    /**
     * The playerStateClass object corresponds to the internal PlayerState class, and is used to obtain the correct enumeration.
     */
    public static Class playerStateClass = null;
    private final static String CLASS_NAME = "com.iab.omid.library." + COMPANY_PLACEHOLDER + ".adsession.video.PlayerState";

    private PlayerStateWrapper(Object adState) {
        super(playerStateClass, adState);
    }

    /**
     * Flag is true when the internal PlayerState class was found. Set when {@link #checkAvailability()} method is called.
     */
    public static boolean available = checkAvailability();

    /**
     * Wraps each of the five PlayerState constants by name for playerStateChange2 and ignores
     * names not listed. When the class loads but is not an enum, available is true yet every state
     * stays null.
     */
    public static boolean checkAvailability() {
        playerStateClass = loadClass(CLASS_NAME);

        if (playerStateClass != null && playerStateClass.isEnum()) {
            Object[] state = playerStateClass.getEnumConstants();
            for(Object o: state) {
                Enum e = (Enum)o;
                switch (e.name()) {
                    case "MINIMIZED":
                        minimizedState =  new PlayerStateWrapper(o);
                        break;
                    case "COLLAPSED":
                        collapsedState =  new PlayerStateWrapper(o);
                        break;
                    case "NORMAL":
                        normalState =  new PlayerStateWrapper(o);
                        break;
                    case "EXPANDED":
                        expandedState =  new PlayerStateWrapper(o);
                        break;
                    case "FULLSCREEN":
                        fullscreenState =  new PlayerStateWrapper(o);
                        break;
                }
            }
        }
        // Depends only on the class loading, not on finding any constant.
        available = playerStateClass != null;
        return available;
    }

    public static boolean isAvailable() {
        return available;
    }

    /**
     * These have no initializers, so the states assigned by checkAvailability, which runs from an
     * earlier static initializer, are not reset to null.
     */
    public static PlayerStateWrapper minimizedState;
    public static PlayerStateWrapper collapsedState;
    public static PlayerStateWrapper normalState;
    public static PlayerStateWrapper expandedState;
    public static PlayerStateWrapper fullscreenState;
}

package com.cylara.logic.util;

/**
 * Names the sign-in flow a registration code screen was opened from, for the profile update.
 */
public final class AuthFlowUtils {
    public static final String FLOW_PROFILE_FIRST = "Profile First";
    public static final String FLOW_MVPD_FIRST = "MVPD First";
    public static final String FLOW_OTHER = "Other";

    private AuthFlowUtils() {
    }

    /** "nbcFirst" and "videoAuthentication" start with the profile, "mvpdFirst" with the TV provider. */
    public static String getAuthFlow(String comingFrom) {
        // Putting the constant first lets a null comingFrom fall through to FLOW_OTHER without
        // throwing. The match is case-sensitive.
        if ("nbcFirst".equals(comingFrom) || "videoAuthentication".equals(comingFrom)) {
            return FLOW_PROFILE_FIRST;
        }
        if ("mvpdFirst".equals(comingFrom)) {
            return FLOW_MVPD_FIRST;
        }
        return FLOW_OTHER;
    }
}

package com.cylara.commonui.analytics;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.logic.model.Video;

/**
 * What stands between the user and a locked video: a provider sign-in, or for account users a
 * credit (when they have one left) or nothing they can do (no credit left).
 */
public final class VideoAccessUtils {

    private VideoAccessUtils() {
    }

    public static boolean hasTrialCredits() {
        return NBCAuthManager.getInstance().hasTrialCredits();
    }

    /**
     * Signed in with a provider.
     */
    public static boolean hasAccess() {
        return AuthUtils2.isMvpdLoggedIn();
    }

    public static boolean isAccessAllowed() {
        return hasAccess();
    }

    /**
     * Locked for an account user who can spend a credit on it.
     */
    public static boolean isLockedForPurchase(Video video) {
        // Together with isPremiumRestricted this splits videos locked for an account user: exactly
        // one of the two is true for such a video.
        return isLockedForAccountUser(video) && hasTrialCredits();
    }

    /**
     * Locked for an account user with no credit left.
     */
    public static boolean isPremiumRestricted(Video video) {
        return isLockedForAccountUser(video) && !hasTrialCredits();
    }

    private static boolean isLockedForAccountUser(Video video) {
        // Needs both a video locked with no provider sign-in and a signed-in account, so a
        // provider user never gets true.
        return video != null && AuthUtils2.isVideoLocked(video) && NBCAuthManager.getInstance().isLoggedIn();
    }
}

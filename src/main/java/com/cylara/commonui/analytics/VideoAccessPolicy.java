package com.cylara.commonui.analytics;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.logic.model.Video;

/**
 * Whether a locked video can play for the user once signed in, and whether the user was sent off a
 * locked video (so the main screen can say why).
 */
public final class VideoAccessPolicy {

    /**
     * Process-wide; it stays set until setForced(false).
     */
    private static boolean forced;

    private VideoAccessPolicy() {
    }

    /**
     * True for a locked video that neither a provider sign-in nor an unlock of the episode opens
     * yet: it can play once the user signs in, so the launcher offers the sign-in fork.
     */
    public static boolean canPlay(Video video) {
        // A null video gives false. Both a provider sign-in and an unlock of this episode's guid
        // make it false.
        return video != null && video.isLocked() && !AuthUtils2.isMvpdLoggedIn()
                && !NBCAuthManager.isEpisodeUnlocked(video.getGuid());
    }

    public static boolean isForced() {
        return forced;
    }

    public static void setForced(boolean value) {
        forced = value;
    }
}

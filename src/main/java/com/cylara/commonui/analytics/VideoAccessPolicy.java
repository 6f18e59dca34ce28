package com.cylara.commonui.analytics;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.logic.model.Video;

/**
 * Whether a video may play for the user, and whether the user was sent off a locked video (so
 * the main screen can say why).
 */
public final class VideoAccessPolicy {

    private static boolean forced;

    private VideoAccessPolicy() {
    }

    /**
     * An unlocked video plays; a locked one only after a provider sign-in or an unlock of the
     * episode.
     */
    public static boolean canPlay(Video video) {
        return video != null && (!video.isLocked() || AuthUtils2.isMvpdLoggedIn()
                || NBCAuthManager.isEpisodeUnlocked(video.getGuid()));
    }

    public static boolean isForced() {
        return forced;
    }

    public static void setForced(boolean value) {
        forced = value;
    }
}

package com.cylara.commonui.ui.videoplayer.helper;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.analytics.VideoAccessUtils;
import com.cylara.logic.model.Video;

public class VideoAuthHelper {

    public static boolean isAuthenticated() {
        return CloudPathManager.getInstance().getAuthManager().isAuthenticated();
    }

    /**
     * Checks that the video is not unlocked, the user is logged in,
     * the video is not a clip and no trial credits are available.
     */
    public static boolean canStreamVideo(Video video) {
        // A null video gives false; all the remaining conditions must hold together.
        return video != null && !NBCAuthManager.isEpisodeUnlocked(video.getGuid()) &&
                NBCAuthManager.getInstance().isLoggedIn() && !video.isClip() && !VideoAccessUtils.hasTrialCredits();
    }

    /**
     * @return true if access is allowed for the given video, otherwise false.
     */
    public static boolean isResourceAuthorized(Video video) {
        // A null video throws here, since it is dereferenced with no check.
        return CloudPathManager.getInstance().getAuthManager().isAuthorized(video.getResourceId());
    }

    /**
     * Check the video authenticaton is required or not
     *
     * @param video video object for which authentication needed
     * @return true if authentication is required for the given video, otherwise false
     */
    public static boolean needsAuthentication(Video video) {
        // True only for a locked, non-clip video with a logged-in user who has trial credits left
        // and an unused token.
        return !video.isClip() && video.isLocked() && NBCAuthManager.getInstance().isLoggedIn()
                && NBCAuthManager.getInstance().hasTrialCredits() && !NBCAuthManager.getInstance().getAuthData().isTokenUsed();
    }

}

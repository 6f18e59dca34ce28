/*
 * Maps a stored auth provider name to one of three flows: "mvpdFirst", "fork" or "nbcFirst". The
 * result depends on the value and on whether NBCAuthManager reports a signed-in user.
 */
package com.cylara.logic.util;

import com.cylara.authentication.managers.NBCAuthManager;

public class AuthProviderUtils {

    public static String resolveProvider(String oldAuthProvider) {
        boolean wasUserAlreadyLoggedIn = NBCAuthManager.getInstance().isLoggedIn();

        // All matches ignore case. A null argument throws here. "videoAuthentication" becomes
        // "mvpdFirst" only for a logged-in user; otherwise the next check turns it into "fork".
        if (wasUserAlreadyLoggedIn && oldAuthProvider.equalsIgnoreCase("videoAuthentication")) {
            return "mvpdFirst";
        }

        if (oldAuthProvider.equalsIgnoreCase("fork") || oldAuthProvider.equalsIgnoreCase("videoAuthentication")) {
            return "fork";
        } else if (oldAuthProvider.equalsIgnoreCase("mvpdFirst")) {
            return "mvpdFirst";
        } else {
            return "nbcFirst";
        }
    }
}

package com.cylara.commonui.ui.identity.fork.view;

import com.cylara.commonui.components.ui.authentication.helper.AuthScene;

/**
 * The fork screen: the choices the user makes between signing in with a provider or with an
 * account before a locked video plays.
 */
public interface ForkView {
    void authenticateVideo();

    void onForkComplete();

    void onDismissed();

    /**
     * In ForkParentActivity, launchAuth and onSignInRequested both lead to authenticateVideo.
     */
    void onVodAuthorized();

    void launchAuth(AuthScene scene);

    void onSignInRequested();
}

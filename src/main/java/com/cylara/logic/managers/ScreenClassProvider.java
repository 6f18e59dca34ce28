/*
 * Declares the screen classes the app can open, one getter per screen role, so shared code can
 * open screens without naming the concrete classes; NavigationManager stores an implementation
 * through setClassProvider.
 */
package com.cylara.logic.managers;

import android.content.res.Resources;

/**
 * Provides the class to open for each screen
 */

public interface ScreenClassProvider {
    /**
     * Raw Class types give callers no compile-time check that a returned class is an Activity or a
     * Fragment.
     */
    Class getDefaultScreenClass();

    /**
     * Takes Resources so the choice of class can depend on the current resources.
     */
    Class getScreenClassForResources(Resources resources);

    Class getHomeScreenClass();

    Class getSettingsScreenClass();

    Class getProfileScreenClass();

    Class getPlayerScreenClass();

    Class getSearchScreenClass();

    Class getOnboardingScreenClass();

    Class getDetailScreenClass();

    Class getLiveScreenClass();

    Class getWebScreenClass();

    Class getErrorScreenClass();

    // Further roles the screens are reached by.
    Class getVideoPlayerActivityClass(Resources resources);
    Class getVideoPlayerClass(Resources resources);
    Class getLaunchActivity();
    Class getLaunchActivityClass();
    Class getActivityClass();
    Class getDefaultClass();
    Class getMainActivityClass();
    Class getSplashActivityClass();
    Class getShowActivityClass();
    Class getAliasActivityClass();
    Class getPageActivityClass();
    Class getBrandActivityClass();
    Class getForkClass();
    Class getCreditClass();
    Class getMvpdActivityClass();
    Class getMvpdClass();
    Class getMvpdFirstActivity();
    Class getDefaultLabel();
    Class getAuthActivityClass();
    Class getAuthClass();
    Class getAuthTargetClass();
    Class getAuthenticatedClass();
    Class getMainAuthenticationActivity();
    Class getLoginActivityClass();
    Class getFireTvAuthActivityClass();
    Class getSignInLabel();
    Class getSignUpActivityClass();
}

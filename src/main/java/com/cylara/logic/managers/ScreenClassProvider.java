package com.cylara.logic.managers;

import android.content.res.Resources;

/**
 * Provides the class to open for each screen
 */

public interface ScreenClassProvider {
    Class getDefaultScreenClass();

    /**
     * Picks the screen class from the given resources, so the choice can follow device
     * configuration.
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
}

/*
 * Goes back by calling the held activity's own onBackPressed, so any back handling that activity
 * overrides applies.
 */
package com.cylara.commonui.components.ui.showdetails.router;

import com.cylara.commonui.mvvm.navigation.NavigatorImpl;

/**
 * Navigation of the show details screen.
 */
public class ShowDetailsRouterImpl extends NavigatorImpl implements ShowDetailsRouter {

    @Override
    public void navigateBack() {
        // With no activity held the call does nothing.
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().onBackPressed();
        }
    }
}

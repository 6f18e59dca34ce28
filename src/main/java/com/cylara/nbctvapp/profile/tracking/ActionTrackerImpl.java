/*
 * Records events by saving credentials through the CloudPath auth manager, using the activity held
 * in the inherited activityRef. The event "mainAuthentication" uses the sign-in label from
 * NavigationManager's class provider, and every other event uses the default label.
 */
package com.cylara.nbctvapp.profile.tracking;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.mvvm.navigation.NavigatorImpl;
import com.cylara.logic.managers.NavigationManager;

public class ActionTrackerImpl extends NavigatorImpl implements ActionTracker {

    @Override
    public void trackEvent(String event) {
        // With no activity reference the event is dropped silently. With one, a null event throws
        // from equals.
        if (activityRef != null) {
            if (event.equals("mainAuthentication")) {
                CloudPathManager.getInstance().getAuthManager().saveCredentials(activityRef.get(), NavigationManager.getInstance().getClassProvider().getSignInLabel(), event);
            } else {
                CloudPathManager.getInstance().getAuthManager().saveCredentials(activityRef.get(), NavigationManager.getInstance().getClassProvider().getDefaultLabel(), event);
            }
        }
    }

}

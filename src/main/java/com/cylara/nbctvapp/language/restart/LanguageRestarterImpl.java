/*
 * Restarts the app by building an Intent for the launch activity class, taken from
 * NavigationManager, and passing it to ProcessPhoenix.triggerRebirth. It relies on the activityRef
 * field held by NavigatorImpl and does nothing when that reference is null.
 */
package com.cylara.nbctvapp.language.restart;

import android.content.Intent;

import com.jakewharton.processphoenix.ProcessPhoenix;
import com.cylara.commonui.mvvm.navigation.NavigatorImpl;
import com.cylara.logic.managers.NavigationManager;

public class LanguageRestarterImpl extends NavigatorImpl implements LanguageRestarter {
    @Override
    public void restartApp() {
        if (activityRef != null) {
            Intent mainIntent = new Intent(activityRef.get(), NavigationManager.getInstance().getClassProvider().getLaunchActivityClass());
            ProcessPhoenix.triggerRebirth(activityRef.get().getBaseContext(), mainIntent);
        }

    }
}

/*
 * Navigation contract for the main screen: start an activity by its class, or swap a fragment into
 * place.
 */
package com.cylara.commonui.components.ui.main.router;

import androidx.fragment.app.Fragment;

import com.cylara.commonui.mvvm.navigation.Navigator;

public interface MainRouter extends Navigator {
    void navigateToActivity(Class activityArg);
    void showFragment(Fragment fragment);
}

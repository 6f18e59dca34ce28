/*
 * Navigation contract the authentication screen uses to close itself, switch sections or tabs, and
 * open TV provider linking or password reset.
 */
package com.cylara.commonui.components.ui.authentication.router;

import com.cylara.commonui.mvvm.navigation.Navigator;

public interface AuthRouter extends Navigator {
    void close();

    void navigateToSection(int appSection);

    void navigateToTab(int i);

    void openTvProviderLinking();

    void openPasswordReset();
}

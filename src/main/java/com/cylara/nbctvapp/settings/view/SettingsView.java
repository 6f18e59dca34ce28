/*
 * Navigation calls that open settings screens; the two Bundle methods forward their bundle as
 * fragment arguments.
 */
package com.cylara.nbctvapp.settings.view;

import android.os.Bundle;

import com.cylara.commonui.mvvm.navigation.Navigator;

public interface SettingsView extends Navigator {

    void showSettings(Bundle bundle);

    void showSettingsDetails(Bundle bundle);

    void showProfile();

    void showLanguage();

    void showAbout();
}

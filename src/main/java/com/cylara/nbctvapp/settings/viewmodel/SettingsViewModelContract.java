/*
 * Settings view model contract; it adds nothing to Navigator.
 */
package com.cylara.nbctvapp.settings.viewmodel;

import com.cylara.commonui.mvvm.navigation.Navigator;

public interface SettingsViewModelContract extends Navigator {
}

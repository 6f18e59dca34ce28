/*
 * Settings view model built on NavigatorImpl with no added behavior; SettingsModule creates it.
 */
package com.cylara.nbctvapp.settings.viewmodel;

import com.cylara.commonui.mvvm.navigation.NavigatorImpl;

public class SettingsViewModelImpl extends NavigatorImpl implements SettingsViewModelContract {

    public SettingsViewModelImpl() {
        super();
    }
}

/*
 * Settings component contract that reacts to a settings item click, identified by its title.
 */
package com.cylara.nbctvapp.settings.actions;

import com.cylara.commonui.base.BaseComponent;

public interface SettingsActions extends BaseComponent {
    void onSettingsItemClicked(String navTitle);
}

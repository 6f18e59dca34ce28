/*
 * Analytics hooks for the profile screen: one event when settings are opened and one when the
 * profile page is viewed.
 */
package com.cylara.nbctvapp.profile.actions;

import com.cylara.commonui.base.BaseComponent;

public interface ProfileActions extends BaseComponent {
    void trackSettingsOpened();

    void trackProfileView();
}

/*
 * Logs an analytics page load when a settings item is clicked, matching the clicked title against
 * localized string resources.
 */
package com.cylara.nbctvapp.settings.actions;

import android.app.Application;

import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.base.ApplicationComponent;
import com.nbcu.tve.oxygentv.androidtv.R;

public class SettingsActionsImpl extends ApplicationComponent implements SettingsActions {

    public SettingsActionsImpl(Application application) {
        super(application);
    }

    @Override
    public void onSettingsItemClicked(String navTitle) {
        // Only the Contact Us and FAQ titles are tracked, both under the Settings section. Any
        // other title does nothing, and a null title throws on equals.
        if (navTitle.equals(application.getApplicationContext().getResources().getString(R.string.settings_contact_us))) {
            MParticleAnalytics.trackPageLoad(application, "Contact Us", "Settings");
        } else if (navTitle.equals(application.getApplicationContext().getResources().getString(R.string.settings_faq))) {
            MParticleAnalytics.trackPageLoad(application, "FAQ", "Settings");
        }
    }

}

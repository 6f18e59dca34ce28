/*
 * Sends each chosen language to mParticle as a settings click labelled "App Language", with the
 * language as its value, through the application the base component holds.
 */
package com.cylara.commonui.components.ui.language.analytics;

import android.app.Application;

import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.base.ApplicationComponent;

/**
 * Reports the chosen language as a settings click.
 */
public class LanguageAnalyticsImpl extends ApplicationComponent implements LanguageAnalytics {

    public LanguageAnalyticsImpl(Application application) {
        super(application);
    }

    @Override
    public void trackLanguageSelected(String language) {
        MParticleAnalytics.trackSettingsClick(application, "App Language", language);
    }
}

/*
 * Binds the SettingsAnalytics contract to an application-scoped component. The constructor only
 * hands the Application to ApplicationComponent. The two tracking methods take either settings
 * event data or a brand tile item.
 */
package com.cylara.commonui.components.ui.settings.analytics;

import android.app.Application;

import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.commonui.base.ApplicationComponent;
import com.cylara.data.model.api.bff.BrandTileItem;

public class SettingsAnalyticsImpl extends ApplicationComponent implements SettingsAnalytics {

    public SettingsAnalyticsImpl(Application application)
    {
        super(application);
    }

    @Override
    public void trackSettingsEvent(GardatixAnalyticsData tileAnalyticsData) {

    }

    @Override
    public void trackSettingsData(BrandTileItem tileItem) {

    }
}

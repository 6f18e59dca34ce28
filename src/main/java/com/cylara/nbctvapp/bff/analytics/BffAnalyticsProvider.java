/*
 * Supplies the screen's analytics by reusing BffAnalyticsImpl unchanged, built from the
 * Application, while meeting BffAnalyticsContract so it can be injected.
 */
package com.cylara.nbctvapp.bff.analytics;

import android.app.Application;

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalyticsImpl;

public class BffAnalyticsProvider extends BffAnalyticsImpl implements BffAnalyticsContract {

    public BffAnalyticsProvider(Application application) {
        super(application);
    }
}

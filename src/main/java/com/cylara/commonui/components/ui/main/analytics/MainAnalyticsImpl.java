/*
 * Backs the main screen's analytics with the application-scoped base component, passing the
 * Application through and adding no behaviour.
 */
package com.cylara.commonui.components.ui.main.analytics;

import android.app.Application;

import com.cylara.commonui.base.ApplicationComponent;

public class MainAnalyticsImpl extends ApplicationComponent implements MainAnalytics {
    public MainAnalyticsImpl(Application application) {
        super(application);
    }
}

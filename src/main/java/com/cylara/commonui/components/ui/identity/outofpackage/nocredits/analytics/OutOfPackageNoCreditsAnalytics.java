/*
 * Analytics contract for the out-of-package no-credits screen: one call when the screen is shown
 * and one for each named user action.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.analytics;

import com.cylara.commonui.base.BaseComponent;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;

public interface OutOfPackageNoCreditsAnalytics extends BaseComponent {
    void trackNoCreditsShown(OutOfPackageData data);

    void trackNoCreditsAction(OutOfPackageData data, String actionName);
}

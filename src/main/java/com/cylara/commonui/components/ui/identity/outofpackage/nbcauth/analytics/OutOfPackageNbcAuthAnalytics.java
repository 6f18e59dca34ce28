/*
 * Declares analytics for the out-of-package login screen: one page-load event for the funnel and
 * one named click action.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.analytics;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.base.BaseComponent;

public interface OutOfPackageNbcAuthAnalytics extends BaseComponent {

    void trackLoginFunnel(OutOfPackageData outOfPackageData);

    void trackAction(OutOfPackageData outOfPackageData, String action);
}

/*
 * Declares how an authentication component reports to analytics: generic events, auth outcomes
 * with their screen and remember-device choice, and dismissal.
 */
package com.cylara.commonui.components.ui.authentication.analytics;

import com.cylara.commonui.base.BaseComponent;

public interface AuthAnalytics extends BaseComponent {
    void trackEvent(String category, int action, String label);

    void trackAuthResult(String type, String status, String screenName, boolean rememberDevice);

    void trackDismiss();

}

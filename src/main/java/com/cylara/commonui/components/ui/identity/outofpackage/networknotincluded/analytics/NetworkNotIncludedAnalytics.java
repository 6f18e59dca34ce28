package com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.analytics;

import com.cylara.commonui.base.BaseComponent;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;

/**
 * Analytics of the network-not-included screen; both calls take the data describing the video.
 */
public interface NetworkNotIncludedAnalytics extends BaseComponent {
    /**
     * Records the screen as shown.
     */
    void trackShown(OutOfPackageData data);

    /**
     * Records a named action on the screen.
     */
    void trackAction(OutOfPackageData data, String actionName);
}

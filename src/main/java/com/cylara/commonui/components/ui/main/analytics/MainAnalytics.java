/*
 * Marker analytics contract for the main screen that adds no methods beyond the base component.
 */
package com.cylara.commonui.components.ui.main.analytics;

import com.cylara.commonui.base.BaseComponent;

public interface MainAnalytics extends BaseComponent {
}

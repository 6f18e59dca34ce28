/*
 * Navigator that can also record a named event through trackEvent.
 */
package com.cylara.nbctvapp.profile.tracking;

import com.cylara.commonui.mvvm.navigation.Navigator;

public interface ActionTracker extends Navigator {
    void trackEvent(String event);
}

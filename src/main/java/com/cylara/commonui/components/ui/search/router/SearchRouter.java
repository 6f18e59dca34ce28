/*
 * Marker type that gives search its own navigator type, adding no methods.
 */
package com.cylara.commonui.components.ui.search.router;

import com.cylara.commonui.mvvm.navigation.Navigator;

public interface SearchRouter extends Navigator {
}

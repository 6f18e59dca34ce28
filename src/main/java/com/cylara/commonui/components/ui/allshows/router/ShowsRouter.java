/*
 * Navigation contract for the shows screen, adding nothing beyond Navigator.
 */
package com.cylara.commonui.components.ui.allshows.router;

import com.cylara.commonui.mvvm.navigation.Navigator;

public interface ShowsRouter extends Navigator {
}
